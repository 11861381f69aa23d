// Stand-in for the host product's external element (com.ps.consul.eclipse.sync.model.ExternalElement): plain data.
package com.ps.consul.eclipse.sync.model;

import com.ps.xml.ID;

import java.util.ArrayList;
import java.util.List;

public class ExternalElement implements IExternalElement
{
	private ID m_ID;
	private String m_Klass;
	private String m_RelType;
	private String m_VName;
	private String m_Type;
	private String m_Name;
	private final List<ExternalProperty> m_Properties = new ArrayList<ExternalProperty>();

	public ExternalElement(String ident, String second)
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

	public void setKlass(String klass)
	{
		m_Klass = klass;
	}

	public String getKlass()
	{
		return m_Klass;
	}

	public void setRelType(String relType)
	{
		m_RelType = relType;
	}

	public void setVName(String vname)
	{
		m_VName = vname;
	}

	public String getVName()
	{
		return m_VName;
	}

	public void setType(String type)
	{
		m_Type = type;
	}

	public String getType()
	{
		return m_Type;
	}

	public void setName(String name)
	{
		m_Name = name;
	}

	public String getName()
	{
		return m_Name;
	}

	public void addProperty(ExternalProperty property)
	{
		m_Properties.add( property );
	}

	public List<ExternalProperty> getProperties()
	{
		return m_Properties;
	}
}
