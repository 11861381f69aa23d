/*
 * Wizard page for choosing the source folder when updating a model: it starts from the root path
 * stored in the configuration under "import:scm:rootpath", lets the user edit it in a SourcePane
 * and offers further choices in an UpdateOptionsPane below it. Each pane edit copies the pane's
 * folder into m_Path, which getSourcePath returns, and recomputes completeness.
 */
package com.ps.consul.eclipse.ui.sourceimport.wizards.pages;

import com.ps.consul.eclipse.ui.UiPlugin;
import com.ps.consul.eclipse.ui.dialogs.ConsulMessageDialog;
import com.ps.consul.eclipse.ui.panes.IMessageHandler;
import com.ps.consul.eclipse.ui.panes.ItemPane;
import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.panes.IPaneModifyListener;
import com.ps.consul.eclipse.ui.sourceimport.panes.SourcePane;
import com.ps.consul.eclipse.ui.sourceimport.panes.UpdateOptionsPane;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;

import java.text.MessageFormat;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class UpdateSourcePage extends WizardPage
{

	private class LMessageHandler implements IMessageHandler
	{
		public void setErrorMessage(String msg)
		{
			UpdateSourcePage.this.setErrorMessage(msg);
		}

		public void unsetErrorMessage()
		{
			UpdateSourcePage.this.setErrorMessage(null);
			
		}

	}
	private SourcePane m_Pane = null;
	
	private UpdateOptionsPane m_OptionsPane = null;
	
	private IPath m_Path = null;
	
	private SourceImportWizardConfiguration m_Config = null;
	
	public UpdateSourcePage(SourceImportWizardConfiguration config, String modelName)
	{
		super(Messages.UpdateSourcePage_0, Messages.UpdateSourcePage_1, 
				UiPlugin.getDefault().getImageManager().
					getImageDescriptor("VARIANTS_WIZ"));
		m_Config = config;
		// Null means no root path is stored; m_Path then stays null until the user edits the pane.
		String path = m_Config.getValue("import:scm:rootpath");
		if (path != null) {
			m_Path = new Path(path);
		}
		setTitle(MessageFormat.format(Messages.UpdateSourcePage_3, modelName));
		setMessage(Messages.UpdateSourcePage_4);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent)
	{
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout lay = new GridLayout(1, true);
		comp.setLayout(lay);
		m_Pane = new SourcePane(comp, SWT.NONE);
		m_Pane.setConfiguration(m_Config);
		// Both panes fill the width but keep their natural height.
		m_Pane.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));
		if (m_Path != null) {
			m_Pane.setSourcePath(m_Path.toOSString());
		} else {
			// Without a stored path an error dialog opens with no parent shell and the field
			// starts empty.
			ConsulMessageDialog.openError(null,
					Messages.SourceImportCompareProvider_0, Messages.SourceImportCompareProvider_1);
			m_Pane.setSourcePath("");
		}
		m_Pane.setMessageHandler(new LMessageHandler());
		m_Pane.addModifyListener(new IPaneModifyListener(){

			@Override
			public void modifyPane(ItemPane pane)
			{
				// Keeps m_Path in step with the pane, so getSourcePath reflects the user's edit
				// rather than the stored value.
				m_Path = m_Pane.getSourceFolder();
				setPageComplete(m_Pane.isValid());
			}
			});
		m_OptionsPane = new UpdateOptionsPane(comp, m_Config);
		m_OptionsPane.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));
		setControl(comp);
		setPageComplete(m_Pane.isValid());
	}
	
	/**
	 * @return The source path
	 */
	public IPath getSourcePath()
	{
		// May be null if no path was stored and the pane was never edited.
		return m_Path;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
	 */
	public boolean isPageComplete()
	{
		// Requires createControl to have run, since the pane is created there.
		return m_Pane.isValid();
	}
}
