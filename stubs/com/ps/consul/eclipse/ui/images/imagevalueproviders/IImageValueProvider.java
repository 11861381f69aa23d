// Stand-in for the host product's cell image source (com.ps.consul.eclipse.ui.images.imagevalueproviders.IImageValueProvider).
package com.ps.consul.eclipse.ui.images.imagevalueproviders;

import org.eclipse.swt.graphics.Image;

public interface IImageValueProvider
{
	Image getImage(Object element);
}
