// Stand-in for the running Eclipse workbench, which only a running Eclipse has: one window that runs an operation at once in the
// UI thread, and a selection service that hands out the host's current selection.
package org.eclipse.ui;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class Workbench implements IWorkbench, IWorkbenchWindow, ISelectionService
{
	private ISelection m_Selection = StructuredSelection.EMPTY;

	public IWorkbenchWindow getActiveWorkbenchWindow()
	{
		return this;
	}

	public ISelectionService getSelectionService()
	{
		return this;
	}

	public ISelection getSelection()
	{
		return m_Selection;
	}

	/** The host's part: what the user has selected in the workbench. */
	public void setSelection(ISelection selection)
	{
		m_Selection = selection;
	}

	public void run(boolean fork, boolean cancelable, IRunnableWithProgress runnable)
			throws InvocationTargetException, InterruptedException
	{
		runnable.run( new NullProgressMonitor() );
	}
}
