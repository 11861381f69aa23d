// Stand-in for the host product's import settings difference task (com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild). The host's differ is not
// rebuilt and the stand-in makes no such differences, so the task leaves the list as it is.
package com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild;

import com.ps.consul.eclipse.core.model.compare.IDiffAction;
import com.ps.consul.eclipse.core.model.compare.IDiffRebuildTask;

import java.util.List;

public class ImportSettingsRebuildTask implements IDiffRebuildTask
{
	public ImportSettingsRebuildTask(List<String> propertyNames, String label)
	{
	}

	public void perform(List<IDiffAction> actions)
	{
	}
}
