// Stand-in for the Eclipse workbench (org.eclipse.ui.IWorkbench), which only a running Eclipse has.
package org.eclipse.ui;

public interface IWorkbench
{
	IWorkbenchWindow getActiveWorkbenchWindow();
}
