// Stand-in for the host product's wizard dialog (com.ps.consul.eclipse.ui.dialogs.ConsulWizardDialog): the JFace one.
package com.ps.consul.eclipse.ui.dialogs;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.widgets.Shell;

public class ConsulWizardDialog extends org.eclipse.jface.wizard.WizardDialog
{
	public ConsulWizardDialog(Shell parentShell, IWizard newWizard, String settingsKey)
	{
		super( parentShell, newWizard );
	}
}
