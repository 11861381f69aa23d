// Stand-in for the host product's task that drops differences of descs (com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild).
package com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild;

import com.ps.consul.eclipse.core.model.IPVDesc;
import com.ps.consul.eclipse.core.model.compare.IDiffAction;
import com.ps.consul.eclipse.core.model.compare.IDiffRebuildTask;

import java.util.List;

public abstract class AbstractRemoveDescRebuildTask implements IDiffRebuildTask
{
	protected abstract boolean isDescriptionToRemove(IPVDesc desc);

	public void perform(List<IDiffAction> actions)
	{
		actions.removeIf( a -> a.getLeftValue() instanceof IPVDesc && isDescriptionToRemove( (IPVDesc) a.getLeftValue() )
				|| a.getRightObject() instanceof IPVDesc && isDescriptionToRemove( (IPVDesc) a.getRightObject() ) );
	}
}
