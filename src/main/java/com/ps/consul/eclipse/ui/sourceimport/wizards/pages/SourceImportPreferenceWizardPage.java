/*
 * Wizard page that hosts a SourceImportPreferencePane bound to the shared import configuration and
 * mirrors the pane's validity onto the page. The pane reports errors through an inner handler that
 * writes into the page's error area, and each pane modification triggers a completeness update so
 * the wizard's buttons follow the pane's state. Completeness is read live from the pane, so
 * createControl must run before isPageComplete, setSourcePath or setVisible are called.
 */
package com.ps.consul.eclipse.ui.sourceimport.wizards.pages;

import com.ps.consul.eclipse.ui.UiPlugin;
import com.ps.consul.eclipse.ui.panes.IMessageHandler;
import com.ps.consul.eclipse.ui.panes.ItemPane;
import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.panes.IPaneModifyListener;
import com.ps.consul.eclipse.ui.sourceimport.panes.SourceImportPreferencePane;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class SourceImportPreferenceWizardPage extends WizardPage
{

	private SourceImportPreferencePane m_Pane;
	private final SourceImportWizardConfiguration m_Configuration;
	
	private class LMessageHandler implements IMessageHandler 
	{
		public void setErrorMessage(String msg)
		{
			SourceImportPreferenceWizardPage.this.setErrorMessage(msg);
			
		}
		
		public void unsetErrorMessage()
		{
			// Clearing is done by passing null, which removes the error text from the page header.
			SourceImportPreferenceWizardPage.this.setErrorMessage(null);
			
		}
	}
	
	private class PreferencePaneModifyListener implements IPaneModifyListener
	{

		@Override
		public void modifyPane(ItemPane pane) 
		{
			// setPageComplete is called for its side effect: JFace refreshes the container buttons
			// when this is the current page, while the stored flag itself is ignored because
			// isPageComplete is overridden.
			setPageComplete(pane.isValid());
		}
		
	}
	
	public SourceImportPreferenceWizardPage(SourceImportWizardConfiguration configuration)
	{
		super(Messages.SourceImportPreferenceWizardPage_0, Messages.SourceImportPreferenceWizardPage_1, 
				UiPlugin.getDefault().getImageManager().
					getImageDescriptor("VARIANTS_WIZ"));
		m_Configuration = configuration;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent)
	{
		m_Pane = new SourceImportPreferencePane(parent, SWT.NONE, m_Configuration);
		setControl(m_Pane);
		m_Pane.setWizardPage(this);
		m_Pane.setMessageHandler(new LMessageHandler());
		m_Pane.addModifyListener(new PreferencePaneModifyListener());
		setPageComplete(m_Pane.isValid());
		setTitle(Messages.SourceImportPreferenceWizardPage_2);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
	 */
	public boolean isPageComplete()
	{
		// Asks the pane each time instead of caching a flag, so the answer always matches the
		// pane's current fields.
		return m_Pane.isValid();
	}
	
	public void setSourcePath(IPath source)
	{
		m_Pane.setSourcePath(source);
	}
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		// Revalidates on every show, since the pane's state may have changed while the page was
		// hidden, for example through setSourcePath.
		setPageComplete(m_Pane.isValid());
    }
}
