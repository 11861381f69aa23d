// Stand-in for the Eclipse workspace type IWorkspace (org.eclipse.core.resources), which only a running Eclipse has.
package org.eclipse.core.resources;


public interface IWorkspace 
{
	IWorkspaceRoot getRoot();
}
