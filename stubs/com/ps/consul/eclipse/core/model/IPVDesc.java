// Stand-in for the host product's description of a model item.
package com.ps.consul.eclipse.core.model;

public interface IPVDesc
{
}
