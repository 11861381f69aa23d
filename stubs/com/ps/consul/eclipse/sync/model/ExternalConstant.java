// Stand-in for the host product's external property value (com.ps.consul.eclipse.sync.model.ExternalConstant): plain data.
package com.ps.consul.eclipse.sync.model;

import com.ps.xml.ID;

public class ExternalConstant
{
	private ID m_ID;
	private final String m_Value;
	private final String m_Klass;

	public ExternalConstant(String ident, String value, String klass)
	{
		m_Value = value;
		m_Klass = klass;
	}

	public void setID(ID id)
	{
		m_ID = id;
	}

	public ID getID()
	{
		return m_ID;
	}

	public String getValue()
	{
		return m_Value;
	}

	public String getKlass()
	{
		return m_Klass;
	}
}
