// Stand-in for the host product's cell edit adapter (com.ps.consul.eclipse.ui.dialogs.adapter.ICellEditorDialogAdapter).
package com.ps.consul.eclipse.ui.dialogs.adapter;

import org.eclipse.swt.widgets.Composite;

public interface ICellEditorDialogAdapter
{
	boolean canOpenOn(Object element);

	void init(Object element);

	String getInputToString();

	Object setStringToInput(String str);

	Object open(Composite parent);

	boolean apply(Object value);

	void dispose();
}
