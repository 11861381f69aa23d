// Stand-in for the host product's external reference (com.ps.consul.eclipse.sync.model.IExternalReference).
package com.ps.consul.eclipse.sync.model;

public interface IExternalReference
{
	String getContainerIdentifier();
}
