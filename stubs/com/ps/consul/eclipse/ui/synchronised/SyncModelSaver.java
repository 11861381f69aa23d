// Stand-in for the host product's model saver (com.ps.consul.eclipse.ui.synchronised.SyncModelSaver): writes an opened model back
// to its file.
package com.ps.consul.eclipse.ui.synchronised;

import com.ps.consul.eclipse.core.IModelManager;
import com.ps.consul.eclipse.core.internal.ModelManager;
import com.ps.consul.eclipse.core.model.IPVModel;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class SyncModelSaver
{
	public static void saveAndRefresh(IPVModel model, IProgressMonitor monitor) throws CoreException
	{
		((ModelManager) IModelManager.safe).saveModel( model );
	}
}
