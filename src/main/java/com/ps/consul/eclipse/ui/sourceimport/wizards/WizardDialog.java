package com.ps.consul.eclipse.ui.sourceimport.wizards;

import com.ps.consul.eclipse.ui.UiPlugin;
import com.ps.consul.eclipse.ui.dialogs.ConsulWizardDialog;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.widgets.Shell;

/**
 * Customizes the wizard dialog with a standard PS Consul Eclipse icon.
 */
public class WizardDialog extends ConsulWizardDialog
{
    /**
     * Constructor.
     * @param parentShell
     * @param newWizard
     * @param key
     */
    public WizardDialog(Shell parentShell, IWizard newWizard, String key)
    {
        super(parentShell, newWizard, key);
    }

    /**
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    protected void configureShell(Shell newShell)
    {
        // The base setup runs first, and then the icon is replaced with the image registered as
        // "VARIANTS_LOGO".
        super.configureShell(newShell);
        newShell.setImage(UiPlugin.getDefault().getImageManager().getImage("VARIANTS_LOGO"));
    }
    

}
