// Stand-in for the host product's feature/family model.
package com.ps.consul.eclipse.core.model;

import com.ps.xml.ID;

import java.util.Collection;

public interface IPVModel
{
	String getName();

	ID getID();

	String getVersion();

	IPVElement getRoot();

	ID getElementsRootID();

	IPVElement getElementWithID(ID id);

	Collection<IPVElement> getElementList();

	Collection<IPVRestSet> getRestrictionSetList();
}
