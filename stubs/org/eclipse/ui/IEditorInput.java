// Stand-in for the Eclipse editor input (org.eclipse.ui.IEditorInput), which only a running Eclipse has.
package org.eclipse.ui;

public interface IEditorInput
{
}
