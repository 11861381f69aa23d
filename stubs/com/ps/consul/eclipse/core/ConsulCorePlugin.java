// Stand-in for the host product's core plug-in (com.ps.consul.eclipse.core.ConsulCorePlugin).
package com.ps.consul.eclipse.core;

import com.ps.consul.eclipse.core.internal.CoreManager;
import com.ps.consul.eclipse.core.internal.IModuleRegistry;

public class ConsulCorePlugin
{
	private static final ConsulCorePlugin s_Default = new ConsulCorePlugin();
	private final CoreManager m_CoreManager = new CoreManager();

	public static ConsulCorePlugin getDefault()
	{
		return s_Default;
	}

	public IModuleRegistry getModuleRegistry()
	{
		return m_CoreManager;
	}

	public CoreManager getLocalCoreManager()
	{
		return m_CoreManager;
	}

	public IModelManager getModelManager()
	{
		return IModelManager.safe;
	}
}
