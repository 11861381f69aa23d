// Stand-in for the host product's external tree type IExternalRelation (com.ps.consul.eclipse.sync.model).
package com.ps.consul.eclipse.sync.model;

public interface IExternalRelation
{
}
