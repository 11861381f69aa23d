// Stand-in for the Eclipse UI plug-in base (org.eclipse.ui.plugin.AbstractUIPlugin), which only a running Eclipse has: its preference
// store is a JFace PreferenceStore whose defaults come from the initializers contributed to
// org.eclipse.core.runtime.preferences in the extension registry.
package org.eclipse.ui.plugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;

public abstract class AbstractUIPlugin extends Plugin
{
	private PreferenceStore m_PreferenceStore;

	public AbstractUIPlugin()
	{
		super();
	}

	public IPreferenceStore getPreferenceStore()
	{
		if ( m_PreferenceStore == null )
		{
			m_PreferenceStore = new PreferenceStore();
			for ( IConfigurationElement element : Platform.getExtensionRegistry()
					.getConfigurationElementsFor( "org.eclipse.core.runtime.preferences" ) )
			{
				try
				{
					((AbstractPreferenceInitializer) element.createExecutableExtension( "class" ))
							.initializeDefaultPreferences();
				}
				catch ( CoreException e )
				{
					e.printStackTrace();
				}
			}
		}
		return m_PreferenceStore;
	}
}
