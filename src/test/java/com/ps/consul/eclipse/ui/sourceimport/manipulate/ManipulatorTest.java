/*
 * Runs the Java source import wizard with a manipulator chosen. It then checks that the choice
 * changes the imported model and is restored from the model's stored settings for the update
 * wizard. A second test checks that deserializing settings with no manipulators element clears a
 * list set beforehand. Each test starts the plug-in over a temporary workspace and opens its
 * dialogs non-blocking, so the test thread can drive the widgets and must close the dialogs
 * itself.
 */
package com.ps.consul.eclipse.ui.sourceimport.manipulate;

import static com.ps.consul.eclipse.ui.sourceimport.UITestSupport.button;
import static com.ps.consul.eclipse.ui.sourceimport.UITestSupport.click;
import static com.ps.consul.eclipse.ui.sourceimport.UITestSupport.find;
import static com.ps.consul.eclipse.ui.sourceimport.UITestSupport.screenshot;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ps.consul.eclipse.core.ConsulCorePlugin;
import com.ps.consul.eclipse.core.ModelLogic;
import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.core.model.pv.PVModel;
import com.ps.consul.eclipse.sync.manipulator.factory.ManipulatorFactory;
import com.ps.consul.eclipse.ui.sourceimport.SourceimportPlugin;
import com.ps.consul.eclipse.ui.sourceimport.UITestSupport;
import com.ps.consul.eclipse.ui.sourceimport.compare.SourceImportCompareProvider;
import com.ps.consul.eclipse.ui.sourceimport.wizards.SourceImportCustomWizard;
import com.ps.consul.eclipse.ui.sourceimport.wizards.UpdateWizard;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.JavaConfiguration;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;
import com.ps.xml.ID;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ManipulatorTest
{
	/**
	 * Temporary folder handed to createPlugin as the workspace; the proj folder is made in it
	 * before that call.
	 */
	@TempDir
	File m_Workspace;

	/**
	 * Folder with the one source file to import; its path replaces the workspace path that the
	 * source field starts with.
	 */
	@TempDir
	File m_Source;

	@Test
	public void importWithManipulatorRenamesRoot() throws Exception
	{
		// The proj folder is both the project selected for the wizard and the folder where
		// Imported.ccfm is read back.
		new File( m_Workspace, "proj" ).mkdirs();
		Files.writeString( new File( m_Source, "A.java" ).toPath(), "class A {}" );
		UITestSupport.createPlugin( m_Workspace );
		SourceImportWizardConfiguration config = SourceimportPlugin.getDefault().getConfigurationManager()
				.getConfiguration( JavaConfiguration.ID );
		SourceImportCustomWizard wizard = new SourceImportCustomWizard( config );
		wizard.init( null, new StructuredSelection( ResourcesPlugin.getWorkspace().getRoot().getProject( "proj" ) ) );
		WizardDialog dialog = new WizardDialog( null, wizard );
		dialog.setBlockOnOpen( false );
		dialog.open();
		Shell shell = dialog.getShell();
		// The source field is located by the workspace path it opens with, and then gets the
		// source folder instead.
		find( shell, Text.class, t -> t.getText().equals( m_Workspace.getAbsolutePath() ) ).setText( m_Source.getAbsolutePath() );
		Label label = find( shell, Label.class, l -> l.getText().equals( "Model name:" ) );
		// The model name field has no handle of its own, so it is reached as the control placed
		// right after the "Model name:" label among that label's siblings.
		Control[] siblings = label.getParent().getChildren();
		((Text) siblings[Arrays.asList( siblings ).indexOf( label ) + 1]).setText( "Imported" );
		// Two Next clicks reach the manipulator selection page, captured in the screenshot below.
		click( button( shell, "Next >" ) );
		click( button( shell, "Next >" ) );
		screenshot( shell, "manipulator-selection-import" );
		// Checking this manipulator makes the following Next show the manipulator's own page with
		// its combo.
		click( button( shell, "Source import root name" ) );
		click( button( shell, "Next >" ) );
		screenshot( shell, "manipulator-page-import" );
		CCombo combo = find( shell, CCombo.class, c -> true );
		// The combo offers a, b and c with b preselected; choosing c makes the result differ from
		// the default, so the root named c proves the choice took effect.
		assertArrayEquals( new String[] { "a", "b", "c" }, combo.getItems() );
		assertEquals( "b", combo.getText() );
		combo.setText( "c" );
		click( button( shell, "Finish" ) );

		URL url = new File( m_Workspace, "proj/Imported.ccfm" ).toURI().toURL();
		IPVModel model = ConsulCorePlugin.getDefault().getModelManager().openModel( url );
		assertEquals( "c", model.getRoot().getName() );

		// the update, in a fresh plug-in: the choice comes back from the settings stored in the model
		UITestSupport.createPlugin( m_Workspace );
		// The configuration, manipulators included, is stored as a property on the model root, and
		// the update reads it from there.
		String stored = ModelLogic.getPropertyValue( model.getRoot(), "sourceimport:configuration:settings" );
		assertTrue( stored.contains( "<manipulators>" ), stored );
		// The compare provider rebuilds the configuration from the model alone: one manipulator
		// whose attrOption is still c.
		SourceImportWizardConfiguration loaded = new SourceImportCompareProvider().getConfiguration( model );
		assertEquals( 1, loaded.getManipulators().size() );
		assertEquals( "c", ((PVManipulatorSettings) ((PVModuleManipulator) loaded.getManipulators().get( 0 )).getSettings()).getValue( "attrOption" ) );
		UpdateWizard update = new UpdateWizard( loaded, model );
		dialog = new WizardDialog( null, update );
		dialog.setBlockOnOpen( false );
		dialog.open();
		// The test jumps straight to the selection page; the checked box shows that the restored
		// manipulator is active.
		dialog.showPage( update.getManipulatorSelectionPage() );
		screenshot( dialog.getShell(), "manipulator-selection-update" );
		assertTrue( button( dialog.getShell(), "Source import root name" ).getSelection() );
		dialog.close();
	}

	@Test
	public void settingsWithoutManipulatorsClearThem() throws Exception
	{
		UITestSupport.createPlugin( m_Workspace );
		SourceImportWizardConfiguration config = SourceimportPlugin.getDefault().getConfigurationManager()
				.getConfiguration( JavaConfiguration.ID );
		// A configuration that has never been given manipulators serializes without a manipulators
		// element.
		String without = config.serialize();
		assertFalse( without.contains( "<manipulators" ), without );
		ManipulatorFactory factory = SourceimportPlugin.getDefault().getManipulatorRegistry().getFactories().get( 0 );
		// A manipulator from the first registered factory is set so that the deserialize below has
		// something to clear.
		config.setManipulators( List.of( factory.createManipulator() ) );
		config.deserialize( without );
		// Settings without manipulators leave the list null, not empty; the update wizard still
		// turns that into an empty active list.
		assertNull( config.getManipulators() );
		assertTrue( new UpdateWizard( config, new PVModel( new ID(), "m" ) ).getActiveManipulatorList().isEmpty() );
	}
}
