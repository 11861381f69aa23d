// Stand-in for the host product's post-processing of a difference list (com.ps.consul.eclipse.core.model.compare).
package com.ps.consul.eclipse.core.model.compare;

import java.util.List;

public interface IDiffRebuildTask
{
	void perform(List<IDiffAction> actions);

	default void setDiffManipulators(List<IDiffManipulator> manipulators)
	{
	}
}
