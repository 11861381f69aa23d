// Stand-in for the host product's server entry (com.ps.consul.eclipse.core.remote.RemoteEntry). The stand-in host
// has no model server, so no entry is ever made; the type exists for the compiler.
package com.ps.consul.eclipse.core.remote;

import java.net.URL;

import org.eclipse.core.runtime.IAdaptable;

public abstract class RemoteEntry implements IAdaptable
{
	public abstract URL getModelUrl();

	public abstract String getFilename();

	public abstract boolean isDirectory();

	public abstract String getMappedResourceName();

	public abstract String getMappedResourceRelativeName();

	public abstract RemoteProjectInfo getProject();
}
