// Stand-in for the host product's external tree type IExternalRestriction (com.ps.consul.eclipse.sync.model).
package com.ps.consul.eclipse.sync.model;

public interface IExternalRestriction
{
}
