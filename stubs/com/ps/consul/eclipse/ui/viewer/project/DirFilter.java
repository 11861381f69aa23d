// Stand-in for the host product's filter that keeps the folders (com.ps.consul.eclipse.ui.viewer.project.DirFilter).
package com.ps.consul.eclipse.ui.viewer.project;

import org.eclipse.core.resources.IContainer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class DirFilter extends ViewerFilter
{
	public boolean select(Viewer viewer, Object parentElement, Object element)
	{
		return element instanceof IContainer;
	}
}
