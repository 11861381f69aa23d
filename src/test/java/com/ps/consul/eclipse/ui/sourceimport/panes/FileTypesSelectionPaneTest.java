/*
 * Drives the file type table of the import preference page through its real check boxes and cell
 * editors, then checks the page's error message and completeness after each step. Default rows
 * refuse editing and removal, and unchecking every row is an error. Add creates an "undefined" row
 * that is edited cell by cell, and a second checked row with the same pattern is reported. Remove
 * drops only the selected rows that are not defaults. The pane keeps its viewer private, so the
 * test takes it by reflection into m_Viewer. The helpers check, edit and row work on that viewer
 * and flush events, so the page has validated before the next assertion.
 */
package com.ps.consul.eclipse.ui.sourceimport.panes;

import static com.ps.consul.eclipse.ui.sourceimport.UITestSupport.button;
import static com.ps.consul.eclipse.ui.sourceimport.UITestSupport.click;
import static com.ps.consul.eclipse.ui.sourceimport.UITestSupport.find;
import static com.ps.consul.eclipse.ui.sourceimport.UITestSupport.flush;
import static com.ps.consul.eclipse.ui.sourceimport.UITestSupport.screenshot;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ps.consul.eclipse.ui.sourceimport.ISourceImportConstants;
import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.SourceTypeAssociation;
import com.ps.consul.eclipse.ui.sourceimport.SourceimportPlugin;
import com.ps.consul.eclipse.ui.sourceimport.UITestSupport;
import com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider.FiletypeDescValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider.FiletypeEndingValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider.FiletypeFamilyTypeValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider.FiletypeValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.IAssociationList;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.JavaConfiguration;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;
import com.ps.consul.eclipse.ui.sourceimport.wizards.pages.SourceImportPreferenceWizardPage;
import com.ps.consul.eclipse.ui.viewer.consultable.ConsulTableViewer;

import java.io.File;
import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.Arrays;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class FileTypesSelectionPaneTest
{
	@TempDir
	File m_Workspace;

	/**
	 * Set by reflection in the test before any helper runs; every helper reads its table through
	 * it.
	 */
	private CheckboxTableViewer m_Viewer;

	/** Clicks the check box of the element's row. */
	private void check(Object element, boolean checked)
	{
		// Setting the item's state raises no event, so a Selection event with detail CHECK is sent
		// by hand; that is the event a CheckboxTableViewer turns into a check state change, as for
		// a user click.
		TableItem item = (TableItem) m_Viewer.testFindItem( element );
		item.setChecked( checked );
		Event event = new Event();
		event.detail = SWT.CHECK;
		event.item = item;
		m_Viewer.getTable().notifyListeners( SWT.Selection, event );
		flush();
	}

	/** Edits the cell as the user does: the cell editor opens, a value is typed or chosen, Enter applies it. */
	private String[] edit(Object element, int column, String value)
	{
		m_Viewer.editElement( element, column );
		flush();
		String[] items = null;
		Control editor;
		if ( column < 2 )
		{
			// The open cell editor is expected to be the only Text inside the table, so the first
			// match is taken.
			Text text = find( m_Viewer.getTable(), Text.class, t -> true );
			text.setText( value );
			editor = text;
		}
		else
		{
			CCombo combo = find( m_Viewer.getTable(), CCombo.class, c -> true );
			items = combo.getItems();
			combo.select( Arrays.asList( items ).indexOf( value ) );
			editor = combo;
		}
		editor.notifyListeners( SWT.DefaultSelection, new Event() );
		flush();
		return items;
	}

	private String[] row(Object element)
	{
		TableItem item = (TableItem) m_Viewer.testFindItem( element );
		// The four cell texts followed by the check state, for example "Text notes, .txt,
		// ps:object, misc, true" once the added row is edited.
		return new String[] { item.getText( 0 ), item.getText( 1 ), item.getText( 2 ), item.getText( 3 ), "" + item.getChecked() };
	}

	@Test
	public void addEditValidateAndRemoveAssociations() throws Exception
	{
		SourceimportPlugin plugin = UITestSupport.createPlugin( m_Workspace );
		SourceImportWizardConfiguration config = plugin.getConfigurationManager().getConfiguration( JavaConfiguration.ID );
		// Set in the store before the page is built, so the page opens with absolute paths.
		plugin.getPreferenceStore().setValue( ISourceImportConstants.getKey( config, ISourceImportConstants.RELATIVE_TO ), "absolute" );
		SourceImportPreferenceWizardPage page = new SourceImportPreferenceWizardPage( config );
		// A bare wizard that hosts only this page; finishing does nothing.
		Wizard wizard = new Wizard()
		{
			public boolean performFinish()
			{
				return true;
			}
		};
		wizard.addPage( page );
		WizardDialog dialog = new WizardDialog( null, wizard );
		dialog.setBlockOnOpen( false );
		dialog.open();
		flush();
		FileTypesSelectionPane pane = find( dialog.getShell(), FileTypesSelectionPane.class, p -> true );
		// The pane exposes no accessor for its viewer, so the private field is read by reflection.
		Field field = FileTypesSelectionPane.class.getDeclaredField( "m_Viewer" );
		field.setAccessible( true );
		m_Viewer = (CheckboxTableViewer) ((ConsulTableViewer) field.get( pane )).getViewer();
		IAssociationList list = config.getAssociationList();
		// .java and build.xml are default rows of the Java configuration, both checked at the
		// start.
		SourceTypeAssociation java = list.get( ".java" ), ant = list.get( "build.xml" );

		String[] headers = Arrays.stream( m_Viewer.getTable().getColumns() ).map( TableColumn::getText ).toArray( String[]::new );
		assertEquals( Arrays.asList( new FiletypeDescValueProvider().getLabel(), new FiletypeEndingValueProvider().getLabel(),
				new FiletypeFamilyTypeValueProvider().getLabel(), new FiletypeValueProvider().getLabel() ), Arrays.asList( headers ) );
		// Columns 1 to 4 skip the description, so the test does not depend on its wording.
		assertEquals( "[.java, ps:class, impl, true]", Arrays.toString( Arrays.copyOfRange( row( java ), 1, 5 ) ) );
		// The catch-all .* row starts unchecked.
		assertEquals( "false", row( list.get( ".*" ) )[4] );
		screenshot( dialog.getShell(), "filetypes-initial" );

		// default rows: not editable, not removable
		m_Viewer.setSelection( new StructuredSelection( java ) );
		// With a default row selected, Remove is disabled, and editElement opens no cell editor.
		assertFalse( button( dialog.getShell(), Messages.FileTypesSelectionPane_8 ).isEnabled() );
		m_Viewer.editElement( java, 1 );
		assertFalse( m_Viewer.isCellEditorActive() );

		// nothing checked
		check( java, false );
		check( ant, false );
		assertEquals( Messages.FileTypesSelectionPane_10, page.getErrorMessage() );
		assertFalse( page.isPageComplete() );

		// add, then edit the four cells of the new row
		click( button( dialog.getShell(), Messages.FileTypesSelectionPane_6 ) );
		// A new row is found by the pattern "undefined" that all four of its cells start with; it
		// starts checked, which clears the error at once.
		SourceTypeAssociation text = list.get( "undefined" );
		assertEquals( "[undefined, undefined, undefined, undefined, true]", Arrays.toString( row( text ) ) );
		assertNull( page.getErrorMessage() );
		assertTrue( page.isPageComplete() );
		edit( text, 0, "Text notes" );
		edit( text, 1, ".txt" );
		String[] types = edit( text, 2, "ps:object" );
		String[] fileTypes = edit( text, 3, "misc" );
		// The combos' order is not part of the check, so both item lists are sorted before
		// comparing.
		Arrays.sort( types );
		Arrays.sort( fileTypes );
		assertEquals( "[ps:class, ps:makefile, ps:object][app, def, impl, misc, undefined]",
				Arrays.toString( types ) + Arrays.toString( fileTypes ) );
		assertEquals( "[Text notes, .txt, ps:object, misc, true]", Arrays.toString( row( text ) ) );
		// Editing the ending re-keys the association: list.get(".txt") returns the same object,
		// and it stays checked.
		assertTrue( list.get( ".txt" ) == text && list.isCheckedAssociation( text ) );
		screenshot( dialog.getShell(), "filetypes-edited" );

		// a second checked row with the same pattern
		check( java, true );
		click( button( dialog.getShell(), Messages.FileTypesSelectionPane_6 ) );
		SourceTypeAssociation other = list.get( "undefined" );
		// The second row is unchecked while it takes the pattern .txt, so the clash shows only
		// when it is checked again; the message names the new row first and the existing one
		// second.
		check( other, false );
		edit( other, 0, "Other notes" );
		edit( other, 1, ".txt" );
		check( other, true );
		assertEquals( MessageFormat.format( Messages.FileTypesSelectionPane_associationFound, "Other notes", "Text notes" ),
				page.getErrorMessage() );
		assertFalse( page.isPageComplete() );
		screenshot( dialog.getShell(), "filetypes-duplicate" );
		// Only checked rows clash: unchecking the duplicate clears the error and completes the
		// page.
		check( other, false );
		assertNull( page.getErrorMessage() );
		assertTrue( page.isPageComplete() );

		// remove drops the selected rows that are not defaults
		m_Viewer.setSelection( new StructuredSelection( new Object[] { java, other } ) );
		click( button( dialog.getShell(), Messages.FileTypesSelectionPane_8 ) );
		assertEquals( Arrays.asList( list.get( ".*" ), java, ant, text ), Arrays.asList( list.getAssociations().toArray() ) );
		assertEquals( 4, m_Viewer.getTable().getItemCount() );
		assertTrue( page.isPageComplete() );
		// The dialog was opened without blocking, so the test closes it itself.
		dialog.close();
	}
}
