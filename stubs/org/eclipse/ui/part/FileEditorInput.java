// Stand-in for the Eclipse file editor input (org.eclipse.ui.part.FileEditorInput), which only a running Eclipse has.
package org.eclipse.ui.part;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IFileEditorInput;

public class FileEditorInput implements IFileEditorInput
{
	private final IFile m_File;

	/**
	 * A null file is kept here, unlike Eclipse's FileEditorInput, which throws
	 * IllegalArgumentException.
	 */
	public FileEditorInput(IFile file)
	{
		m_File = file;
	}

	public IFile getFile()
	{
		return m_File;
	}
}
