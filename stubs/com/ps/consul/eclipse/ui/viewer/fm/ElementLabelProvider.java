// Stand-in for the host product's model element label provider (com.ps.consul.eclipse.ui.viewer.fm.ElementLabelProvider).
package com.ps.consul.eclipse.ui.viewer.fm;

import com.ps.consul.eclipse.core.model.IPVElement;

import org.eclipse.jface.viewers.LabelProvider;

public class ElementLabelProvider extends LabelProvider
{
	public String getText(Object element)
	{
		return element instanceof IPVElement ? ((IPVElement) element).getName() : super.getText( element );
	}
}
