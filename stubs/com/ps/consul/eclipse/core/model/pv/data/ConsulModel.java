// Stand-in for the host product's in-memory model (com.ps.consul.eclipse.core.model.pv.data.ConsulModel).
package com.ps.consul.eclipse.core.model.pv.data;

import com.ps.consul.eclipse.core.model.ModelException;
import com.ps.consul.eclipse.core.model.pv.PVModel;
import com.ps.xml.ID;

public class ConsulModel extends PVModel
{
	private boolean m_Disposed = false;

	public ConsulModel(ID id, String name)
	{
		super( id, name );
	}

	public void finalizse() throws ModelException
	{
		if ( m_Disposed )
			throw new ModelException( "Model " + getName() + " is disposed." );
	}

	public void dispose()
	{
		m_Disposed = true;
	}

	public void finish()
	{
		getElementList().clear();
	}
}
