// Stand-in for the Eclipse workspace plug-in (org.eclipse.core.resources.ResourcesPlugin):
// a file-system backed workspace that the host opens on a folder; projects are its direct sub-folders.
package org.eclipse.core.resources;

import java.io.File;

public class ResourcesPlugin
{
	private static IWorkspace s_Workspace;

	public static IWorkspace getWorkspace()
	{
		if ( s_Workspace == null )
		{
			throw new IllegalStateException( "Workspace is closed." );
		}
		return s_Workspace;
	}

	/** The host's part: opens the workspace on a folder. */
	public static IWorkspace openWorkspace(File folder)
	{
		folder.mkdirs();
		WorkspaceResource.Root root = new WorkspaceResource.Root( folder.getAbsoluteFile() );
		s_Workspace = () -> root;
		return s_Workspace;
	}
}
