// Stand-in for the host product's model compare provider (com.ps.consul.eclipse.ui.viewer.tree.diff.editor): holds the left
// (stored) and right (new) models. The host's differ and compare editor are not rebuilt.
package com.ps.consul.eclipse.ui.viewer.tree.diff.editor;

import com.ps.consul.eclipse.core.model.IPVModel;

public abstract class ConsulModelCompareProvider implements IConsulModelCompareProvider3
{
	private IPVModel m_Left;
	private IPVModel m_Right;

	public void setLeftModel(IPVModel model)
	{
		m_Left = model;
	}

	public void setRightModel(IPVModel model)
	{
		m_Right = model;
	}

	public IPVModel getLeftModel()
	{
		return m_Left;
	}

	public IPVModel getRightModel()
	{
		return m_Right;
	}
}
