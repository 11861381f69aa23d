/*
 * Pane base class that keeps a list of pane modify listeners and notifies them in turn when a
 * subclass calls fireModifyListeners.
 */
package com.ps.consul.eclipse.ui.sourceimport.panes;

import com.ps.consul.eclipse.core.ListenerList;
import com.ps.consul.eclipse.ui.panes.ItemPane;
import com.ps.object.Logger;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

public abstract class ChangableItemPane extends ItemPane {

	protected ListenerList<IPaneModifyListener> m_Listeners = new ListenerList<IPaneModifyListener>();

	public ChangableItemPane(Composite parent, int style) {
		super(parent, style);
	}

	public void addModifyListener(IPaneModifyListener listener) {
		m_Listeners.add(listener);
	}

	public void removeModifyListener(IPaneModifyListener listener) {
		m_Listeners.remove(listener);
	}

	/**
	 * Each listener receives this pane. A listener that throws is removed from the list and the
	 * exception is logged, and the remaining listeners are still notified.
	 */
	protected void fireModifyListeners() {

		List<IPaneModifyListener> list = m_Listeners.getListenerList();
		for (IPaneModifyListener item : list) {
			try {
				item.modifyPane(this);
			} catch (Exception e) {
				m_Listeners.remove(item);
				Logger.log(e);
			}
		}
	}
}
