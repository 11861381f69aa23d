// Stand-in for the host product's task that drops the differences of properties with the names it holds (com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild).
package com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild;

import com.ps.consul.eclipse.core.model.IPVProperty;
import com.ps.consul.eclipse.core.model.compare.IDiffAction;
import com.ps.consul.eclipse.core.model.compare.IDiffRebuildTask;
import com.ps.consul.eclipse.core.model.compare.rebuild.DiffActionVisitor;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RemovePropertiesRebuildTask extends DiffActionVisitor implements IDiffRebuildTask
{
	private final Set<String> m_Names;

	public RemovePropertiesRebuildTask(String[] names)
	{
		this( new HashSet<String>( Arrays.asList( names ) ) );
	}

	public RemovePropertiesRebuildTask(Set<String> names)
	{
		m_Names = names;
	}

	public void perform(List<IDiffAction> actions)
	{
		accept( actions );
		doChanges();
	}

	protected boolean show(IDiffAction action)
	{
		if ( isPropertyToRemove( action.getLeftValue() ) || isPropertyToRemove( action.getRightObject() ) )
		{
			remove( action );
			return false;
		}
		return true;
	}

	protected boolean isPropertyToRemove(Object object)
	{
		return object instanceof IPVProperty && m_Names.contains( ((IPVProperty) object).getName() );
	}
}
