// Stand-in for the host product's model property.
package com.ps.consul.eclipse.core.model;

import com.ps.consul.eclipse.core.model.pv.data.Constant;
import com.ps.xml.ID;

import java.util.Collection;

public interface IPVProperty
{
	ID getID();

	String getName();

	Collection<Constant> getConstantList();

	Constant getFirstConstant();

	Object getParentContainer();
}
