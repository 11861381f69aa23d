// Stand-in for the host product's licence registry (com.ps.consul.eclipse.core.internal.IModuleRegistry).
package com.ps.consul.eclipse.core.internal;

import java.util.Calendar;

import org.eclipse.core.runtime.CoreException;

public interface IModuleRegistry
{
	void check(long key, String moduleId) throws CoreException;

	void check(Calendar expiry, String moduleId) throws CoreException;
}
