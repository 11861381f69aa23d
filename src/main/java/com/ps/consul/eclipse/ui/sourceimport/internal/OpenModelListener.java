/*
 * Keeps the URL of an imported model and opens it on request. openModel does nothing until a URL
 * is set; it then resolves the URL to a workspace file and opens the editor only when a workbench
 * is available.
 */
package com.ps.consul.eclipse.ui.sourceimport.internal;

import com.ps.consul.eclipse.core.ModelLogic;
import com.ps.consul.eclipse.ui.views.project.actions.OpenResource;

import java.net.URL;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IWorkbench;

public class OpenModelListener {

	private URL m_URL = null;
	
	public void setURL(URL modelURL) {
		m_URL = modelURL;
	}
	
	public void openModel() {
		if(m_URL == null) return;
		IFile modelFile = (IFile) ModelLogic.getModelResource(m_URL);
		IWorkbench wb = com.ps.consul.eclipse.core.Runtime.getWorkbench();
		if(wb != null) {
			OpenResource.openEditor(modelFile, wb);
		}
	}
}
