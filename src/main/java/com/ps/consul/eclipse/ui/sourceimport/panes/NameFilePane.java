package com.ps.consul.eclipse.ui.sourceimport.panes;

import com.ps.consul.eclipse.ui.sourceimport.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Pane, in dem der Name des neuen Consul-Modells und der Name der zu 
 * importierende Datei angegeben werden kann.
 * 
 *
 */
public class NameFilePane extends ChangableItemPane {
    
    private Text            m_ModelText;
    private Text            m_FileText;
    
    /**
     * Both start empty, so isValid is false until both names are entered; ModelModifyListener
     * compares the file text with this value.
     */
    private String          m_ConsulModelName = "";
    private String          m_FileName = "";
    
    /**
     * Uebernimmt bei einer Aenderung des Dateinamen-Textes den neuen 
     * Dateinamen.
     *
     */
    private class FileModifyListener implements ModifyListener {

        /**
         * {@inheritDoc}
         */
        public void modifyText( ModifyEvent e ) {
            Text text = (Text)e.getSource();
            
            m_FileName = text.getText();
            updateButtons();
            fireModifyListeners();
        } // modifyText

    } // private class FileModifyListener
    
    
    /**
     * Setzt bei einer Aenderung des Modellnamen auch den Dateinamen, 
     * sofern er vorher gleich war.
     *
     */
    private class ModelModifyListener implements ModifyListener {

        /**
         * {@inheritDoc}
         */
        public void modifyText( ModifyEvent e ) {

            Text text = (Text)e.getSource();
            
            // The file field follows the model name only while it still equals the previous model
            // name. With both empty, typing "abc" in the model field copies each keystroke into
            // the file field; once the file text differs, the link stops. The comparison must use
            // the old name, so the field is updated only afterwards.
            if ( m_FileText.getText().equals( m_ConsulModelName ) ) {
                // SWT raises a modify event on setText, so FileModifyListener also runs and
                // updates m_FileName.
                m_FileText.setText( text.getText() );
            }
            
            m_ConsulModelName = text.getText();
            updateButtons();
            fireModifyListeners();
        } // modifyText
        
    } // private class ModelModifyListener 
    
    
    
    /**
     * Selektiert beim Doppelklick den gesamten Text, damit er direkt 
     * ueberschrieben werden kann.
     * Das Textfeld muss hierzu uebergeben werden.
     *
     */
    private class SelectAllListener implements MouseListener {

        private Text m_Text = null;

        /**
         * Konstruktor.
         */
        public SelectAllListener( Text text )
        {
            m_Text = text;
        } // SelectAllListener

        
        /**
         * {@inheritDoc}
         */
        public void mouseDoubleClick( MouseEvent e ) {
            m_Text.selectAll();
        } // mouseDoubleClick

        /**
         * {@inheritDoc}
         */
        public void mouseDown( MouseEvent e ) {

            // A click in the file field selects its text only while it mirrors the model name, so
            // typing replaces the copied default instead of extending it.
            if (    m_Text.equals( m_FileText )
                 && m_FileText.getText().equals( m_ModelText.getText() ) ) {
                m_FileText.selectAll();
            }
            
        } // mouseDown

        /**
         * {@inheritDoc}
         */
        public void mouseUp( MouseEvent e ) {} // mouseUp
        
    } // public class SelectAllListener

    


    /**
     * Konstruktor.
     * @param pane Wo das Pane am Ende hin soll.
     * @param style SWT-Stil des Panes.
     */
    public NameFilePane( Composite pane, int style ) {
        
        super( pane, style );
        
        GridLayout lay = new GridLayout( 1, true );
        lay.marginWidth = 0;
        setLayout( lay );
        
        Label labelModel = new Label( this, SWT.NONE );
        labelModel.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false) );
        labelModel.setText( Messages.NameFilePane_2 );
        m_ModelText = new Text( this, SWT.BORDER );
        m_ModelText.setText( m_ConsulModelName );
        m_ModelText.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false ) );
        m_ModelText.addMouseListener( new SelectAllListener( m_ModelText ) );
        m_ModelText.addModifyListener( new ModelModifyListener() );

        Label labelFile = new Label( this, SWT.NONE );
        labelFile.setText( Messages.NameFilePane_3 );
        labelFile.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false) );
        m_FileText = new Text( this, SWT.BORDER );
        m_FileText.setText( m_FileName );
        m_FileText.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false ) );
        m_FileText.addMouseListener( new SelectAllListener( m_FileText ) );
        m_FileText.addModifyListener( new FileModifyListener() );
        
    } // NameFilePane

    
    /**
     * Setzt das Consul-Modell.
     * @param modelName Der Name des Consulmodells.
     */
    public void setConsulModel( String modelName ) {
        
        // Assigned before setText, so the modify event raised by setText compares the file text
        // with the new name; a programmatic model change therefore does not carry over into the
        // file field.
        m_ConsulModelName = modelName;
        
        if ( m_ModelText != null
             && !m_ModelText.isDisposed() )
            m_ModelText.setText( modelName );
        
    } // setConsulModel

    
    /**
     * Setzt die Datei.
     * @param fileName Pfad & Dateiname.
     */
    public void setFile( String fileName ) {
        
        m_FileName = fileName;
        
        if ( m_FileText != null
             && !m_FileText.isDisposed() )
            m_FileText.setText( fileName );
        
    } // setFile


    /**
     * Liefert die Namens des Modells.
     */
    public String getModelName() {
        return m_ConsulModelName;
    } // getModelName


    /**
     * Liefert den Namen der Datei.
     */
    public String getFileName() {
        return m_FileName;
    } // getFileName

    
    /**
     * setzt enablement der Felder.
     * @param enable Ob die Felder B E I D E enabled oder disabled sein sollen.
     */
    public void setEnabled( boolean enable ) {
        setEnabled( enable, enable );
    } // setEnabled


    /**
     * setzt enablemend der einzelnen Felder.
     * @param enableModelText
     * @param enableFileText
     */
    public void setEnabled( boolean enableModelText, boolean enableFileText ) {
        // Unlike the setters, there is no null or dispose check; calling this after the pane is
        // disposed fails.
        m_ModelText.setEnabled( enableModelText );
        m_FileText.setEnabled( enableFileText );
    } // setEnabled


    /**
     * Setzt den Focus auf das Modelname-Eingabfeld.
     * @return true, wenns erfolgreich war, false, wenns nicht enabled war.
     */
    public boolean setFocus() {
        // Returns the result of Control.setFocus, false if the field cannot take focus.
        return m_ModelText.setFocus();
    } // setFocus


    /**
     * {@inheritDoc}
     */
    public boolean isValid() {
        
        // Both names must be non-null and non-empty; whitespace-only text is accepted.
        if (    m_ConsulModelName == null
             || m_FileName == null
             || m_ConsulModelName.equals( "" )
             || m_FileName.equals( "" ) )
            return false;
        
        return true;
    } // isValid

} // public class NameFilePane
