// Stand-in for the host product's model helpers (com.ps.consul.eclipse.core.ModelLogic).
package com.ps.consul.eclipse.core;

import com.ps.consul.eclipse.core.model.IPVElement;
import com.ps.consul.eclipse.core.model.IPVProperty;

import java.net.URISyntaxException;
import java.net.URL;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;

public class ModelLogic
{
	public static String getPropertyValue(IPVElement element, String propName)
	{
		return getPropertyValue( element, propName, null );
	}

	public static String getPropertyValue(IPVElement element, String propName, String dflt)
	{
		for ( IPVProperty property : element.getPropertyList() )
		{
			if ( property.getName().equals( propName ) && property.getFirstConstant() != null )
				return property.getFirstConstant().getContent();
		}
		return dflt;
	}

	public static IResource getModelResource(URL url)
	{
		try
		{
			IFile[] files = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocationURI( url.toURI() );
			return files.length > 0 ? files[0] : null;
		}
		catch ( URISyntaxException e )
		{
			return null;
		}
	}
}
