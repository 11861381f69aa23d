package com.ps.consul.eclipse.ui.sourceimport.panes;

import com.ps.consul.eclipse.ui.dialogs.ProjectSelectionDialog;

import org.eclipse.core.resources.IContainer;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;

/**
 * Spezialisiertes DirectoryFieldEditor: Ist der Pfad relativ zum Projekt, 
 * wird statt eines Verzeichnisses ein Projekt ueber einen 
 * Projektauswahldialog ausgewaehlt.
 *
 */
public class SourceImportDirectoryFieldEditor extends DirectoryFieldEditor {

    private boolean     m_RelativeToProject = false;
    private String      m_SourceProject = null;
    
    /**
     * {@inheritDoc}
     */
    public SourceImportDirectoryFieldEditor(String key, String labelText,
            Composite parent, boolean relativeToProject) {
        super( key, labelText, parent );
        m_RelativeToProject = relativeToProject;
    } // SourceImportDirectoryFieldEditor


    /**
     * Setzt das ausgewaehlte Projekte.
     * @param sourceProject das Projekte.
     */
    public void setSelectedProject(String sourceProject) {
        m_SourceProject = sourceProject;
    } // setSelectedProject


    /**
     * Setzt, ob der Pfad relativ zum aktuellen Projekt gewaehlt werden darf.
     * @param relativeToProject Ob dies erlaubt ist.
     */
    public void setRelativeToProject(boolean relativeToProject) {
        m_RelativeToProject = relativeToProject;
    } // setRelativeToProject


    /**
     * {@inheritDoc}
     */
    protected String changePressed() {


        String result = null;

        // In project mode the result is only the project's name, not a file system path.
        if ( m_RelativeToProject ) {
            
            ProjectSelectionDialog dia = new ProjectSelectionDialog( getShell() );

            // m_SourceProject may still be null if setSelectedProject was never called.
            dia.setSelectedProject( m_SourceProject );
            dia.setShowProjectsOnly( true );
            dia.setShowPVProjectsOnly( false );
            if ( dia.open() == Window.OK ) {
                IContainer cont = dia.getSelection();
                // Assumes the dialog returns a selection whenever it closes with OK.
                result = cont.getName();
            }
            
        } else {
        
            result = super.changePressed();
            
        }
        
        
        // Null when the dialog was cancelled; the field editor then keeps its current value.
        return result;
        
    } // changePressed
    
    
    
} // class SourceImportDirectoryFieldEditor
