// Stand-in for the host product's source handler (com.ps.consul.eclipse.sync.internal.ISourceHandler): supplies the external tree.
package com.ps.consul.eclipse.sync.internal;

import com.ps.consul.eclipse.sync.model.IExternalElement;
import com.ps.consul.eclipse.sync.model.IExternalReference;
import com.ps.consul.eclipse.sync.model.IExternalRelation;
import com.ps.consul.eclipse.sync.model.IExternalRestriction;

import java.lang.reflect.InvocationTargetException;

public interface ISourceHandler
{
	String getToolID();

	IExternalElement[] getExternalRootElements(IExternalReference rootReference) throws InvocationTargetException;

	IExternalElement[] getExternalChildren(IExternalElement element) throws InvocationTargetException;

	IExternalRelation[] getExternalRelations(IExternalReference rootReference) throws InvocationTargetException;

	int getElementCount(IExternalReference rootReference);

	IExternalRestriction[] getExternalRestrictions(IExternalReference rootReference);

	void setID(String id);

	String getID();
}
