// Stand-in for the host product's relations of one class of a model element.
package com.ps.consul.eclipse.core.model;

public interface IPVRelations
{
	String getKlass();
}
