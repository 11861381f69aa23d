/*
 * Checks how a Java import configuration is kept and used. Stopping the plug-in writes it to the
 * preference store, where a new WizardConfigurationManager reads it back. serialize and
 * deserialize round-trip it with a manipulator. Its checked user associations decide which files
 * SourceImportHandler scans. Each test first starts the plug-in over a temporary workspace, and
 * the add helper builds associations as the file type pane would.
 */
package com.ps.consul.eclipse.ui.sourceimport.wizards.configurations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ps.consul.eclipse.sync.manipulator.factory.ManipulatorFactory;
import com.ps.consul.eclipse.sync.model.ExternalElement;
import com.ps.consul.eclipse.sync.model.IExternalElement;
import com.ps.consul.eclipse.ui.sourceimport.ISourceImportConstants;
import com.ps.consul.eclipse.ui.sourceimport.SourceImportHandler;
import com.ps.consul.eclipse.ui.sourceimport.SourceTypeAssociation;
import com.ps.consul.eclipse.ui.sourceimport.SourceimportPlugin;
import com.ps.consul.eclipse.ui.sourceimport.UITestSupport;
import com.ps.consul.eclipse.ui.sourceimport.WizardConfigurationManager;
import com.ps.consul.eclipse.ui.sourceimport.manipulate.PVManipulatorSettings;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.core.runtime.Path;
import org.eclipse.jface.preference.IPreferenceStore;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ConfigurationStoreTest
{
	@TempDir
	File m_Workspace;

	private SourceImportWizardConfiguration javaConfiguration(SourceimportPlugin plugin)
	{
		return plugin.getConfigurationManager().getConfiguration( JavaConfiguration.ID );
	}

	/** A user association as the pane's Add and the cell editors leave it. */
	private static SourceTypeAssociation add(SourceImportWizardConfiguration config, String pattern, boolean checked)
	{
		SourceTypeAssociation association = new SourceTypeAssociation( pattern, "ps:object", "misc", "User " + pattern );
		config.getAssociationList().add( association, true );
		if ( checked )
			config.getAssociationList().addCheckedAssociation( association );
		return association;
	}

	@Test
	public void disposeStoresAndInitRestoresTheConfiguration() throws Exception
	{
		SourceimportPlugin plugin = UITestSupport.createPlugin( m_Workspace );
		SourceImportWizardConfiguration config = javaConfiguration( plugin );
		add( config, ".txt", true );
		// Unchecking the default .java row shows that check states of defaults are stored too.
		config.getAssociationList().removeCheckedAssociation( config.getAssociationList().get( ".java" ) );
		config.setIncludePattern( "src.*" );
		config.setExcludePattern( ".*/bin" );
		// the import page's field editors keep the switches and values in the store under the configuration's keys
		IPreferenceStore store = plugin.getPreferenceStore();
		store.setValue( ISourceImportConstants.getKey( config, ISourceImportConstants.USE_SORTING ), false );
		store.setValue( ISourceImportConstants.getKey( config, ISourceImportConstants.RELATIVE_TO ), "path" );
		store.setValue( ISourceImportConstants.getKey( config, ISourceImportConstants.RELATIVE_PATH ), "/base" );

		// Stopping the plug-in writes the whole configuration as one string under the
		// id#SOURCE_TYPE_ASSOCIATIONS key.
		plugin.stop( null );
		String key = JavaConfiguration.ID + "#" + ISourceImportConstants.SOURCE_TYPE_ASSOCIATIONS;
		String stored = store.getString( key );
		assertTrue( stored.contains( "ending=\".txt\"" ) && stored.contains( "<switch name=\"USE_SORTING\">false</switch>" ), stored );

		// A new manager builds the configuration from the store, not from the plug-in's copy in
		// memory.
		SourceImportWizardConfiguration restored = new WizardConfigurationManager().getConfiguration( JavaConfiguration.ID );
		IAssociationList list = restored.getAssociationList();
		SourceTypeAssociation txt = list.get( ".txt" );
		assertEquals( "User .txt|ps:object|misc", txt.getDescription() + "|" + txt.getFamilyType() + "|" + txt.getFileType() );
		assertTrue( list.isCheckedAssociation( txt ) );
		assertFalse( list.isCheckedAssociation( list.get( ".java" ) ) );
		assertTrue( list.isCheckedAssociation( list.get( "build.xml" ) ) );
		assertFalse( list.isCheckedAssociation( list.get( ".*" ) ) );
		assertTrue( list.isDefaultAssociation( list.get( ".java" ) ), "a default row stays a default row" );
		assertEquals( "src.*|.*/bin", restored.getIncludePattern() + "|" + restored.getExcludePattern() );
		assertFalse( restored.useSorting() );
		assertEquals( "path|/base", restored.getRelativePathsMode() + "|" + restored.getRelativePath() );
	}

	@Test
	public void serializeAndDeserializeRoundTripWithManipulators() throws Exception
	{
		SourceimportPlugin plugin = UITestSupport.createPlugin( m_Workspace );
		SourceImportWizardConfiguration config = javaConfiguration( plugin );
		add( config, "README.*", false );
		config.setExcludePattern( ".*\\.class" );
		config.setHideMTComponents( false );
		ManipulatorFactory factory = plugin.getManipulatorRegistry().getFactories().get( 0 );
		// The factory's settings object is the one the manipulator created from it reads, which
		// the assertions below depend on.
		PVManipulatorSettings settings = (PVManipulatorSettings) factory.getSettings();
		settings.setValue( "attrOption", "Sources" );
		config.setManipulators( List.of( factory.createManipulator() ) );
		String data = config.serialize();
		assertTrue( data.contains( "<manipulators>" ), data );

		// The settings change after serializing; the last assertion shows that deserialize writes
		// the stored Sources back into this same object.
		settings.setValue( "attrOption", "Other" );
		SourceImportWizardConfiguration other = new WizardConfigurationManager().getConfiguration( JavaConfiguration.ID );
		other.deserialize( data );
		// Serializing the restored configuration gives the same string, so nothing is lost on the
		// way.
		assertEquals( data, other.serialize() );
		assertFalse( other.hideMTComponents() );
		// An unchecked user association comes back unchecked.
		assertFalse( other.getAssociationList().isCheckedAssociation( other.getAssociationList().get( "README.*" ) ) );
		assertEquals( 1, other.getManipulators().size() );
		assertEquals( "Sources", settings.getValue( "attrOption" ) );
	}

	/** The checked user associations decide which files the scan imports, by ending, by name or as a pattern. */
	@Test
	public void checkedUserAssociationsDecideTheImport() throws Exception
	{
		SourceimportPlugin plugin = UITestSupport.createPlugin( m_Workspace );
		SourceImportWizardConfiguration config = javaConfiguration( plugin );
		add( config, ".txt", true );
		add( config, "README.*", true );
		add( config, ".log", false );
		File source = new File( m_Workspace, "project/src" );
		source.mkdirs();
		for ( String name : new String[] { "A.java", "build.xml", "notes.txt", "README.md", "debug.log", "data.bin" } )
			Files.writeString( new File( source, name ).toPath(), name );
		// The scan's root path is set as a configuration value before the handler reads the
		// configuration.
		config.setValue( ISourceImportConstants.IMPORT_ROOT_PATH, source.getPath() );

		SourceImportHandler handler = new SourceImportHandler();
		handler.init( new Path( source.getPath() ), config, "model", null );
		TreeMap<String, String> parts = new TreeMap<String, String>();
		// The root's children are the parts, and each part's first child is its file; a TreeMap
		// keeps the result sorted by part name.
		for ( IExternalElement part : handler.getExternalChildren( handler.getExternalRootElements( null )[0] ) )
		{
			IExternalElement file = handler.getExternalChildren( part )[0];
			parts.put( part.getVName(), ((ExternalElement) part).getType() + " " + file.getVName() );
		}
		// notes.txt matches by ending, README.md by the README.* pattern, and build.xml by name.
		// debug.log is left out because its association is unchecked, and data.bin has no
		// association.
		assertEquals( "{A=ps:class A.java, README=ps:object README.md, build=ps:makefile build.xml, notes=ps:object notes.txt}",
				parts.toString() );
	}
}
