// Stand-in for the host product's difference entry (com.ps.consul.eclipse.core.model.compare.IDiffAction).
package com.ps.consul.eclipse.core.model.compare;

public interface IDiffAction
{
	String getDescription();

	Object getRightObject();

	Object getLeftValue();
}
