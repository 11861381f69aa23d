// Stand-in for the host product's manipulator that adds difference tasks (com.ps.consul.eclipse.core.model.compare).
package com.ps.consul.eclipse.core.model.compare;

import java.util.List;

public interface IDiffManipulator
{
	List<IDiffRebuildTask> getCustomRebuildTasks();
}
