// Stand-in for the host product's mapping exception MappingFailedException (com.ps.consul.eclipse.sync.exceptions).
package com.ps.consul.eclipse.sync.exceptions;

public class MappingFailedException extends Exception
{
	private static final long serialVersionUID = 1L;
}
