// Stand-in for the host product's filter that hides offline projects; the stand-in host has none (com.ps.consul.eclipse.ui.viewer.project).
package com.ps.consul.eclipse.ui.viewer.project;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class NoOfflineProjectFilter extends ViewerFilter
{
	public boolean select(Viewer viewer, Object parentElement, Object element)
	{
		return true;
	}
}
