// Stand-in for the host product's image of a model element (com.ps.consul.eclipse.ui.images.imagevalueproviders). The host's
// element icons are not here.
package com.ps.consul.eclipse.ui.images.imagevalueproviders;

import org.eclipse.swt.graphics.Image;

public class ComponentImageValueProvider implements IImageValueProvider
{
	public Image getImage(Object element)
	{
		return null;
	}
}
