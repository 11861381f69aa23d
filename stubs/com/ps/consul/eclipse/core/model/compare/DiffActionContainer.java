// Stand-in for the host product's difference entry with nested entries
// (com.ps.consul.eclipse.core.model.compare.DiffActionContainer): plain data.
package com.ps.consul.eclipse.core.model.compare;

import java.util.ArrayList;
import java.util.List;

public class DiffActionContainer implements IDiffAction
{
	private final String m_Description;
	private final Object m_Left;
	private final Object m_Right;
	private final List<IDiffAction> m_Children = new ArrayList<IDiffAction>();

	public DiffActionContainer(String description, Object left, Object right)
	{
		m_Description = description;
		m_Left = left;
		m_Right = right;
	}

	public String getDescription()
	{
		return m_Description;
	}

	public Object getLeftValue()
	{
		return m_Left;
	}

	public Object getRightObject()
	{
		return m_Right;
	}

	public List<IDiffAction> getChildDiffActions()
	{
		return m_Children;
	}
}
