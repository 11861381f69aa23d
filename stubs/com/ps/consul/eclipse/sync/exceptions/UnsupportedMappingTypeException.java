// Stand-in for the host product's mapping exception UnsupportedMappingTypeException (com.ps.consul.eclipse.sync.exceptions).
package com.ps.consul.eclipse.sync.exceptions;

public class UnsupportedMappingTypeException extends Exception
{
	private static final long serialVersionUID = 1L;
}
