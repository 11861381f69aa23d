// Stand-in for the host product's restriction set of a model.
package com.ps.consul.eclipse.core.model;

import java.util.Collection;

public interface IPVRestSet
{
	Collection<IPVRestriction> getRestrictionList();
}
