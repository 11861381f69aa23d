// Stand-in for the host product's model type (com.ps.consul.eclipse.core.typemodel.Type): plain data.
package com.ps.consul.eclipse.core.typemodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Type
{
	private final String m_Name;
	private final boolean m_Abstract;
	private final List<Type> m_Derived = new ArrayList<Type>();
	private final List<String> m_Literals = new ArrayList<String>();

	public Type(String name, boolean isAbstract)
	{
		m_Name = name;
		m_Abstract = isAbstract;
	}

	public String getName()
	{
		return m_Name;
	}

	public boolean isAbstract()
	{
		return m_Abstract;
	}

	public Collection<Type> getDerivedTypes()
	{
		return m_Derived;
	}

	public Collection<String> getLiterals()
	{
		return m_Literals;
	}
}
