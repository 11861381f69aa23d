// Stand-in for the Eclipse workspace type IFile (org.eclipse.core.resources), which only a running Eclipse has.
package org.eclipse.core.resources;


public interface IFile extends IResource
{
}
