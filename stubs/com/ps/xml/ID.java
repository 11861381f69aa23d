// Stand-in for the host product's ID type (com.ps.xml.ID): a value type over its string form.
package com.ps.xml;

import java.util.UUID;

public class ID
{
	private final String m_Value;

	public ID()
	{
		this( "_" + UUID.randomUUID().toString().replace( "-", "" ) );
	}

	public ID(String value)
	{
		m_Value = value;
	}

	public int length()
	{
		return m_Value.length();
	}

	public boolean equals(Object o)
	{
		return o instanceof ID && ((ID) o).m_Value.equals( m_Value );
	}

	public int hashCode()
	{
		return m_Value.hashCode();
	}

	public String toString()
	{
		return m_Value;
	}
}
