// Stand-in for the host product's image manager for composed images (com.ps.consul.eclipse.ui.images.ComposeImageManager).
package com.ps.consul.eclipse.ui.images;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class ComposeImageManager extends ImageManager
{
	public Image getImage(ImageDescriptor descriptor)
	{
		return super.getImage( descriptor );
	}
}
