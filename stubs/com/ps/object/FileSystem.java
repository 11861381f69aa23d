// Stand-in for the host product's file-system helpers (com.ps.object.FileSystem).
package com.ps.object;

import org.eclipse.core.runtime.IPath;

public class FileSystem
{
	public static String toPortableString(IPath path)
	{
		return path.toPortableString();
	}
}
