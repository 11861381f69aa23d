// Stand-in for the host product's column manager (com.ps.consul.eclipse.ui.viewer.consultable.columnlayouting.ColumnManager): the
// column settings per value provider, and the columns of its table.
package com.ps.consul.eclipse.ui.viewer.consultable.columnlayouting;

import com.ps.consul.eclipse.core.IValueProvider;
import com.ps.consul.eclipse.ui.viewer.consultable.ColumnDescriptor;
import com.ps.consul.eclipse.ui.viewer.consultable.ConsulTableViewer;

import java.util.HashMap;
import java.util.Map;

public class ColumnManager
{
	private final Map<IValueProvider, ColumnDescriptor> m_Descriptors = new HashMap<IValueProvider, ColumnDescriptor>();
	private ConsulTableViewer m_Viewer;

	public ColumnManager(Object pec)
	{
	}

	public ColumnDescriptor getColumnDescriptor(IValueProvider provider)
	{
		return m_Descriptors.computeIfAbsent( provider, p -> new ColumnDescriptor() );
	}

	public void setViewer(ConsulTableViewer viewer)
	{
		m_Viewer = viewer;
	}

	public void setAvailableColumns(IValueProvider[] providers)
	{
		m_Viewer.createColumns( providers );
	}
}
