// Stand-in for the Eclipse selection service (org.eclipse.ui.ISelectionService), which only a running Eclipse has.
package org.eclipse.ui;

import org.eclipse.jface.viewers.ISelection;

public interface ISelectionService
{
	ISelection getSelection();
}
