package com.ps.consul.eclipse.ui.sourceimport.wizards;

import java.net.URL;

import org.eclipse.jface.wizard.IWizard;

/**
 * Interface should be implemented by the wizard used for creation
 * of CCFM files for the model.
 */
public interface ISourceImportWizard extends IWizard
{
    /**
     * This method builds CC from the source location defined by the wizard.
     * 
     * @param location URL of the location from which model should be built.
     * @param basePath base path used to calculate file paths. If a file is
     * immediate descendant of this path, its' path will contain only the file name.
     */
    public void createCCFM(URL location, String basePath);

}
