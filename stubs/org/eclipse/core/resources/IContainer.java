// Stand-in for the Eclipse workspace type IContainer (org.eclipse.core.resources), which only a running Eclipse has.
package org.eclipse.core.resources;


public interface IContainer extends IResource
{
}
