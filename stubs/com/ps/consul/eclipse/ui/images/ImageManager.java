// Stand-in for the host product's image manager (com.ps.consul.eclipse.ui.images.ImageManager). The host's image files are not
// here, so its named images are null; images from a URL are loaded and kept.
package com.ps.consul.eclipse.ui.images;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class ImageManager
{
	private final Map<Object, Image> m_Images = new HashMap<Object, Image>();

	public Image getImage(String key)
	{
		return null;
	}

	public ImageDescriptor getImageDescriptor(String key)
	{
		return null;
	}

	public Image getImage(URL url)
	{
		return getImage( ImageDescriptor.createFromURL( url ) );
	}

	protected Image getImage(ImageDescriptor descriptor)
	{
		return descriptor == null ? null : m_Images.computeIfAbsent( descriptor, d -> descriptor.createImage( false ) );
	}
}
