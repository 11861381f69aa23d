// Stand-in for the host product's listener list (com.ps.consul.eclipse.core.ListenerList).
package com.ps.consul.eclipse.core;

import java.util.ArrayList;
import java.util.List;

public class ListenerList<T>
{
	private final List<T> m_Listeners = new ArrayList<T>();

	public void add(T listener)
	{
		if ( !m_Listeners.contains( listener ) )
			m_Listeners.add( listener );
	}

	public void remove(T listener)
	{
		m_Listeners.remove( listener );
	}

	public List<T> getListenerList()
	{
		return new ArrayList<T>( m_Listeners );
	}
}
