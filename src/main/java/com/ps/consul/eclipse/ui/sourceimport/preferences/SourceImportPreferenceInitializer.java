/*
 * Registers default values in the plugin's preference store for every configuration held by the
 * plugin's configuration manager. For each configuration, three keys for hiding MT components,
 * relative paths and sorting are built with ISourceImportConstants.getKey and given the shared
 * defaults from ISourceImportConstants. Every configuration therefore starts from the same values
 * but stores its settings separately.
 */
package com.ps.consul.eclipse.ui.sourceimport.preferences;

import com.ps.consul.eclipse.ui.sourceimport.ISourceImportConstants;
import com.ps.consul.eclipse.ui.sourceimport.SourceimportPlugin;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;

import java.util.Iterator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * SourceImportPreferenceInitializer.
 *  
 */
public class SourceImportPreferenceInitializer extends AbstractPreferenceInitializer
{

	public SourceImportPreferenceInitializer()
	{
	}

	public void initializeDefaultPreferences()
	{
		IPreferenceStore store = SourceimportPlugin.getDefault().getPreferenceStore();
		for (Iterator<SourceImportWizardConfiguration> iter =  SourceimportPlugin.getDefault().getConfigurationManager().getConfigurations().iterator(); iter.hasNext();)
		{
			SourceImportWizardConfiguration configuration = iter.next();
			// Only defaults are set here, so a value a user has already stored under the same key
			// still wins in the store.
			String key = ISourceImportConstants.getKey(configuration, "HIDE_MT_COMPONENTS");
			store.setDefault(key, ISourceImportConstants.m_HideMTComponents);
			key = ISourceImportConstants.getKey(configuration, "USE_RELATIVE_PATHS");
			store.setDefault(key, ISourceImportConstants.m_UseRelativePaths);
			key = ISourceImportConstants.getKey(configuration, "USE_SORTING");
			store.setDefault(key, ISourceImportConstants.m_UseSorting);
		}
	}
}
