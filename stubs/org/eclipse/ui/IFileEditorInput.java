// Stand-in for the Eclipse file editor input (org.eclipse.ui.IFileEditorInput), which only a running Eclipse has.
package org.eclipse.ui;

import org.eclipse.core.resources.IFile;

public interface IFileEditorInput extends IEditorInput
{
	IFile getFile();
}
