package com.ps.consul.eclipse.ui.sourceimport.panes;

import com.ps.consul.eclipse.ui.panes.IMessageHandler;
import com.ps.consul.eclipse.ui.panes.ItemPane;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;

import org.eclipse.core.runtime.IPath;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Pane, in dem die Einstellungen durchgefuehrt werden, nach welchen Anker 
 * gesucht werden soll, welche Dateiendungen von welchem Prefix ausgezeichnet 
 * werden.
 *
 */
public class SourceImportPreferencePane extends ChangableItemPane {

    private SourceImportWizardConfiguration     m_Configuration = null;
    
    private FileTypesSelectionPane              m_FileTypesSelectionPane = null;
    private AdditionalPreferencesPane           m_AdditionalPreferencesPane = null;
    
    /**
     * One listener instance is shared by both sub-panes; it forwards changes without looking at
     * which pane sent them.
     */
    private PaneModifyListener                  m_Listener = new PaneModifyListener();
    
    
    /**
     * Leitet Aenderungen von den Unterpanes an diejenigen des Wizards weiter.
     *
     */
    private class PaneModifyListener implements IPaneModifyListener {

        /**
         * {@inheritDoc}
         */
        public void modifyPane( ItemPane pane ) {
            // Any sub-pane change is re-fired as a change of this pane, so the wizard's listeners
            // only ever see this pane.
            fireModifyListeners();
        } // modifyPane
        
    } // private class PaneModifyListener
    
    
    

    /**
     * Konstruktor.
     * @param parent Parent.
     * @param style SWT-Stil des Panes.
     * @param configuration Konfiguration des Wizards.
     */
    public SourceImportPreferencePane( Composite parent, 
                                       int style,
                                       SourceImportWizardConfiguration configuration )
    {
        super( parent, style );
        
        m_Configuration = configuration;
        
        GridLayout lay = new GridLayout( 1, true );
        lay.marginWidth = 0;
        setLayout( lay );
        
        m_FileTypesSelectionPane = new FileTypesSelectionPane( this, m_Configuration );
        m_FileTypesSelectionPane.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true ) );
        // The listener is attached only after the sub-pane has been constructed, so notifications
        // raised inside its constructor are not forwarded.
        m_FileTypesSelectionPane.addModifyListener( m_Listener ); 
        
        m_AdditionalPreferencesPane = new AdditionalPreferencesPane( this, m_Configuration );
        m_AdditionalPreferencesPane.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false ) );
        m_AdditionalPreferencesPane.addModifyListener( m_Listener );
        
    } // SourceImportPreferencePane


    /**
     * {@inheritDoc}
     */
    public boolean isValid() {

        // Cleared first so a message from an earlier failed check does not remain once both
        // sub-panes pass.
        setErrorMessage( null );
        
        // The && short-circuits: if the file types are invalid, the additional preferences are not
        // checked and the file types' error message stays in place.
        if (    m_FileTypesSelectionPane.isValid()
             && m_AdditionalPreferencesPane.isValid() ) {
            return true;
        }
        
        return false;
    } // isValid


    /**
     * {@inheritDoc}
     */
    public void setMessageHandler( IMessageHandler handler ) {
        super.setMessageHandler( handler );
        // The sub-panes receive the handler only through this call.
        m_FileTypesSelectionPane.setMessageHandler( handler );
        m_AdditionalPreferencesPane.setMessageHandler( handler );
    } // setMessageHandler


    /**
     * Setzt den Source-Pfad.
     * @param source Der Sourcepfad.
     */
    public void setSourcePath(IPath source) {
        m_AdditionalPreferencesPane.setSourcePath( source );
    } // setSourcePath
    
    
    
} // class SourceImportPreferencePane
