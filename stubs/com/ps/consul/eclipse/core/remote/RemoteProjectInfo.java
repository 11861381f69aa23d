// Stand-in for the host product's remote project information (com.ps.consul.eclipse.core.remote). The stand-in
// host has no model server, so none is ever made; the type exists for the compiler.
package com.ps.consul.eclipse.core.remote;

import org.eclipse.core.runtime.CoreException;

public abstract class RemoteProjectInfo
{
	public abstract RemoteProject getProject() throws CoreException;

	public abstract Object getProjectObject();
}
