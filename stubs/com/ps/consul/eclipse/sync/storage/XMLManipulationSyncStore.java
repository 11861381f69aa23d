// Stand-in for the host product's sync store (com.ps.consul.eclipse.sync.storage.XMLManipulationSyncStore): bound to a model.
package com.ps.consul.eclipse.sync.storage;

import com.ps.consul.eclipse.core.model.IPVModel;

public abstract class XMLManipulationSyncStore
{
	private IPVModel m_Model;

	public void init(IPVModel model)
	{
		m_Model = model;
	}

	public IPVModel getModel()
	{
		return m_Model;
	}

	public abstract String getID();
}
