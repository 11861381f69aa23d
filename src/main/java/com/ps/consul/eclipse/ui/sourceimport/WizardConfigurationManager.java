package com.ps.consul.eclipse.ui.sourceimport;

import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;
import com.ps.object.Logger;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Reads every WizardConfiguration contribution of the extension point once, at construction.
 */
public class WizardConfigurationManager
{
	// The identifier of the extension point
	public static final String EXT_POINT_ID = "com.ps.consul.eclipse.ui.sourceimport.WizardConfiguration"; //$NON-NLS-1$

	// name of configuration element sections of the extension point
	public static final String EXT_CONFIG = "WizardConfiguration"; //$NON-NLS-1$


	/**
	 * A HashSet, so iteration order is unspecified. If two configurations share an id, which one
	 * getConfiguration returns is not fixed.
	 */
	private Set<SourceImportWizardConfiguration> m_Configurations = new HashSet<SourceImportWizardConfiguration>();




	public WizardConfigurationManager()
	{
		IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint( EXT_POINT_ID );
		IExtension[] exs = point.getExtensions();

		for ( int i = 0; i < exs.length; i++ )
		{
			final IConfigurationElement[] ces = exs[i].getConfigurationElements();

			for ( int j = 0; j < ces.length; j++ )
			{
				initConfiguration( ces[j] );
			}
		}
	}


	private void initConfiguration( IConfigurationElement element )
	{
		String exId = element.getName();
		// Elements with any other name are ignored.
		if ( exId.equals( EXT_CONFIG ) )
		{
			try
			{
				// The "class" attribute must name a SourceImportWizardConfiguration. Only
				// CoreException is caught: a failing contribution is logged and skipped, and the
				// others still load.
				SourceImportWizardConfiguration config = ( SourceImportWizardConfiguration ) element.createExecutableExtension( "class" ); //$NON-NLS-1$
				String id = element.getAttribute( "id" ); //$NON-NLS-1$
				String name = element.getAttribute( "name" ); //$NON-NLS-1$
				String description = element.getAttribute( "description" ); //$NON-NLS-1$
				config.init( id, name, description );
				m_Configurations.add( config );
			}
			catch ( CoreException e )
			{
				Logger.log( e );
			}
		}
	}

	
	public Collection<SourceImportWizardConfiguration> getConfigurations()
	{
		// Returns the internal set itself, so changes by callers affect this manager.
		return m_Configurations;
	}

	public SourceImportWizardConfiguration getConfiguration(String configurationID)
	{
		for (SourceImportWizardConfiguration config : getConfigurations())
		{
			// Every configuration must have a non-null id. A null or unknown configurationID
			// yields null.
			if (config.getID().equals(configurationID))
			{
				return config;
			}
		}
		
		return null;
	}
	

	public void dispose()
	{
		Iterator<SourceImportWizardConfiguration> iter = m_Configurations.iterator();
		while ( iter.hasNext() )
		{
			SourceImportWizardConfiguration configuration = iter.next();
			configuration.dispose();
		}
		// After dispose, the manager holds no configurations and getConfiguration returns null.
		m_Configurations.clear();
	}


}
