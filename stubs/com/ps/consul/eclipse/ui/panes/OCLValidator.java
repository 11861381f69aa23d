// Stand-in for the host product's name validator (com.ps.consul.eclipse.ui.panes.OCLValidator): a model name must be an identifier.
package com.ps.consul.eclipse.ui.panes;

public class OCLValidator
{
	public OCLValidator(boolean allowEmpty, boolean allowKeywords)
	{
	}

	public String isValid(String name, boolean qualified)
	{
		if ( name.matches( "[A-Za-z_][A-Za-z0-9_]*" ) )
			return null;
		return "'" + name + "' is not a valid identifier.";
	}
}
