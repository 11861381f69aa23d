// Stand-in for the Eclipse workbench window (org.eclipse.ui.IWorkbenchWindow), which only a running Eclipse has.
package org.eclipse.ui;

import org.eclipse.jface.operation.IRunnableContext;

public interface IWorkbenchWindow extends IRunnableContext
{
	ISelectionService getSelectionService();
}
