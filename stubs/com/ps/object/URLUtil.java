// Stand-in for the host product's URL helpers (com.ps.object.URLUtil).
package com.ps.object;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import org.eclipse.core.resources.IFile;

public class URLUtil
{
	public static URL toFileURL(IFile file) throws MalformedURLException, URISyntaxException
	{
		return file.getLocation().toFile().toURI().toURL();
	}
}
