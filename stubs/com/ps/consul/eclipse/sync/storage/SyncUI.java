// Stand-in for the host product's synchronisation UI access (com.ps.consul.eclipse.sync.storage.SyncUI): creates a model generator with
// the handler, mapping and store whose ids, here their class names, it is given.
package com.ps.consul.eclipse.sync.storage;

import com.ps.consul.eclipse.sync.ModelGenerator;
import com.ps.consul.eclipse.sync.internal.IObjectMapping;
import com.ps.consul.eclipse.sync.internal.ISourceHandler;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class SyncUI
{
	public static ModelGenerator getModelGenerator(String handlerId, String mappingId, String syncStoreId)
			throws CoreException
	{
		ISourceHandler handler = create( handlerId );
		handler.setID( handlerId );
		IObjectMapping mapping = create( mappingId );
		mapping.setID( mappingId );
		return new ModelGenerator( handler, mapping, create( syncStoreId ) );
	}

	@SuppressWarnings("unchecked")
	private static <T> T create(String id) throws CoreException
	{
		try
		{
			return (T) Class.forName( id ).getConstructor().newInstance();
		}
		catch ( ReflectiveOperationException e )
		{
			throw new CoreException( new Status( IStatus.ERROR, "com.ps.consul.eclipse.sync", "Unknown id " + id, e ) );
		}
	}
}
