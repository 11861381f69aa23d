/*
 * Checks that starting the plug-in gives the store, for both the Java and the C/C++ configuration,
 * a true default and a true current value for three switches kept under keys of the form id#KEY.
 */
package com.ps.consul.eclipse.ui.sourceimport.preferences;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ps.consul.eclipse.ui.sourceimport.SourceimportPlugin;
import com.ps.consul.eclipse.ui.sourceimport.UITestSupport;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.CPPConfiguration;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.JavaConfiguration;

import java.io.File;

import org.eclipse.jface.preference.IPreferenceStore;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SourceImportPreferenceInitializerTest
{
	@TempDir
	File m_Workspace;

	@Test
	public void storeStartsWithDefaultsOfEachConfiguration() throws Exception
	{
		SourceimportPlugin plugin = UITestSupport.createPlugin( m_Workspace );
		IPreferenceStore store = plugin.getPreferenceStore();
		for ( String id : new String[] { JavaConfiguration.ID, CPPConfiguration.ID } )
		{
			for ( String key : new String[] { "HIDE_MT_COMPONENTS", "USE_RELATIVE_PATHS", "USE_SORTING" } )
			{
				assertTrue( store.getDefaultBoolean( id + "#" + key ), id + "#" + key );
				assertTrue( store.getBoolean( id + "#" + key ), id + "#" + key );
			}
		}
		// No configuration has the id "other", so the store knows no such key, neither as a
		// default nor as a value.
		assertFalse( store.contains( "other#USE_SORTING" ) );
	}
}
