// Stand-in for the Eclipse workbench adapter (org.eclipse.ui.model.IWorkbenchAdapter), which only a running Eclipse has.
package org.eclipse.ui.model;

import org.eclipse.jface.resource.ImageDescriptor;

public interface IWorkbenchAdapter
{
	String getLabel(Object o);

	ImageDescriptor getImageDescriptor(Object o);
}
