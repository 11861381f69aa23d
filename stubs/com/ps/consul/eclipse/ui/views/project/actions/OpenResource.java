// Stand-in for the host product's open action (com.ps.consul.eclipse.ui.views.project.actions.OpenResource). The host's model
// editor is not rebuilt: the stand-in reports the file it would open.
package com.ps.consul.eclipse.ui.views.project.actions;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IWorkbench;

public class OpenResource
{
	public static void openEditor(IFile file, IWorkbench workbench)
	{
		System.out.println( "Opening model " + file.getFullPath() );
	}
}
