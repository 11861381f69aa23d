// Stand-in for the host product's filter that keeps the host's projects; every project of the stand-in host is one (com.ps.consul.eclipse.ui.viewer.project).
package com.ps.consul.eclipse.ui.viewer.project;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class ConsulProjectFilter extends ViewerFilter
{
	public boolean select(Viewer viewer, Object parentElement, Object element)
	{
		return true;
	}
}
