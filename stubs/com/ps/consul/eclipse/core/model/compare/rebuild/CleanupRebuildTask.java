// Stand-in for the host product's final clean-up of a difference list: drops containers left without entries.
package com.ps.consul.eclipse.core.model.compare.rebuild;

import com.ps.consul.eclipse.core.model.compare.DiffActionContainer;
import com.ps.consul.eclipse.core.model.compare.IDiffAction;
import com.ps.consul.eclipse.core.model.compare.IDiffRebuildTask;

import java.util.List;

public class CleanupRebuildTask implements IDiffRebuildTask
{
	public void perform(List<IDiffAction> actions)
	{
		actions.removeIf( a -> a instanceof DiffActionContainer && a.getLeftValue() == null && a.getRightObject() == null
				&& ((DiffActionContainer) a).getChildDiffActions().isEmpty() );
	}
}
