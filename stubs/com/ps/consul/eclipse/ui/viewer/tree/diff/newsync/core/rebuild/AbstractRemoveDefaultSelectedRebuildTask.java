// Stand-in for the host product's difference task AbstractRemoveDefaultSelectedRebuildTask (com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild). The host's differ is not rebuilt
// and the stand-in makes no differences of this kind, so the task leaves the list as it is.
package com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild;

import com.ps.consul.eclipse.core.model.compare.IDiffAction;
import com.ps.consul.eclipse.core.model.compare.IDiffRebuildTask;

import java.util.List;

public class AbstractRemoveDefaultSelectedRebuildTask implements IDiffRebuildTask
{
	public void perform(List<IDiffAction> actions)
	{
	}
}
