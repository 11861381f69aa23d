// Stand-in for the host product's editor input of a server model (com.ps.consul.eclipse.ui.editors.RemoteEditorInput). The stand-in
// host has no model server, so none is ever made; the type exists for the compiler.
package com.ps.consul.eclipse.ui.editors;

import com.ps.consul.eclipse.core.remote.RemoteEntry;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IEditorInput;

public abstract class RemoteEditorInput implements IEditorInput
{
	public abstract RemoteEntry getEntry();

	public abstract IFile getFile();
}
