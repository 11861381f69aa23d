// Stand-in for the host product's check-box table viewer (com.ps.consul.eclipse.ui.viewer.ktable.KCheckBoxTableViewer): the JFace one.
package com.ps.consul.eclipse.ui.viewer.ktable;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

public class KCheckBoxTableViewer extends CheckboxTableViewer
{
	public KCheckBoxTableViewer(Composite parent, int style)
	{
		super( new Table( parent, style | SWT.CHECK ) );
	}
}
