// Stand-in for the host product's external property (com.ps.consul.eclipse.sync.model.ExternalProperty): plain data.
package com.ps.consul.eclipse.sync.model;

import com.ps.xml.ID;

import java.util.ArrayList;
import java.util.List;

public class ExternalProperty
{
	private ID m_ID;
	private String m_Name;
	private String m_Type;
	private boolean m_Fixed, m_Inheritable, m_ReadOnly, m_Visible = true;
	private final List<ExternalConstant> m_Constants = new ArrayList<ExternalConstant>();

	public ExternalProperty(String ident, String second)
	{
	}

	public void setID(ID id)
	{
		m_ID = id;
	}

	public ID getID()
	{
		return m_ID;
	}

	public void setName(String name)
	{
		m_Name = name;
	}

	public String getName()
	{
		return m_Name;
	}

	public void setType(String type)
	{
		m_Type = type;
	}

	public String getType()
	{
		return m_Type;
	}

	public void setFixed(boolean fixed)
	{
		m_Fixed = fixed;
	}

	public boolean isFixed()
	{
		return m_Fixed;
	}

	public void setInheritable(boolean inheritable)
	{
		m_Inheritable = inheritable;
	}

	public boolean isInheritable()
	{
		return m_Inheritable;
	}

	public void setReadOnly(boolean readOnly)
	{
		m_ReadOnly = readOnly;
	}

	public boolean isReadOnly()
	{
		return m_ReadOnly;
	}

	public void setVisible(boolean visible)
	{
		m_Visible = visible;
	}

	public boolean isVisible()
	{
		return m_Visible;
	}

	public void addConstant(ExternalConstant constant)
	{
		m_Constants.add( constant );
	}

	public List<ExternalConstant> getConstants()
	{
		return m_Constants;
	}
}
