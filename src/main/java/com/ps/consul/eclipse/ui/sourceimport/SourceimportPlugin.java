package com.ps.consul.eclipse.ui.sourceimport;

import com.ps.consul.eclipse.sync.manipulator.ManipulatorRegistry;
import com.ps.consul.eclipse.ui.sourceimport.manipulate.SourceImportManipulatorRegistry;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class SourceimportPlugin extends AbstractUIPlugin
{
	//The shared instance.
	private static SourceimportPlugin plugin;

	//Resource bundle.
	private ResourceBundle resourceBundle;

	private WizardConfigurationManager m_ConfigManager;


	private ManipulatorRegistry m_ManipulatorReg = null;
	
	public SourceimportPlugin()
	{
		super();
		// The shared instance is set here, so getDefault returns null until the plugin has been
		// constructed.
		plugin = this;
		try
		{
			resourceBundle = ResourceBundle.getBundle( "com.ps.consul.eclipse.ui.sourceimport.SourceimportPluginResources" );
		}
		catch ( MissingResourceException x )
		{
			// With no bundle, getResourceString returns each key unchanged.
			resourceBundle = null;
		}
	}

	public ManipulatorRegistry getManipulatorRegistry()
	{
		// Created on first request and kept for the plugin's lifetime.
		if(m_ManipulatorReg == null)
		{
			m_ManipulatorReg = new SourceImportManipulatorRegistry();
		}
		return m_ManipulatorReg;
	}
	

	/**
	 * This method is called upon plug-in activation
	 */
	public void start(BundleContext context) throws Exception
	{
		Mod.init();
		super.start(context);
	}

	/**
	 * This method is called when the plug-in is stopped
	 */
	public void stop( BundleContext context ) throws Exception
	{
		// The manager is only created on demand, so it is null if no one asked for it. Disposing
		// it disposes every loaded configuration.
		if (m_ConfigManager != null)
		{
			m_ConfigManager.dispose();
		}
		super.stop( context );
	}

	/**
	 * Returns the shared instance.
	 */
	public static SourceimportPlugin getDefault()
	{
		return plugin;
	}

	/**
	 * Returns the string from the plugin's resource bundle,
	 * or 'key' if not found.
	 */
	public static String getResourceString( String key )
	{
		// Requires the plugin to be constructed already, since getDefault is dereferenced.
		ResourceBundle bundle = SourceimportPlugin.getDefault().getResourceBundle();
		try
		{
			return ( bundle != null ) ? bundle.getString( key ) : key;
		}
		catch ( MissingResourceException e )
		{
			return key;
		}
	}

	/**
	 * Returns the plugin's resource bundle,
	 */
	public ResourceBundle getResourceBundle()
	{
		return resourceBundle;
	}

	public WizardConfigurationManager getConfigurationManager()
	{
		if ( m_ConfigManager == null )
		{
			m_ConfigManager = new WizardConfigurationManager();
		}
		return m_ConfigManager;
	}

}
