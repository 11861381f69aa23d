// Stand-in for the host product's external element (com.ps.consul.eclipse.sync.model.IExternalElement): a node of the external source tree.
package com.ps.consul.eclipse.sync.model;

import com.ps.xml.ID;

public interface IExternalElement
{
	ID getID();

	String getKlass();

	String getVName();
}
