// Stand-in for the host product's relation of a model element.
package com.ps.consul.eclipse.core.model;

import com.ps.xml.ID;

public interface IPVRelation
{
	ID getID();
}
