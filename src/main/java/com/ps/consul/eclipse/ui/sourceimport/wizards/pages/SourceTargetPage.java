/*
 * Wizard page around a SourceTargetPane that collects the import target: model name, model file
 * name, target resource and source root path, all read straight from the pane. The target
 * selection and the configuration may be handed in before the control exists and are passed to the
 * new pane in createControl. Pane edits and error messages flow back through the two inner classes
 * to the page's completeness and error area.
 */
package com.ps.consul.eclipse.ui.sourceimport.wizards.pages;

import com.ps.consul.eclipse.ui.UiPlugin;
import com.ps.consul.eclipse.ui.panes.IMessageHandler;
import com.ps.consul.eclipse.ui.panes.ItemPane;
import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.panes.IPaneModifyListener;
import com.ps.consul.eclipse.ui.sourceimport.panes.SourceTargetPane;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class SourceTargetPage extends WizardPage
{

	private SourceTargetPane m_Pane = null;
	private IResource m_Selection = null;
	private SourceImportWizardConfiguration m_Configuration = null;
	
	private class LMessageHandler implements IMessageHandler 
	{
		public void setErrorMessage(String msg)
		{
			SourceTargetPage.this.setErrorMessage(msg);
			
		}
		
		public void unsetErrorMessage()
		{
			// A null message clears the page's error area.
			SourceTargetPage.this.setErrorMessage(null);
			
		}
	}
	
	private class SourceTargetPaneModifyListener implements IPaneModifyListener
	{

		@Override
		public void modifyPane(ItemPane pane) 
		{
			// Runs on every pane edit; setPageComplete makes JFace refresh the wizard buttons when
			// this page is current.
			setPageComplete(pane.isValid());
		}
		
	}
	
	public SourceTargetPage()
	{
		super(Messages.SourceTargetPage_0, Messages.SourceTargetPage_1, 
				UiPlugin.getDefault().getImageManager().
					getImageDescriptor("VARIANTS_WIZ"));
		
	}
	
	/**
	 * @param targetSelection
	 */
	public void setTargetSelection(IResource targetSelection)
	{
		// Kept so that a selection given before createControl still reaches the pane when it is
		// built.
		m_Selection = targetSelection;
		if (m_Pane != null)
		{
			// Forwarded directly once the pane exists, so later calls take effect immediately.
			m_Pane.setTargetSelection(targetSelection);
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent)
	{
		// The pane starts from the stored selection, which is null if setTargetSelection was never
		// called.
		m_Pane = new SourceTargetPane(parent, SWT.NONE, m_Selection);
		m_Pane.setConfiguration(m_Configuration);
		setControl(m_Pane);
		m_Pane.setWizardPage(this);
		m_Pane.setMessageHandler(new LMessageHandler());
		m_Pane.addModifyListener(new SourceTargetPaneModifyListener());
		setPageComplete(m_Pane.isValid());
		setTitle(Messages.SourceTargetPage_2);
	}
	
	public String getModelName()
	{
		// These getters delegate to the pane and therefore need createControl to have run.
		return m_Pane.getModelName();
	}
	
	public Object getTargetResource()
	{
		return m_Pane.getTargetResource();
	}
	
	public String getModelFileName()
	{
		return m_Pane.getModelFileName();
	}
	
	/**
	 * Gets the path to the source location root folder.
	 * @return The source path
	 */
	public IPath getSourcePath()
	{
		return m_Pane.getSourcePath();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
	 */
	public boolean isPageComplete()
	{
		return m_Pane.isValid();
	}
	
	/**
	 * @param configuration the configuration to set
	 */
	public void setConfiguration(SourceImportWizardConfiguration configuration)
	{
		// Only stored here; the pane receives it in createControl, so a call made after that does
		// not reach an existing pane.
		m_Configuration = configuration;
	}
}
