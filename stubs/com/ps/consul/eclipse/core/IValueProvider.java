// Stand-in for the host product's table column value source (com.ps.consul.eclipse.core.IValueProvider).
package com.ps.consul.eclipse.core;

public interface IValueProvider
{
	String getValue(Object element);

	String getAttributeDescriptor();

	String getLabel();
}
