// Stand-in for the Eclipse workspace type IProject (org.eclipse.core.resources), which only a running Eclipse has.
package org.eclipse.core.resources;


public interface IProject extends IContainer
{
	IFolder getFolder(String name);
}
