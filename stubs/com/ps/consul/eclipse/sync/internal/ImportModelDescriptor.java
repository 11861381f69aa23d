// Stand-in for the host product's description of a model to generate (com.ps.consul.eclipse.sync.internal.ImportModelDescriptor).
package com.ps.consul.eclipse.sync.internal;

import com.ps.consul.eclipse.sync.model.IExternalElement;
import com.ps.consul.eclipse.sync.model.IExternalReference;
import com.ps.xml.ID;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.resources.IContainer;

public class ImportModelDescriptor
{
	private final IContainer m_Parent;
	private final String m_FileName;
	private final String m_ModelName;
	private final IExternalReference m_Source;
	private ID m_ModelID;
	private IExternalElement m_RootDescriptor;

	public ImportModelDescriptor(IContainer parent, String modelFileName, String modelName, String modelType,
			IExternalReference source)
	{
		m_Parent = parent;
		// the file gets the model type's extension when it lacks it ("ps:ccfm" -> ".ccfm")
		String extension = "." + modelType.substring( modelType.indexOf( ':' ) + 1 );
		m_FileName = modelFileName.endsWith( extension ) ? modelFileName : modelFileName + extension;
		m_ModelName = modelName;
		m_Source = source;
	}

	public void setModelID(ID id)
	{
		m_ModelID = id;
	}

	public ID getModelID()
	{
		return m_ModelID;
	}

	public String getModelName()
	{
		return m_ModelName;
	}

	public IExternalReference getSource()
	{
		return m_Source;
	}

	public void setRootDescriptor(IExternalElement root)
	{
		m_RootDescriptor = root;
	}

	public IExternalElement getRootDescriptor()
	{
		return m_RootDescriptor;
	}

	/** The stand-in host has local projects only. */
	public boolean isLocal()
	{
		return true;
	}

	public boolean isRemote()
	{
		return false;
	}

	public URL getURL()
	{
		try
		{
			return m_Parent.getLocation().append( m_FileName ).toFile().toURI().toURL();
		}
		catch ( MalformedURLException e )
		{
			throw new IllegalStateException( e );
		}
	}

	public IContainer getParentResource()
	{
		return m_Parent;
	}
}
