// Stand-in for the host product's runtime access (com.ps.consul.eclipse.core.Runtime): the running workbench,
// set by the host once it has started.
package com.ps.consul.eclipse.core;

import org.eclipse.ui.IWorkbench;

public class Runtime
{
	private static IWorkbench s_Workbench;

	public static IWorkbench getWorkbench()
	{
		return s_Workbench;
	}

	/** The host's part. */
	public static void setWorkbench(IWorkbench workbench)
	{
		s_Workbench = workbench;
	}
}
