/*
 * Shows the wizard configuration's source type associations in a checkbox table and keeps the
 * configuration's checked set in step with the check marks. Add and remove buttons change the
 * configuration's association list. Each of these changes then calls fireModifyListeners so that
 * owners re-check validity. The remove button is enabled only while the selection holds at least
 * one non-default association. isValid accepts the page only when at least one row is checked and
 * no two checked rows share a file ending. The configuration must be assigned before createControl
 * runs, because building the table, its listeners and its check marks all read from it.
 */
package com.ps.consul.eclipse.ui.sourceimport.panes;

import com.ps.consul.eclipse.core.IValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.SourceTypeAssociation;
import com.ps.consul.eclipse.ui.sourceimport.panes.celleditors.SourceImportPreferencesCellEditorAdapterProvider;
import com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider.FiletypeDescValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider.FiletypeEndingValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider.FiletypeFamilyTypeValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider.FiletypeValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;
import com.ps.consul.eclipse.ui.viewer.comparators.ConsulComparator;
import com.ps.consul.eclipse.ui.viewer.consultable.ColumnDescriptor;
import com.ps.consul.eclipse.ui.viewer.consultable.ConsulTableViewer;
import com.ps.consul.eclipse.ui.viewer.consultable.columnlayouting.ColumnManager;
import com.ps.consul.eclipse.ui.viewer.ktable.KCheckBoxTableViewer;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Pane, das die Filetypes (SourceTypeAssociations), die beim Import geparst 
 * werden sollen selektiert.
 *
 */
public class FileTypesSelectionPane extends ChangableItemPane {

    /**
     * Created in createFiletypesTable and null before then, which is why updateSelectionButtons
     * checks it for null.
     */
    private ConsulTableViewer           m_Viewer;
    
    /**
     * Null until addButtons runs. Its enabled state is recomputed by updateSelectionButtons on
     * every selection or check change.
     */
    private Button                          m_RemoveMappingBtn               = null;
    
    
    /**
     * The same provider instances are used both as the table's columns and as the keys for
     * ColumnManager.getColumnDescriptor, so later lookups must pass these exact objects.
     */
    private FiletypeDescValueProvider       m_FiletypeDescValueProvider      = new FiletypeDescValueProvider();
    private FiletypeEndingValueProvider     m_FiletypeEndingValueProvider    = new FiletypeEndingValueProvider();
    private FiletypeFamilyTypeValueProvider m_FiletypeFamilyTypeValueProvider = new FiletypeFamilyTypeValueProvider();
    private FiletypeValueProvider           m_FiletypeValueProvider          = new FiletypeValueProvider();

    /**
     * Field initializers run in textual order, so the four providers above are already assigned
     * when this array is built. Moving this declaration above them would put nulls into the array.
     */
    private IValueProvider[]                m_VProvs = {m_FiletypeDescValueProvider,
                                                                            m_FiletypeEndingValueProvider,
                                                                            m_FiletypeFamilyTypeValueProvider,
                                                                            m_FiletypeValueProvider};
    
    /**
     * Assigned in the constructor before createControl, and read by all listeners and by the table
     * setup.
     */
    private SourceImportWizardConfiguration m_Configuration = null;
    
    
    /**
     * Mirrors each checkbox toggle into the configuration's checked-association set, so the
     * configuration, not only the viewer, records what is checked.
     */
    private class CheckStateChangedListener implements ICheckStateListener {

        /**
         * {@inheritDoc}
         */
        public void checkStateChanged( CheckStateChangedEvent event ) {
            // Rows that are not associations are ignored and do not notify listeners.
            if ( !(event.getElement() instanceof SourceTypeAssociation) )
                return;

            SourceTypeAssociation association = 
                (SourceTypeAssociation)event.getElement();

            if ( event.getChecked() )
                m_Configuration.getAssociationList().addCheckedAssociation( association );
            else
                m_Configuration.getAssociationList().removeCheckedAssociation( association );

            // Notifies owners so they can re-run isValid after the checked set changes.
            fireModifyListeners();
        } // checkStateChanged
        
    } // inner class CheckStateChangedListener

    
    /**
     * Keeps the remove button's enabled state in step with the row selection.
     */
    private class SelectionChangedListener implements ISelectionChangedListener {

        /**
         * {@inheritDoc}
         */
        public void selectionChanged( SelectionChangedEvent event ) {
            updateSelectionButtons();
        } // selectionChanged
        
    } // inner class SelectionChangedListener
    
    
    
    /**
     * "Neue Zuordnung hinzufuegen" - ButtonListener. Ertzeugt eine neue 
     * Zuordnung mit Default-Werten ('undefined') und fuegt diese in die 
     * Konfiguration und in die Viewer-Tabelle ein.
     */
    private class AddMappingButtonListener implements SelectionListener {

        /**
         * {@inheritDoc}
         */
        public void widgetDefaultSelected( SelectionEvent e ) {
            // Default selection, such as pressing Enter on the button, is handled the same way as
            // a click.
            widgetSelected( e );
        } // widgetDefaultSelected

        /**
         * {@inheritDoc}
         */
        public void widgetSelected( SelectionEvent e ) {

            // All four values are the literal "undefined". The user is expected to edit them in
            // the table through the cell editors.
            SourceTypeAssociation association = 
                new SourceTypeAssociation( "undefined",
                                           "undefined",
                                           "undefined",
                                           "undefined" );

            // Assoziation der Konfiguration hinzufuegen
            m_Configuration.getAssociationList().add( association, true );

            // gleich checked machen
            m_Configuration.getAssociationList().addCheckedAssociation( association );
            // Reapplies all check marks from the configuration, so the new row appears checked
            // together with the existing ones.
            m_Viewer.setCheckedElements( m_Configuration.getAssociationList().getCheckedAssociations().toArray() );

            // The configuration list was changed directly, so the viewer must be refreshed to show
            // the new row.
            m_Viewer.refreshView();
            
            fireModifyListeners();
            
        } // widgetSelected
        
    } // inner class AddMappingButtonListener

    
    
    /**
     * "Zuordnung entfernen" - ButtonListener. Entfernt die aktuell ausgewaehlten 
     * Zuordnungen, die keine Default-Zuordnungen sind, aus der Konfiguration 
     * und Viewer-Tabelle.
     *  
     */
    private class RemoveMappingButtonListener implements SelectionListener {

        /**
         * {@inheritDoc}
         */
        public void widgetDefaultSelected( SelectionEvent e ) {
            widgetSelected( e );
        }

        /**
         * {@inheritDoc}
         */
        public void widgetSelected( SelectionEvent e ) {

            // Several rows can be selected because the table is created with SWT.MULTI, so every
            // selected element is visited.
            ISelection selection = m_Viewer.getViewer().getSelection();

            if ( selection instanceof IStructuredSelection  ) {
                IStructuredSelection strucSel = (IStructuredSelection)selection;
                Iterator<?> iter = strucSel.iterator();
                SourceTypeAssociation sta;
                Object obj;
                while ( iter.hasNext() ) {
                    obj = iter.next();
                    if ( obj instanceof SourceTypeAssociation ) {
                        sta = (SourceTypeAssociation)obj;
                        
                        // Default associations are silently kept. For example, a selection of one
                        // default row and one custom row removes only the custom one.
                        if ( !m_Configuration.getAssociationList().isDefaultAssociation( sta ) )
                            m_Configuration.getAssociationList().remove( sta );
                    }
                }
            }

            // Check marks are resynced from the configuration after removal, so the viewer matches
            // the configuration's checked set.
            m_Viewer.setCheckedElements( m_Configuration.getAssociationList().getCheckedAssociations().toArray() );

            m_Viewer.refreshView();
            
            fireModifyListeners();

        } // widgetSelected
        
    } // inner class RemoveMappingButtonListener
    
    
    
    /**
     * Ein PseudoComparator der immer ausgibt, dass beide Argumente gleich 
     * sind.
     * So muessen wir nicht fuer jeden nicht darzustellenden Spalte den 
     * Comparator null setzen.
     */
    private class InactiveComparator implements ConsulComparator {

        /**
         * {@inheritDoc}
         */
        public int compare( Object o1, Object o2, boolean reverse ) {
            // Always reports equality, so clicking a column header leaves the row order unchanged.
            return 0;
        }

        /**
         * {@inheritDoc}
         */
        public int compare( Object o1, Object o2 ) {
            return 0;
        }

    } // inner class InactiveComparator 
    
    
    
    /**
     * Konstruktor.
     * @param parent Parent.
     * @param configuration Konfiguration des Wizards.
     */
    public FileTypesSelectionPane( Composite parent, SourceImportWizardConfiguration configuration ) {
        // The configuration is stored before createControl because the table input and the initial
        // check marks come from it.
        super( parent, SWT.NONE );
        m_Configuration = configuration;
        createControl();
    } // FileTypesSelectionPane

    
    /**
     * Erzeugt das Control.
     */
    private void createControl() {
        // The order below matters: the table must exist before check marks are set, and both the
        // viewer and the remove button must exist before updateSelectionButtons can do anything.
        setLayout( new GridLayout( 1, true ) );
        
        Group ftSelectionGroup = new Group( this, SWT.NONE );
        ftSelectionGroup.setLayout( new GridLayout( 1, false ) );
        ftSelectionGroup.setText( Messages.FileTypesSelectionPane_4 );
        ftSelectionGroup.setToolTipText( Messages.FileTypesSelectionPane_5 );
        ftSelectionGroup.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true ) );
        
        createFiletypesTable( ftSelectionGroup );
        setCheckedAssociations();

        addButtons( ftSelectionGroup );
        
        fireModifyListeners();
        
    } // createControl
    
    
    
    /**
     * Erzeugt die Tabelle, die die FileTypes selektieren kann.
     */
    private void createFiletypesTable( Composite parent ) {

        ColumnManager colMan = new ColumnManager( null ); // kein PEC
        // SWT.MULTI allows a selection of several rows, which both the remove listener and
        // updateSelectionButtons iterate over.
        m_Viewer = new ConsulTableViewer( parent,
                                          colMan,
                                          SWT.MULTI | SWT.V_SCROLL | SWT.BORDER | SWT.H_SCROLL | SWT.FULL_SELECTION,
                                          2 );
        m_Viewer.setCellEditorAdapterProvider( new SourceImportPreferencesCellEditorAdapterProvider( m_Configuration ) );
        // The input is the configuration's association collection. The add and remove listeners
        // change the configuration and then call refreshView instead of setting a new input.
        m_Viewer.setInput( m_Configuration.getAssociationList().getAssociations() );
        
        ( (KCheckBoxTableViewer)m_Viewer.getViewer() ).addCheckStateListener( new CheckStateChangedListener() );
        // Selection changes recompute whether the remove button is enabled.
        m_Viewer.getViewer().addSelectionChangedListener( new SelectionChangedListener() );
               
        ( (KCheckBoxTableViewer)m_Viewer.getViewer() ).addCheckStateListener( new ICheckStateListener() {

                // A second check-state listener that runs in addition to
                // CheckStateChangedListener. It only recomputes the remove button's enabled state.
                public void checkStateChanged( CheckStateChangedEvent event ) 
                { updateSelectionButtons(); }
                
            } );

        
        // Sortierung der Spalten verhindern
        colMan.getColumnDescriptor( m_FiletypeDescValueProvider ).columnComparator = new InactiveComparator(); 
        // Every column gets its own InactiveComparator, so no column can sort the rows.
        colMan.getColumnDescriptor( m_FiletypeEndingValueProvider ).columnComparator = new InactiveComparator();
        colMan.getColumnDescriptor( m_FiletypeFamilyTypeValueProvider ).columnComparator = new InactiveComparator();
        colMan.getColumnDescriptor( m_FiletypeValueProvider ).columnComparator = new InactiveComparator();
        // Column weights are set on the descriptors before setAvailableColumns hands the columns
        // to the manager.
        setColumnLayout( colMan );
        colMan.setAvailableColumns( m_VProvs );
        
    } // createFiletypesTable

    
    /**
     * Setzt das Layout, also die Breite der Spalten.
     */
    private void setColumnLayout( ColumnManager colMan ) {
        ColumnDescriptor colDesc = colMan.getColumnDescriptor( m_FiletypeDescValueProvider );
        // The weights 34, 22, 22 and 22 add up to 100, so the description column gets about a
        // third of the width and the other three share the rest equally.
        colDesc.weight = 34;
        
        colDesc = colMan.getColumnDescriptor( m_FiletypeEndingValueProvider );
        colDesc.weight = 22;
        
        colDesc = colMan.getColumnDescriptor( m_FiletypeFamilyTypeValueProvider );
        colDesc.weight = 22;
        
        colDesc = colMan.getColumnDescriptor( m_FiletypeValueProvider );
        colDesc.weight = 22;
        
    } // setColumnLayout
    

    
    /**
     * Setzt die vorher ausgewaehlten Assoziationen in der Tabelle auf checked.
     */
    private void setCheckedAssociations()
    {
        // Restores the check marks that the configuration already holds, for example from an
        // earlier visit to this page.
        Collection<SourceTypeAssociation> checkedAssociations = m_Configuration.getAssociationList().getCheckedAssociations();
        m_Viewer.setCheckedElements( checkedAssociations.toArray() );

    } // setCheckedAssociations


    
    /**
     * Setzt die Buttons hinzu.
     */
    private void addButtons( Composite parent ) {
        
        Composite buttons = new Composite( parent, SWT.NONE );
        // Two columns place the add and remove buttons side by side. A zero margin lines them up
        // with the table's edge.
        GridLayout lay = new GridLayout( 2, false );
        lay.marginWidth = 0;
        buttons.setLayout( lay );
        buttons.setLayoutData( new GridData( SWT.FILL, SWT.NONE, true, false ) );
        
        Button addMappingBtn = new Button( buttons, SWT.PUSH );
        addMappingBtn.setText( Messages.FileTypesSelectionPane_6 );
        addMappingBtn.setToolTipText( Messages.FileTypesSelectionPane_7 );
        addMappingBtn.addSelectionListener( new AddMappingButtonListener() );
        
        m_RemoveMappingBtn = new Button( buttons, SWT.PUSH );
        m_RemoveMappingBtn.setText( Messages.FileTypesSelectionPane_8 );
        m_RemoveMappingBtn.setToolTipText( Messages.FileTypesSelectionPane_9 );
        m_RemoveMappingBtn.addSelectionListener( new RemoveMappingButtonListener() );
    
        // Sets the initial state. While no row is selected, the loop in updateSelectionButtons
        // finds nothing, so the button starts disabled.
        updateSelectionButtons();
        
    } // addButtons

    
    /**
     * Aktualiert die "remove"-Button-Enabledness
     *
     */
    private void updateSelectionButtons() {
        
        // Returns without change while construction is incomplete, for example if a listener fires
        // before addButtons has created the button.
        if ( m_Viewer == null
             || m_Configuration == null
             || m_RemoveMappingBtn == null )
            return;
        
        boolean enabled = false;
        ISelection sel = m_Viewer.getViewer().getSelection();
        
        // For example, selecting one custom row enables the button, while a selection of only
        // default rows leaves it disabled. A single non-default row is enough.
        if ( sel instanceof IStructuredSelection ) {
            IStructuredSelection selection = (IStructuredSelection)sel;
            Iterator<?> iter = selection.iterator();
            Object obj;
            SourceTypeAssociation assoc;
            while ( iter.hasNext() ) {
                obj = iter.next();
                if ( obj instanceof SourceTypeAssociation ) {
                    assoc = (SourceTypeAssociation)obj;
                    if ( !m_Configuration.getAssociationList().isDefaultAssociation( assoc ) ) {
                        enabled = true;
                    }
                }
            }
        }
        
        m_RemoveMappingBtn.setEnabled( enabled );
        
    } // updateSelectionButtons
    
    
    /**
     * Liefert die ausgewaehlten Datentyp-Assoziationen.
     */
    public Collection<Object> getCheckedAssociations() {
        // The result is read from the viewer's check marks, not from the configuration.
        // Arrays.asList returns a fixed-size list backed by the returned array.
        return Arrays.asList( m_Viewer.getCheckedElements() );
    } // getCheckedAssociations


    /**
     * {@inheritDoc}
     */
    public boolean isValid() {
        
        Collection<Object> associations = getCheckedAssociations();
        
        // An empty check set fails with its own message before the duplicate check runs.
        if ( associations.isEmpty() ) {
            setErrorMessage( Messages.FileTypesSelectionPane_10 );
            return false;
        }
        
        Map<String,SourceTypeAssociation> map = new HashMap<String,SourceTypeAssociation>();
        String key;
        SourceTypeAssociation sta;
        for ( Object obj : associations ) {
            // The cast assumes every checked element is a SourceTypeAssociation, which holds while
            // the table input is the association list.
            sta = (SourceTypeAssociation)obj;
            key = sta.getFileEnding();
            // Stops at the first repeated file ending. For example, if two checked rows both have
            // ".c", the message names the later row's description and the earlier row's
            // description, and the method returns false.
            if ( map.containsKey( key ) ) {
                setErrorMessage( MessageFormat.format( Messages.FileTypesSelectionPane_associationFound,
                                                       sta.getDescription(),
                                                       map.get( key ).getDescription() ) );
                return false;
            }
            map.put( key, sta );
        }
        
        // Clears any earlier error once both checks pass, so a stale message does not remain after
        // the user fixes the input.
        setErrorMessage( null );
        return true;
    } // isValid

    
} // class FileTypesSelectionPane
