// Stand-in for the host product's model exception.
package com.ps.consul.eclipse.core.model;

public class ModelException extends Exception
{
	private static final long serialVersionUID = 1L;

	public ModelException(String msg)
	{
		super( msg );
	}
}
