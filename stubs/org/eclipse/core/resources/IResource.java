// Stand-in for the Eclipse workspace type IResource (org.eclipse.core.resources), which only a running Eclipse has.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;

public interface IResource extends IAdaptable
{
	int DEPTH_INFINITE = 2;
	IProject getProject();
	IContainer getParent();
	boolean exists();
	IPath getLocation();
	String getName();
	IPath getFullPath();
}
