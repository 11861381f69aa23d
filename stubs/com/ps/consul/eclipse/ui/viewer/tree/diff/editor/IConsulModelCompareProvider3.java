// Stand-in for the host product's model compare provider type (com.ps.consul.eclipse.ui.viewer.tree.diff.editor).
package com.ps.consul.eclipse.ui.viewer.tree.diff.editor;

import com.ps.consul.eclipse.core.model.compare.IDiffRebuildTask;

import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.ui.IEditorInput;

public interface IConsulModelCompareProvider3
{
	void initializeDefaults(IResource resource) throws Exception;

	boolean initialize(IEditorInput input);

	String getFilename();

	String getLeftLabel();

	String getRightLabel();

	void saveLeftModel();

	void saveRightModel();

	boolean isRightOrigin();

	List<IDiffRebuildTask> getCustomRebuildTasks();
}
