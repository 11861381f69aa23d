// Stand-in for the host product's resolver of remote folders (com.ps.consul.eclipse.sync.internal). The stand-in host has no
// model server: no local folder is mapped to a remote one.
package com.ps.consul.eclipse.sync.internal;

import com.ps.consul.eclipse.core.remote.RemoteEntry;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;

public class RemoteEntryResolver
{
	public static RemoteEntry getMappedFolder(IFolder folder) throws CoreException
	{
		return null;
	}
}
