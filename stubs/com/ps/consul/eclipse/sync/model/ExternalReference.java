// Stand-in for the host product's external reference (com.ps.consul.eclipse.sync.model.ExternalReference).
package com.ps.consul.eclipse.sync.model;

public class ExternalReference implements IExternalReference
{
	private final String m_ContainerIdentifier;

	public ExternalReference(String containerIdentifier, String objectIdentifier, String type)
	{
		m_ContainerIdentifier = containerIdentifier;
	}

	public String getContainerIdentifier()
	{
		return m_ContainerIdentifier;
	}
}
