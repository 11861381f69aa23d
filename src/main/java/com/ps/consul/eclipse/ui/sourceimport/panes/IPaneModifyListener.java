package com.ps.consul.eclipse.ui.sourceimport.panes;

import com.ps.consul.eclipse.ui.panes.ItemPane;

/**
 * Listener-Interface, das nach einem Importschritt die neu eingegebenen Werte 
 * entgegennimmt und verarbeiten kann, bspw. um die Buttons des Wizards anders 
 * zu setzen.
 *
 */
public interface IPaneModifyListener {

    /**
     * Wird aufgerufen, wenn ein Importschritt seine Eingaben neu speichern will.
     * @param pane Das Pane, von dem die Methode aufgerufen wurde.
     */
    public void modifyPane( ItemPane pane );
    
}
