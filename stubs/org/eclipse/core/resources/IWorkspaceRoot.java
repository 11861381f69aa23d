// Stand-in for the Eclipse workspace type IWorkspaceRoot (org.eclipse.core.resources), which only a running Eclipse has.
package org.eclipse.core.resources;

import java.net.URI;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

public interface IWorkspaceRoot extends IContainer
{
	IPath getRawLocation();
	IProject getProject(String name);
	IProject[] getProjects();
	IFile[] findFilesForLocationURI(URI location);
	IContainer[] findContainersForLocationURI(URI location);
	IFolder getFolder(IPath path);
	void refreshLocal(int depth, IProgressMonitor monitor) throws CoreException;
}
