// Stand-in for the host product's cell editing provider (com.ps.consul.eclipse.ui.viewer.consultable.TableCellEditorAdapterProvider).
package com.ps.consul.eclipse.ui.viewer.consultable;

import com.ps.consul.eclipse.core.IValueProvider;
import com.ps.consul.eclipse.ui.dialogs.adapter.ICellEditorDialogAdapter;
import com.ps.consul.eclipse.ui.viewer.celleditors.CellEditorType;

public interface TableCellEditorAdapterProvider
{
	ICellEditorDialogAdapter getAdapter(Object element, IValueProvider provider);

	CellEditorType getCellEditorType(Object element, IValueProvider provider);

	boolean isRelevantColumn(IValueProvider provider);
}
