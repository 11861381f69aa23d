// Stand-in for the host product's model manipulation handed to a mapping (com.ps.consul.eclipse.sync.internal).
package com.ps.consul.eclipse.sync.internal;

public interface IModelManipulation
{
}
