// Stand-in for the host product's visitor of a difference list (com.ps.consul.eclipse.core.model.compare.rebuild):
// visits each entry and, while show() says so, its nested entries; doChanges() drops the removed ones.
package com.ps.consul.eclipse.core.model.compare.rebuild;

import com.ps.consul.eclipse.core.model.compare.DiffActionContainer;
import com.ps.consul.eclipse.core.model.compare.IDiffAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class DiffActionVisitor
{
	private final List<List<IDiffAction>> m_Visited = new ArrayList<List<IDiffAction>>();
	private final Set<IDiffAction> m_Removed = Collections.newSetFromMap( new IdentityHashMap<IDiffAction, Boolean>() );

	public void accept(List<IDiffAction> actions)
	{
		m_Visited.add( actions );
		for ( IDiffAction action : actions.toArray( new IDiffAction[actions.size()] ) )
		{
			if ( show( action ) && action instanceof DiffActionContainer )
				accept( ((DiffActionContainer) action).getChildDiffActions() );
		}
	}

	protected boolean show(IDiffAction action)
	{
		return true;
	}

	protected void remove(IDiffAction action)
	{
		m_Removed.add( action );
	}

	protected void doChanges()
	{
		for ( List<IDiffAction> actions : m_Visited )
			removeFrom( actions );
		m_Visited.clear();
		m_Removed.clear();
	}

	private void removeFrom(List<IDiffAction> actions)
	{
		actions.removeIf( m_Removed::contains );
		for ( IDiffAction action : actions )
		{
			if ( action instanceof DiffActionContainer )
				removeFrom( ((DiffActionContainer) action).getChildDiffActions() );
		}
	}
}
