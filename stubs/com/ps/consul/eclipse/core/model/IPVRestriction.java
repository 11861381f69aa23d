// Stand-in for the host product's restriction of a model item.
package com.ps.consul.eclipse.core.model;

public interface IPVRestriction extends IPVRestrictable
{
}
