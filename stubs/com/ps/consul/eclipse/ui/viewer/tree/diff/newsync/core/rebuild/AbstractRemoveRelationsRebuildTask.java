// Stand-in for the host product's task that drops differences of relations (com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild).
package com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild;

import com.ps.consul.eclipse.core.model.IPVRelation;
import com.ps.consul.eclipse.core.model.compare.IDiffAction;
import com.ps.consul.eclipse.core.model.compare.IDiffRebuildTask;

import java.util.List;

public abstract class AbstractRemoveRelationsRebuildTask implements IDiffRebuildTask
{
	protected abstract boolean isRelationToRemove(IPVRelation relation);

	public void perform(List<IDiffAction> actions)
	{
		actions.removeIf( a -> a.getLeftValue() instanceof IPVRelation && isRelationToRemove( (IPVRelation) a.getLeftValue() )
				|| a.getRightObject() instanceof IPVRelation && isRelationToRemove( (IPVRelation) a.getRightObject() ) );
	}
}
