/*
 * Tests SourceImportCompareProvider end to end. importModel runs ImportRunner as the import
 * wizard's Finish does, creating m.ccfm in project p. changeFolder then alters the source folder,
 * and the provider loads the model as the left side and scans the folder again for the right side.
 * That happens either directly through initializeDefaults or through the update wizard in
 * initialize. The tests cover which elements appear and which keep their IDs, the configuration
 * restored from the model, each relative path mode, the error cases, and a source folder that has
 * moved. Dialog steps are scheduled with whenOpen before the blocking call, and what they see goes
 * into m_Seen.
 */
package com.ps.consul.eclipse.ui.sourceimport.compare;

import static com.ps.consul.eclipse.ui.sourceimport.UITestSupport.button;
import static com.ps.consul.eclipse.ui.sourceimport.UITestSupport.click;
import static com.ps.consul.eclipse.ui.sourceimport.UITestSupport.find;
import static com.ps.consul.eclipse.ui.sourceimport.UITestSupport.findAll;
import static com.ps.consul.eclipse.ui.sourceimport.UITestSupport.screenshot;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ps.consul.eclipse.core.IModelManager;
import com.ps.consul.eclipse.core.ModelLogic;
import com.ps.consul.eclipse.core.model.IPVElement;
import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.core.model.pv.data.Element;
import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.SourceTypeAssociation;
import com.ps.consul.eclipse.ui.sourceimport.SourceimportPlugin;
import com.ps.consul.eclipse.ui.sourceimport.UITestSupport;
import com.ps.consul.eclipse.ui.sourceimport.internal.ImportRunner;
import com.ps.consul.eclipse.ui.sourceimport.internal.OpenModelListener;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.JavaConfiguration;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;
import com.ps.xml.ID;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.FileEditorInput;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SourceImportCompareProviderTest
{
	/**
	 * Holds the workspace "ws" and the source folders of each test.
	 */
	@TempDir
	File m_Temp;

	/**
	 * Dialog callbacks run inside timer events, so they record texts and failures here; the test
	 * checks the list after the blocking call returns.
	 */
	private final List<String> m_Seen = new ArrayList<String>();

	/**
	 * Parent folders are created for nested names such as "sub/C.java"; every file gets a small
	 * class body.
	 */
	private File folder(String path, String... files) throws Exception
	{
		File folder = new File( m_Temp, path );
		folder.mkdirs();
		for ( String f : files )
		{
			new File( folder, f ).getParentFile().mkdirs();
			Files.writeString( new File( folder, f ).toPath(), "class X {}" );
		}
		return folder;
	}

	/** The import as Finish of the import wizard runs it, with the settings that the change gives. */
	private IFile importModel(File src, Consumer<SourceImportWizardConfiguration> change) throws Exception
	{
		// The host is started on ws at every call, so a test that imports several times starts it
		// once per import.
		UITestSupport.createPlugin( new File( m_Temp, "ws" ) );
		new File( m_Temp, "ws/p" ).mkdirs();
		SourceImportWizardConfiguration config = SourceimportPlugin.getDefault().getConfigurationManager()
				.getConfiguration( JavaConfiguration.ID );
		change.accept( config );
		// The model is named "M" and stored as m.ccfm in project p, imported from the folder's
		// absolute path.
		ImportRunner runner = new ImportRunner( config, ResourcesPlugin.getWorkspace().getRoot().getProject( "p" ), "M",
				"m.ccfm", new Path( src.getAbsolutePath() ) );
		runner.setOpenModelListener( new OpenModelListener() );
		runner.run( new NullProgressMonitor() );
		// The model file is looked up as the workspace resource at ws/p/m.ccfm.
		return (IFile) ModelLogic.getModelResource( modelURL() );
	}

	private URL modelURL() throws Exception
	{
		return new File( m_Temp, "ws/p/m.ccfm" ).toURI().toURL();
	}

	private static IPVElement named(IPVModel model, String vname)
	{
		// Returns the first element with that visible name, or null when none has it.
		for ( IPVElement e : model.getElementList() )
			if ( ((Element) e).getVName().equals( vname ) )
				return e;
		return null;
	}

	/** The folder as imported (A, B, sub/C), then changed: D added, B removed, sub emptied. */
	private static void changeFolder(File src) throws Exception
	{
		// sub stays on disk but becomes empty, which the update must hide.
		Files.writeString( new File( src, "D.java" ).toPath(), "class D {}" );
		new File( src, "B.java" ).delete();
		new File( src, "sub/C.java" ).delete();
	}

	private void checkUpdate(SourceImportCompareProvider provider, File src)
	{
		// left is the model as imported; right is the new scan of the changed folder.
		IPVModel left = provider.getLeftModel(), right = provider.getRightModel();
		for ( String vname : new String[] { "A", "A.java", "B", "B.java", "sub", "C" } )
			assertTrue( named( left, vname ) != null, vname );
		assertTrue( named( right, "D" ) != null && named( right, "D.java" ) != null );
		assertNull( named( right, "B" ) );
		assertNull( named( right, "B.java" ) );
		// Hiding of empty folders is never switched off in these tests, so the emptied folder must
		// not appear.
		assertNull( named( right, "sub" ), "emptied folder is hidden" );
		// Unchanged files, the source folder and the root keep the IDs they had in the saved
		// model.
		for ( String vname : new String[] { "A", "A.java", "src" } )
			assertEquals( named( left, vname ).getID(), named( right, vname ).getID(), vname );
		assertEquals( left.getRoot().getID(), right.getRoot().getID() );
		// The left side is labelled with the model name, the right side with the folder's absolute
		// path.
		assertEquals( "M", provider.getLeftLabel() );
		assertEquals( src.getAbsolutePath(), provider.getRightLabel() );
	}

	@Test
	public void updateFromChangedFolderWithoutDialog() throws Exception
	{
		File src = folder( "src", "A.java", "B.java", "sub/C.java" );
		// .txt is added checked and then unchecked, so the saved configuration must keep both its
		// description and its unchecked state.
		SourceTypeAssociation txt = new SourceTypeAssociation( ".txt", "ps:object", "misc", "Text" );
		IFile modelFile = importModel( src, c -> {
			c.getAssociationList().add( txt, true );
			c.getAssociationList().removeCheckedAssociation( txt );
			c.setExcludePattern( ".*Z.*" );
			c.setUseSorting( false );
			c.setRelativePathsMode( "absolute" );
		} );
		SourceImportCompareProvider provider = new SourceImportCompareProvider();
		changeFolder( src );
		// No wizard here: the settings come from the saved model as they are.
		provider.initializeDefaults( modelFile );
		checkUpdate( provider, src );

		// The configuration read back from the model must match every setting made in importModel;
		// hideMTComponents was left at its default, true.
		SourceImportWizardConfiguration config = provider.getConfiguration( provider.getLeftModel() );
		assertEquals( "Text", config.getAssociationList().get( ".txt" ).getDescription() );
		assertFalse( config.getAssociationList().isCheckedAssociation( txt ) );
		assertTrue( config.getAssociationList().isCheckedAssociation( config.getAssociationList().get( ".java" ) ) );
		assertEquals( ".*Z.*", config.getExcludePattern() );
		assertFalse( config.useSorting() );
		assertTrue( config.hideMTComponents() );
		assertEquals( "absolute", config.getRelativePathsMode() );

		((Element) provider.getLeftModel().getRoot()).setName( "Saved" );
		provider.saveLeftModel();
		assertEquals( "Saved", IModelManager.safe.openModel( modelURL() ).getRoot().getName() );
		IPVModel right = provider.getRightModel();
		// The model object is kept in a local so that, after disposal, the provider holds no right
		// model and that object has an empty element list.
		provider.disposeRight();
		assertNull( provider.getRightModel() );
		assertTrue( right.getElementList().isEmpty() );
	}

	@Test
	public void sourceFolderIsFoundForEachRelativeMode() throws Exception
	{
		String a = new File( m_Temp, "a" ).getPath();
		// Each row is mode, relative path and folder. workspace and project put the folder in the
		// workspace at ws/p/src; absolute and path put it outside at a/p/src, with path relative
		// to folder a.
		String[][] cases = { { "absolute", "", "a/p/src" }, { "workspace", "", "ws/p/src" }, { "project", "p", "ws/p/src" },
				{ "path", a, "a/p/src" } };
		for ( String[] c : cases )
		{
			File src = folder( c[2], "A.java" );
			importModel( src, config -> {
				config.setRelativePathsMode( c[0] );
				config.setRelativePath( c[1] );
			} );
			IPVModel model = IModelManager.safe.openModel( modelURL() );
			SourceImportWizardConfiguration config = new SourceImportCompareProvider().getConfiguration( model );
			assertEquals( c[0], config.getRelativePathsMode() );
			assertEquals( c[1], config.getRelativePath() );
			// From the mode and path saved in the model, the provider must rebuild the folder's
			// absolute path as the import root.
			assertEquals( src.getAbsolutePath(), config.getValue( "import:scm:rootpath" ), c[0] );
		}
	}

	/** Runs the steps on the dialog of that type once the code under test has opened it (modal); looks for 5 s. */
	private void whenOpen(Class<?> type, Consumer<Shell> steps, int tries)
	{
		// timerExec runs on the UI thread while the code under test waits in its modal loop; 50 ms
		// for each of up to 100 tries gives the 5 seconds.
		Display.getDefault().timerExec( 50, () -> {
			for ( Shell shell : Display.getDefault().getShells() )
			{
				// A JFace dialog stores itself as its shell's data, so the type test picks the
				// dialog by class; invisible shells are skipped until shown.
				if ( type.isInstance( shell.getData() ) && shell.isVisible() )
				{
					try
					{
						steps.accept( shell );
					}
					catch ( Throwable t )
					{
						// The shell is closed after a failure so that the modal call returns and
						// the test can report m_Seen instead of hanging.
						m_Seen.add( "failed: " + t );
						shell.close();
					}
					// Only the first matching shell is handled, and no further try is scheduled.
					return;
				}
			}
			// No such dialog yet: the check is scheduled again with one try fewer.
			if ( tries > 0 )
				whenOpen( type, steps, tries - 1 );
		} );
	}

	@Test
	public void errorsOfModelAndFolder() throws Exception
	{
		File src = folder( "src", "A.java" );
		// The model is opened and closed once so that its ID is known for the checks that it gets
		// closed again.
		IFile modelFile = importModel( src, c -> c.setRelativePathsMode( "absolute" ) );
		IPVModel model = IModelManager.safe.openModel( modelURL() );
		IModelManager.safe.closeModel( model );
		// each failure closes the model that it opened
		Runnable closed = () -> assertNull( IModelManager.safe.getModelUrl( model.getID() ), "model closed" );
		// The file is deleted first because File.delete removes a folder only when it is empty.
		new File( src, "A.java" ).delete();
		src.delete();
		Exception e = assertThrows( CoreException.class, () -> new SourceImportCompareProvider().initializeDefaults( modelFile ) );
		// With the folder gone, initializeDefaults fails with a message naming the folder's
		// absolute path.
		assertEquals( "Sourcefolder '" + src.getAbsolutePath() + "' could not be found in filesystem.", e.getMessage() );
		closed.run();

		// Without the root's properties, the model carries none of the import settings, and the
		// rewritten file yields message _8.
		model.getRoot().getPropertyList().clear();
		IModelManager.safe.importModel( model, modelURL(), null );
		e = assertThrows( CoreException.class, () -> new SourceImportCompareProvider().initializeDefaults( modelFile ) );
		assertEquals( Messages.SourceImportCompareProvider_8, e.getMessage() );
		closed.run();
		// through the dialog: the error is shown, nothing is initialized, no shell is left behind
		int shells = Display.getDefault().getShells().length;
		Consumer<Shell> shown = error -> {
			m_Seen.add( find( error, Label.class, l -> l.getText().startsWith( "The model" ) ).getText() );
			error.close();
		};
		// Scheduled before initialize, which blocks in the modal error dialog until shown closes
		// it.
		whenOpen( MessageDialog.class, shown, 100 );
		assertFalse( new SourceImportCompareProvider().initialize( new FileEditorInput( modelFile ) ) );
		closed.run();

		// Text that is not a model makes the file unreadable as one, giving message _6.
		Files.writeString( new File( m_Temp, "ws/p/m.ccfm" ).toPath(), "no model" );
		e = assertThrows( CoreException.class, () -> new SourceImportCompareProvider().initializeDefaults( modelFile ) );
		assertEquals( Messages.SourceImportCompareProvider_6, e.getMessage() );
		whenOpen( MessageDialog.class, shown, 100 );
		assertFalse( new SourceImportCompareProvider().initialize( new FileEditorInput( modelFile ) ) );
		// Each dialog showed the same message as the matching exception, in the order of the two
		// failures.
		assertEquals( List.of( Messages.SourceImportCompareProvider_8, Messages.SourceImportCompareProvider_6 ), m_Seen );
		assertEquals( shells, Display.getDefault().getShells().length );
	}

	@Test
	public void updateThroughTheWizardDialog() throws Exception
	{
		File src = folder( "src", "A.java", "B.java", "sub/C.java" );
		// Sorting is switched off so that the wizard must show the saved settings: hide on, sort
		// off.
		IFile modelFile = importModel( src, c -> c.setUseSorting( false ) );
		changeFolder( src );
		SourceImportCompareProvider provider = new SourceImportCompareProvider();
		whenOpen( WizardDialog.class, shell -> {
			m_Seen.add( shell.getText() );
			// find throws unless exactly one visible text field shows the source folder; a throw
			// lands in m_Seen and closes the wizard.
			find( shell, Text.class, t -> t.getText().equals( src.getAbsolutePath() ) );
			m_Seen.add( button( shell, "Hide empty folders" ).getSelection() + " " + button( shell, "Sort elements by name" ).getSelection() );
			screenshot( shell, "update-source" );
			// The wizard is walked page by page to Finish, with a screenshot of each page.
			click( button( shell, "Next >" ) );
			screenshot( shell, "update-filetypes" );
			click( button( shell, "Next >" ) );
			screenshot( shell, "update-manipulators" );
			click( button( shell, "Next >" ) );
			screenshot( shell, "update-manipulator-page" );
			click( button( shell, "Finish" ) );
		}, 100 );
		assertTrue( provider.initialize( new FileEditorInput( modelFile ) ) );
		// The wizard title names the model by its workspace path.
		assertEquals( List.of( "Update '/p/m.ccfm'", "true false" ), m_Seen );
		checkUpdate( provider, src );
		ID id = provider.getLeftModel().getID();
		// The ID is kept to check below that the cancelled run closes the model it opened.
		provider.disposeLeft();
		provider.disposeRight();

		SourceImportCompareProvider cancelled = new SourceImportCompareProvider();
		whenOpen( WizardDialog.class, shell -> click( button( shell, "Cancel" ) ), 100 );
		// Cancel makes initialize return false, records nothing more in m_Seen, and leaves the
		// model closed.
		assertFalse( cancelled.initialize( new FileEditorInput( modelFile ) ) );
		assertEquals( 2, m_Seen.size(), m_Seen.toString() );
		assertNull( IModelManager.safe.getModelUrl( id ), "model closed" );
	}

	@Test
	public void relativeBasePathFollowsMovedFolder() throws Exception
	{
		// The folder lies at p/src below base folder a, so the model stores the path p/src
		// relative to a.
		File src = folder( "a/p/src", "A.java" );
		IFile modelFile = importModel( src, c -> {
			c.setRelativePathsMode( "path" );
			c.setRelativePath( new File( m_Temp, "a" ).getPath() );
		} );
		// moved is the same p/src tree below b, with E.java added; other ends in q/src and cannot
		// match the stored p/src.
		File moved = folder( "b/p/src", "A.java", "E.java" ), other = folder( "b/q/src", "A.java" );
		SourceImportCompareProvider provider = new SourceImportCompareProvider();
		whenOpen( WizardDialog.class, shell -> {
			Text path = find( shell, Text.class, t -> t.getText().equals( src.getAbsolutePath() ) );
			path.setText( other.getAbsolutePath() );
			// Finish with other must open a modal error, so its handler is queued before the
			// click. Once that error is closed, the same wizard takes the moved folder.
			whenOpen( MessageDialog.class, error -> {
				m_Seen.add( findAll( error, Label.class, l -> l.getText().contains( "src" ) ).get( 0 ).getText() );
				screenshot( error, "update-refused" );
				error.close();
			}, 100 );
			click( button( shell, "Finish" ) );
			path.setText( moved.getAbsolutePath() );
			click( button( shell, "Finish" ) );
		}, 100 );
		assertTrue( provider.initialize( new FileEditorInput( modelFile ) ) );
		// Only the refusal naming p/src was seen; the moved folder was accepted without a message.
		assertEquals( List.of( MessageFormat.format( Messages.SourceImportCompareProvider_4, "p/src" ) ), m_Seen );
		IPVModel left = provider.getLeftModel(), right = provider.getRightModel();
		assertEquals( moved.getAbsolutePath(), provider.getRightLabel() );
		assertEquals( named( left, "A" ).getID(), named( right, "A" ).getID() );
		assertTrue( named( right, "E" ) != null );
		// The new base path is b, the folder that the stored p/src hangs below in the moved
		// location.
		assertEquals( new File( m_Temp, "b" ).getPath(), provider.getConfiguration( right ).getRelativePath() );
	}
}
