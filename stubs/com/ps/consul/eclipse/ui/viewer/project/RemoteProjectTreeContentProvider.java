// Stand-in for the host product's project tree content (com.ps.consul.eclipse.ui.viewer.project.RemoteProjectTreeContentProvider):
// the workspace's projects and, below them, their folders and files. The stand-in host has no remote projects.
package com.ps.consul.eclipse.ui.viewer.project;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.ITreeContentProvider;

public class RemoteProjectTreeContentProvider implements ITreeContentProvider
{
	public Object[] getElements(Object input)
	{
		return input instanceof IWorkspace ? ((IWorkspace) input).getRoot().getProjects() : new Object[0];
	}

	public Object[] getChildren(Object parent)
	{
		List<Object> result = new ArrayList<Object>();
		if ( parent instanceof IContainer )
		{
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			File[] files = ((IContainer) parent).getLocation().toFile().listFiles();
			if ( files != null )
			{
				Arrays.sort( files );
				for ( File file : files )
					result.addAll( Arrays.asList( file.isDirectory() ? root.findContainersForLocationURI( file.toURI() )
							: root.findFilesForLocationURI( file.toURI() ) ) );
			}
		}
		return result.toArray();
	}

	public Object getParent(Object element)
	{
		return element instanceof IResource ? ((IResource) element).getParent() : null;
	}

	public boolean hasChildren(Object element)
	{
		return getChildren( element ).length > 0;
	}
}
