// Stand-in for the host product's property value (com.ps.consul.eclipse.core.model.pv.data): plain data.
package com.ps.consul.eclipse.core.model.pv.data;

import com.ps.xml.ID;

public class Constant
{
	private final ID m_ID;
	private final String m_Content;
	private final String m_Type;

	public Constant(ID id, String content, String type)
	{
		m_ID = id;
		m_Content = content;
		m_Type = type;
	}

	public ID getID()
	{
		return m_ID;
	}

	public String getContent()
	{
		return m_Content;
	}

	public String getType()
	{
		return m_Type;
	}
}
