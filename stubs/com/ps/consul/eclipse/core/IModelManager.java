// Stand-in for the host product's model manager (com.ps.consul.eclipse.core.IModelManager).
package com.ps.consul.eclipse.core;

import com.ps.consul.eclipse.core.internal.ModelManager;
import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.xml.ID;

import java.net.URL;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public interface IModelManager
{
	IModelManager safe = new ModelManager();

	IPVModel openModel(URL url) throws CoreException;

	IPVModel openModel(URL url, String modelType) throws CoreException;

	URL getModelUrl(ID modelId);

	void importModel(IPVModel model, URL url, IProgressMonitor monitor) throws CoreException;

	void closeModel(IPVModel model);
}
