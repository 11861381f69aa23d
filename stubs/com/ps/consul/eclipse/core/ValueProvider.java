// Stand-in for the host product's value provider base (com.ps.consul.eclipse.core.ValueProvider).
package com.ps.consul.eclipse.core;

public abstract class ValueProvider implements IValueProvider
{
	public String getLabel()
	{
		return getAttributeDescriptor();
	}
}
