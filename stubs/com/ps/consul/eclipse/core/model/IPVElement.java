// Stand-in for the host product's model element.
package com.ps.consul.eclipse.core.model;

import com.ps.xml.ID;

import java.util.Collection;
import java.util.List;

public interface IPVElement extends IPVRestrictable
{
	ID getID();

	String getName();

	Collection<IPVRelations> getRelationsList();

	Collection<IPVRelation> getRelationListOfKlass(String klass);

	Collection<IPVProperty> getPropertyList();

	List<IPVElement> getChildren();

	IPVModel getModelContainer();
}
