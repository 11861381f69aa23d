// Stand-in for the host product's server project (com.ps.consul.eclipse.core.remote.RemoteProject). The stand-in
// host has no model server, so no remote project is ever made; the type exists for the compiler.
package com.ps.consul.eclipse.core.remote;

import com.ps.consul.eclipse.core.model.IPVModel;

public abstract class RemoteProject
{
	public abstract RemoteEntry getEntryForMappedResourceName(String osPath);

	public abstract void importModel(IPVModel model, RemoteEntry parentFolder);
}
