// Stand-in for the host product's element property (com.ps.consul.eclipse.core.model.pv.data): plain data.
package com.ps.consul.eclipse.core.model.pv.data;

import com.ps.consul.eclipse.core.model.IPVProperty;
import com.ps.xml.ID;

import java.util.ArrayList;
import java.util.List;

public class Property implements IPVProperty
{
	private final ID m_ID;
	private final String m_Name;
	private final String m_Type;
	private final Object m_Parent;
	private final List<Constant> m_Constants = new ArrayList<Constant>();
	/** readOnly, visible, fixed, inheritable */
	public boolean readOnly, visible = true, fixed, inheritable;

	public Property(ID id, String name, String type, Object parent)
	{
		m_ID = id;
		m_Name = name;
		m_Type = type;
		m_Parent = parent;
	}

	public ID getID()
	{
		return m_ID;
	}

	public String getName()
	{
		return m_Name;
	}

	public String getType()
	{
		return m_Type;
	}

	public Object getParentContainer()
	{
		return m_Parent;
	}

	public List<Constant> getConstantList()
	{
		return m_Constants;
	}

	public Constant getFirstConstant()
	{
		return m_Constants.isEmpty() ? null : m_Constants.get( 0 );
	}
}
