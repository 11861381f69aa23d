// Stand-in for the host product's model element (com.ps.consul.eclipse.core.model.pv.data.Element): plain data.
package com.ps.consul.eclipse.core.model.pv.data;

import com.ps.consul.eclipse.core.model.IPVElement;
import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.core.model.IPVProperty;
import com.ps.consul.eclipse.core.model.IPVRelation;
import com.ps.consul.eclipse.core.model.IPVRelations;
import com.ps.xml.ID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Element implements IPVElement
{
	private final ID m_ID;
	private final Element m_Parent;
	private String m_Name;
	private String m_VName;
	private String m_Klass;
	private String m_Type;
	private IPVModel m_Model;
	private final List<IPVElement> m_Children = new ArrayList<IPVElement>();
	private final List<IPVProperty> m_Properties = new ArrayList<IPVProperty>();
	private final List<IPVRelations> m_Relations = new ArrayList<IPVRelations>();

	public Element(ID id, Element parent, String name, String vname, String klass, String type)
	{
		m_ID = id;
		m_Parent = parent;
		m_Name = name;
		m_VName = vname;
		m_Klass = klass;
		m_Type = type;
	}

	public ID getID()
	{
		return m_ID;
	}

	public Element getParent()
	{
		return m_Parent;
	}

	public String getName()
	{
		return m_Name;
	}

	public void setName(String name)
	{
		m_Name = name;
	}

	public String getVName()
	{
		return m_VName;
	}

	public String getKlass()
	{
		return m_Klass;
	}

	public String getType()
	{
		return m_Type;
	}

	public IPVModel getModelContainer()
	{
		return m_Model;
	}

	public void setModel(IPVModel model)
	{
		m_Model = model;
	}

	public List<IPVElement> getChildren()
	{
		return m_Children;
	}

	public Collection<IPVProperty> getPropertyList()
	{
		return m_Properties;
	}

	public Collection<IPVRelations> getRelationsList()
	{
		return m_Relations;
	}

	public Collection<IPVRelation> getRelationListOfKlass(String klass)
	{
		for ( IPVRelations relations : m_Relations )
		{
			if ( relations.getKlass().equals( klass ) )
				return ((Relations) relations).getRelations();
		}
		return Collections.emptyList();
	}

	public String toString()
	{
		return m_Name;
	}
}
