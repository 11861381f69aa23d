// Stand-in for the host product's model item that carries an ID (com.ps.consul.eclipse.core.model.IPVRestrictable).
package com.ps.consul.eclipse.core.model;

import com.ps.xml.ID;

public interface IPVRestrictable
{
	ID getID();
}
