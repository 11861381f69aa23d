/*
 * Runs the generic import wizard from choosing a configuration to Finish, checking each page's
 * validation, the Browse dialogs for relative paths, and the model tree that is written. A second
 * test makes writing the model fail and checks the error dialog. Dialogs opened by Browse or
 * Finish are modal and block the test thread inside click, so the code that answers them is
 * scheduled first with timerExec and runs in their event loop. The helpers blocked, select, rows,
 * findShell, closeDialog and tree keep the assertions short; blocked needs m_Dialog set.
 */
package com.ps.consul.eclipse.ui.sourceimport.wizards;

import static com.ps.consul.eclipse.ui.sourceimport.UITestSupport.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ps.consul.eclipse.core.ConsulCorePlugin;
import com.ps.consul.eclipse.core.ModelLogic;
import com.ps.consul.eclipse.core.Runtime;
import com.ps.consul.eclipse.core.model.IPVElement;
import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.core.model.IPVProperty;
import com.ps.consul.eclipse.core.model.pv.data.Element;
import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.SourceimportPlugin;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.JavaConfiguration;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.Workbench;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SourceImportWizardTest
{
	@TempDir
	File m_Workspace;

	/**
	 * The open wizard dialog; blocked reads its current page and its Next button.
	 */
	private WizardDialog m_Dialog;

	@Test
	public void importsAFolderAsAFamilyModel() throws Exception
	{
		// Sources lie in proj/src, so the model written into proj records them through relative
		// paths.
		File source = new File( m_Workspace, "proj/src" );
		for ( String name : new String[] { "app/Main.java", "app/util/Helper.java", "build.xml", "notes.txt", "proj/Exists.ccfm" } )
		{
			// proj/Exists.ccfm goes into the workspace rather than the source folder, giving the
			// target page an existing model file to reject.
			File file = new File( name.startsWith( "proj/" ) ? m_Workspace : source, name );
			file.getParentFile().mkdirs();
			Files.writeString( file.toPath(), "x" );
		}
		// Neither the empty folder nor notes.txt shows up in the expected tree, and lib serves
		// only as a second project to choose in Browse.
		new File( source, "empty" ).mkdirs();
		new File( m_Workspace, "lib" ).mkdirs();
		createPlugin( m_Workspace );
		((Workbench) Runtime.getWorkbench()).setSelection( new StructuredSelection( ResourcesPlugin.getWorkspace().getRoot().getProject( "proj" ) ) );
		SourceImportWizard wizard = new SourceImportWizard();
		// the host's import dialog shows the wizard after its own selection page, with Back and Next
		wizard.setForcePreviousAndNextButtons( true );
		m_Dialog = new WizardDialog( null, wizard, "test" );
		m_Dialog.setBlockOnOpen( false );
		m_Dialog.open();
		Shell shell = m_Dialog.getShell();

		// the configurations of plugin.xml; choosing one completes the page
		Table types = find( shell, Table.class, t -> true );
		assertEquals( "Java: Imports a folder of Java sources and Ant build files.|C/C++: Imports a folder of C/C++ sources, headers and makefiles.",
				rows( types, i -> types.getItem( i ).getText( 0 ) + ": " + types.getItem( i ).getText( 1 ) ) );
		types.setSelection( 0 );
		// setSelection raises no event, so the Selection event that completes the page is sent by
		// hand.
		Event select = new Event();
		select.item = types.getItem( 0 );
		types.notifyListeners( SWT.Selection, select );
		screenshot( shell, "1-source-type" );
		click( button( shell, "Next >" ) );

		// source and target: the host's selected project is the target; wrong input is reported and blocks Next
		List<Text> texts = findAll( shell, Text.class, t -> t.isVisible() && t.getEditable() );
		Text folder = texts.get( 0 ), name = texts.get( 3 );
		Tree tree = find( shell, Tree.class, t -> true );
		// The selected project proj is preselected as the target folder.
		assertEquals( "proj", tree.getSelection()[0].getText() );
		// An empty model name is the first error shown.
		blocked( Messages.TargetPane_6 );
		name.setText( "1st" );
		// TargetPane_7 takes the reason as its argument; a name starting with a digit is not an
		// identifier.
		blocked( Messages.TargetPane_7.replace( "{0}", "'1st' is not a valid identifier." ) );
		select( tree, 0 );
		name.setText( "Exists" );
		// the model file follows the folder chosen after the name
		select( tree, 1 );
		blocked( Messages.TargetPane_9 );
		name.setText( "Sources" );
		// A folder that does not exist is reported with SourcePane_6.
		folder.setText( source.getPath() + "-missing" );
		blocked( Messages.SourcePane_6 );
		folder.setText( source.getPath() );
		// Deselecting sends no event either, so one is sent to make the page see that no target is
		// chosen.
		tree.deselectAll();
		tree.notifyListeners( SWT.Selection, new Event() );
		blocked( Messages.TargetPane_5 );
		select( tree, 1 );
		// The file name field follows the model name: Sources here, written later as Sources.ccfm.
		assertEquals( "Sources", texts.get( 4 ).getText() );
		blocked( null );
		screenshot( shell, "2-source-target" );
		click( button( shell, "Next >" ) );

		// preferences: the Java file types, then paths relative to a project chosen with Browse
		Table fileTypes = find( shell, Table.class, t -> true );
		// Only the two defaults of the Java configuration are checked; .* is not.
		assertEquals( ".*=false|.java=true|build.xml=true",
				rows( fileTypes, i -> fileTypes.getItem( i ).getText( 1 ) + "=" + fileTypes.getItem( i ).getChecked() ) );
		assertTrue( button( shell, "Hide empty folders" ).getSelection() && button( shell, "Sort elements by name" ).getSelection() );
		// SWT does not clear the other radio buttons when one is set in code, so the old choice is
		// cleared by hand.
		button( shell, "None (absolute)" ).setSelection( false );
		click( button( shell, "Project" ) );
		// Only the relative-to field is editable and enabled now; it starts with the target
		// project proj.
		Text relativeTo = find( shell, Text.class, t -> t.getEditable() && t.getEnabled() );
		assertEquals( "proj", relativeTo.getText() );
		// Browse blocks until its dialog closes, so after 500 ms this runnable checks the project
		// list lib and proj, picks lib and presses OK.
		Display.getDefault().timerExec( 500, () -> {
			Shell projects = findShell( "Select Project" );
			org.eclipse.swt.widgets.List list = find( projects, org.eclipse.swt.widgets.List.class, l -> true );
			assertEquals( "lib|proj", String.join( "|", list.getItems() ) );
			screenshot( projects, "3-projects" );
			list.setSelection( 0 );
			list.notifyListeners( SWT.Selection, new Event() );
			click( button( projects, "OK" ) );
		} );
		click( button( shell, "Browse..." ) );
		assertEquals( "lib", relativeTo.getText() );
		// Cancel keeps the project
		Display.getDefault().timerExec( 500, () -> click( button( findShell( "Select Project" ), "Cancel" ) ) );
		click( button( shell, "Browse..." ) );
		assertEquals( "lib", relativeTo.getText() );
		blocked( null );
		screenshot( shell, "3-preferences" );
		// relative to a path: Browse chooses a folder, not a project
		button( shell, "Project" ).setSelection( false );
		click( button( shell, "Path" ) );
		// Switching to Path fills the field with the source folder.
		assertEquals( source.getPath(), relativeTo.getText() );
		boolean[] projectList = new boolean[1];
		// Path's Browse opens a folder dialog, possibly a native one; closeDialog returns false
		// because no project list was open.
		Display.getDefault().timerExec( 500, () -> projectList[0] = closeDialog() );
		click( button( shell, "Browse..." ) );
		assertFalse( projectList[0] );
		button( shell, "Path" ).setSelection( false );
		click( button( shell, "Project" ) );
		// The mode goes back to Project with lib, which the stored settings and the relative paths
		// below reflect.
		relativeTo.setText( "lib" );
		click( button( shell, "Next >" ) );

		// the manipulator selection page; Finish writes the model and asks the host to open it
		assertFalse( button( shell, "Source import root name" ).getSelection() );
		screenshot( shell, "4-manipulators" );
		click( button( shell, "Finish" ) );
		// Finish writes the model and closes the dialog.
		assertTrue( shell.isDisposed() );

		File file = new File( m_Workspace, "proj/Sources.ccfm" );
		IPVModel model = ConsulCorePlugin.getDefault().getModelManager().openModel( file.toURI().toURL() );
		IPVElement root = model.getRoot();
		assertEquals( "Sources", root.getName() );
		// The root records which configuration made it under the property config.
		assertEquals( JavaConfiguration.ID, ModelLogic.getPropertyValue( root, "config" ) );
		assertTrue( ModelLogic.getPropertyValue( root, "sourceimport:configuration:settings" ).contains( "<value name=\"RELATIVE_PATH\">lib</value>" ) );
		// Paths are relative to the lib project: from workspace/lib, proj/src becomes ../proj/src.
		// Folders come before files within a level, and build.xml becomes a ps:makefile part of
		// type misc.
		assertEquals( """
				ps:family ../proj/src ps:family
				 ps:component src ps:component srcdir=../proj/src dir=src
				  ps:component app ps:component srcdir=../proj/src/app dir=src/app
				   ps:component util ps:component srcdir=../proj/src/app/util dir=src/app/util
				    ps:part Helper ps:class
				     ps:source Helper.java ps:file file=Helper.java type=impl
				   ps:part Main ps:class
				    ps:source Main.java ps:file file=Main.java type=impl
				  ps:part build ps:makefile
				   ps:source build.xml ps:file file=build.xml type=misc
				""", tree( root, "" ) );
	}

	@Test
	public void showsAnImportThatFails() throws Exception
	{
		File source = new File( m_Workspace, "proj/src" );
		source.mkdirs();
		createPlugin( m_Workspace );
		SourceImportCustomWizard wizard = new SourceImportCustomWizard(
				SourceimportPlugin.getDefault().getConfigurationManager().getConfiguration( JavaConfiguration.ID ) );
		// Unlike the test above, this wizard gets the target project through init.
		wizard.init( Runtime.getWorkbench(), new StructuredSelection( ResourcesPlugin.getWorkspace().getRoot().getProject( "proj" ) ) );
		m_Dialog = new WizardDialog( null, wizard, "test" );
		m_Dialog.setBlockOnOpen( false );
		m_Dialog.open();
		Shell shell = m_Dialog.getShell();
		List<Text> texts = findAll( shell, Text.class, t -> t.isVisible() && t.getEditable() );
		texts.get( 0 ).setText( source.getPath() );
		texts.get( 3 ).setText( "Sources" );
		// The page validates while the model file does not exist yet, so Finish stays enabled.
		flush();
		// a folder takes the model file's place after the page was checked: writing the model fails
		new File( m_Workspace, "proj/Sources.ccfm" ).mkdirs();
		String[] shown = new String[1];
		// The error dialog blocks click, so after 500 ms this runnable reads the first label that
		// has text and presses OK.
		Display.getDefault().timerExec( 500, () -> {
			Shell error = findShell( Messages.SourceImportCustomWizard_1 );
			shown[0] = find( error, Label.class, l -> l.getText().length() > 0 ).getText();
			click( button( error, "OK" ) );
		} );
		click( button( shell, "Finish" ) );
		// The message starts with SourceImportCustomWizard_0 and carries the cause; the wizard
		// dialog is closed even though the import failed.
		assertTrue( shown[0].startsWith( Messages.SourceImportCustomWizard_0 ) && shown[0].contains( "Cannot write model" ), shown[0] );
		assertTrue( shell.isDisposed() );
	}

	/** Closes the dialog open now, a native one with Escape as the user does; true if it was the project list. */
	private static boolean closeDialog()
	{
		boolean projects = false;
		// A project list is an SWT shell and is closed directly; any other dialog open now may be
		// native, so Escape is posted through the display as a real key press and release.
		for ( Shell shell : Display.getDefault().getShells() )
		{
			if ( shell.isVisible() && shell.getText().equals( "Select Project" ) )
			{
				shell.close();
				projects = true;
			}
		}
		Event key = new Event();
		key.type = SWT.KeyDown;
		key.keyCode = SWT.ESC;
		Display.getDefault().post( key );
		key.type = SWT.KeyUp;
		Display.getDefault().post( key );
		return projects;
	}

	private static void select(Tree tree, int index)
	{
		// setSelection raises no event, so the page's selection listener is notified by hand.
		tree.setSelection( tree.getItem( index ) );
		tree.notifyListeners( SWT.Selection, new Event() );
	}

	/** The page's error message, and Next enabled only without one. */
	private void blocked(String message)
	{
		// Validation runs in listeners, so pending events are flushed first; null means no error,
		// and only then is Next enabled.
		flush();
		assertEquals( message, m_Dialog.getCurrentPage().getErrorMessage() );
		assertEquals( message == null, button( m_Dialog.getShell(), "Next >" ).isEnabled() );
	}

	private static String rows(Table table, java.util.function.IntFunction<String> row)
	{
		// Rows joined with "|", for example ".*=false|.java=true|build.xml=true".
		StringBuilder result = new StringBuilder();
		for ( int i = 0; i < table.getItemCount(); i++ )
			result.append( i > 0 ? "|" : "" ).append( row.apply( i ) );
		return result.toString();
	}

	private static Shell findShell(String text)
	{
		// Only visible shells count, matched by their exact title; a missing one fails the test.
		for ( Shell shell : Display.getDefault().getShells() )
		{
			if ( shell.isVisible() && text.equals( shell.getText() ) )
				return shell;
		}
		throw new AssertionError( "No shell " + text );
	}

	/** One line an element: class, visible name, type, the values of its visible properties. */
	private static String tree(IPVElement element, String indent)
	{
		Element e = (Element) element;
		// Each level adds one space of indent, and only properties whose visible flag is set
		// appear, with their first constant, as in "ps:source Main.java ps:file file=Main.java
		// type=impl".
		StringBuilder result = new StringBuilder( indent + e.getKlass() + " " + e.getVName() + " " + e.getType() );
		for ( IPVProperty property : e.getPropertyList() )
		{
			if ( ((com.ps.consul.eclipse.core.model.pv.data.Property) property).visible )
				result.append( " " ).append( property.getName() ).append( "=" ).append( property.getFirstConstant().getContent() );
		}
		result.append( "\n" );
		for ( IPVElement child : e.getChildren() )
			result.append( tree( child, indent + " " ) );
		return result.toString();
	}
}
