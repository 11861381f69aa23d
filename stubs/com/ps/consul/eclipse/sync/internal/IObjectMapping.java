// Stand-in for the host product's mapping between model objects and external references (com.ps.consul.eclipse.sync.internal).
package com.ps.consul.eclipse.sync.internal;

import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.sync.exceptions.MappingFailedException;
import com.ps.consul.eclipse.sync.exceptions.UnsupportedMappingTypeException;
import com.ps.consul.eclipse.sync.model.IExternalReference;

public interface IObjectMapping
{
	void setID(String id);

	String getID();

	void init(IModelManipulation mm);

	void map(Object object, IExternalReference desc) throws MappingFailedException, UnsupportedMappingTypeException;

	boolean isMapped(Object element);

	boolean isMapped(IPVModel[] models, IExternalReference desc);

	IExternalReference getExternalReference(Object pvObject);

	Object getMappedObject(IPVModel[] models, IExternalReference desc);

	void perform() throws MappingFailedException;
}
