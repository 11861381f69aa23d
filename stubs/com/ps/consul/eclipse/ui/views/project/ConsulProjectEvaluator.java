// Stand-in for the host product's project evaluator (com.ps.consul.eclipse.ui.views.project.ConsulProjectEvaluator). The stand-in
// host has neither configuration spaces nor remote projects.
package com.ps.consul.eclipse.ui.views.project;

import com.ps.consul.eclipse.core.remote.RemoteProjectInfo;

import org.eclipse.core.resources.IProject;

public class ConsulProjectEvaluator
{
	public static boolean isConfigSpaceFile(Object object)
	{
		return false;
	}

	public static boolean isConfigSpaceFolder(Object object)
	{
		return false;
	}

	public static boolean isRemoteProject(IProject project)
	{
		return false;
	}

	public static RemoteProjectInfo getRemoteProjectInfo(IProject project)
	{
		return null;
	}

	public static boolean isComponentModel(String fileName)
	{
		return fileName.endsWith( ".ccfm" );
	}
}
