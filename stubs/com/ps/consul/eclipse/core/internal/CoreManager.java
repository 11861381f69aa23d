// Stand-in for the host product's core manager (com.ps.consul.eclipse.core.internal.CoreManager): holds the
// type model, builds CoreExceptions, and is the licence registry, which refuses every module: the stand-in host
// holds no licences.
package com.ps.consul.eclipse.core.internal;

import com.ps.consul.eclipse.core.typemodel.TypeModel;

import java.util.Calendar;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class CoreManager implements IModuleRegistry
{
	private final TypeModel m_TypeModel = new TypeModel();

	public static CoreException makeCoreException(int code, String msg)
	{
		return new CoreException( new Status( IStatus.ERROR, "com.ps.consul.eclipse.core", code, msg, null ) );
	}

	public TypeModel getTypeModel()
	{
		return m_TypeModel;
	}

	public void check(long key, String moduleId) throws CoreException
	{
		throw makeCoreException( 0, "No licence for module '" + moduleId + "'." );
	}

	public void check(Calendar expiry, String moduleId) throws CoreException
	{
		throw makeCoreException( 0, "No licence for module '" + moduleId + "'." );
	}
}
