/*
 * Wizard page for updating an existing model's file-type selection: it shows a
 * FileTypesSelectionPane for the shared configuration and reports the pane's validity as the
 * page's completeness. It reuses the name and description messages of the preference page, and
 * only its title differs.
 */
package com.ps.consul.eclipse.ui.sourceimport.wizards.pages;

import com.ps.consul.eclipse.ui.UiPlugin;
import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.panes.FileTypesSelectionPane;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;

import java.text.MessageFormat;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class UpdateSourceImportPreferenceWizardPage extends WizardPage
{

	private FileTypesSelectionPane m_Pane;
	private final SourceImportWizardConfiguration m_Configuration;
	
	public UpdateSourceImportPreferenceWizardPage(SourceImportWizardConfiguration configuration, String modelName)
	{
		super(Messages.SourceImportPreferenceWizardPage_0, Messages.SourceImportPreferenceWizardPage_1, 
				UiPlugin.getDefault().getImageManager().
					getImageDescriptor("VARIANTS_WIZ"));
		m_Configuration = configuration;
		// The title comes from MessageFormat, with the model name substituted as the pattern's
		// first argument.
		setTitle(MessageFormat.format(Messages.UpdateSourceImportPreferenceWizardPage_0, modelName));
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent)
	{
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout lay = new GridLayout(1, true);
		comp.setLayout(lay);
		// A one-column grid plus fill-both layout data lets the pane take the whole page area.
		m_Pane = new FileTypesSelectionPane(comp, m_Configuration);
		m_Pane.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		setControl(comp);
		// Sets the initial state so the buttons are right as soon as the control is built.
		setPageComplete(m_Pane.isValid());
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
	 */
	public boolean isPageComplete()
	{
		// Reads the pane live, so createControl must have run before this is called.
		return m_Pane.isValid();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		// Rechecks on each show so the wizard's Next and Finish buttons reflect the pane's current
		// state.
		setPageComplete(m_Pane.isValid());
    }
}
