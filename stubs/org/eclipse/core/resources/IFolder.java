// Stand-in for the Eclipse workspace type IFolder (org.eclipse.core.resources), which only a running Eclipse has.
package org.eclipse.core.resources;


public interface IFolder extends IContainer
{
}
