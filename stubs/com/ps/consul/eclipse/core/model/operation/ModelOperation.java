// Stand-in for the host product's model change transaction (com.ps.consul.eclipse.core.model.operation):
// the changes go straight into the model.
package com.ps.consul.eclipse.core.model.operation;

import com.ps.consul.eclipse.core.model.IPVElement;
import com.ps.consul.eclipse.core.model.IPVModel;

public class ModelOperation
{
	private final IPVModel m_Model;

	public ModelOperation(IPVModel model)
	{
		m_Model = model;
	}

	public IPVModel getModel()
	{
		return m_Model;
	}

	public Object change(IPVElement element)
	{
		return element;
	}
}
