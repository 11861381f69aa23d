/*
 * Imports sources into a new model. A source/target page, a preference page and the base wizard's
 * manipulator pages all fill one shared SourceImportWizardConfiguration, which performFinish
 * passes to an ImportRunner together with the target, model name, file name and source path. The
 * source path chosen on the first page is copied to the preference page both when advancing and on
 * every canFinish check. After the run, a listener opens the resulting model and the manipulator
 * settings are saved, and a flag then keeps Finish disabled.
 */
package com.ps.consul.eclipse.ui.sourceimport.wizards;

import com.ps.consul.eclipse.sync.manipulator.ManipulatorRegistry;
import com.ps.consul.eclipse.sync.manipulator.ui.ImportSettings;
import com.ps.consul.eclipse.sync.manipulator.ui.ManipulatorWizard;
import com.ps.consul.eclipse.ui.dialogs.MessageListDialog;
import com.ps.consul.eclipse.ui.pvimport.wizards.IVariantsImportWizard;
import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.SourceimportPlugin;
import com.ps.consul.eclipse.ui.sourceimport.internal.ImportRunner;
import com.ps.consul.eclipse.ui.sourceimport.internal.OpenModelListener;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;
import com.ps.consul.eclipse.ui.sourceimport.wizards.pages.SourceImportPreferenceWizardPage;
import com.ps.consul.eclipse.ui.sourceimport.wizards.pages.SourceTargetPage;
import com.ps.object.Logger;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.ui.IWorkbench;

/**
 * This class implements the custom source import wizard for the custom
 * model definition (CMD).
 */
public class SourceImportCustomWizard extends ManipulatorWizard implements IVariantsImportWizard
{
	//pages
	private SourceImportPreferenceWizardPage m_PreferenceWizardPage = null;
	
	//configuration used for this wizard
	private SourceImportWizardConfiguration m_Configuration = null;

	/**
	 * Created in the constructor and never replaced, so init, addPages and the finish logic all
	 * work on this same instance.
	 */
	private SourceTargetPage m_SourceTargetPage = null;
	
	//flag indicating whether perform finish button was pressed
	private boolean m_PerformPressed = false;

	/**
	 * Constructor. Creates a new instance of the class with the 
	 * given configuration.
	 * 
	 * @param configuration configuration to use.
	 */
	public SourceImportCustomWizard(SourceImportWizardConfiguration configuration)
	{
		// The plugin's preference store goes to the base wizard, and the configuration is marked
		// as an import context and switched to defaults before the pages are built from it.
		super(configuration, SourceimportPlugin.getDefault().getPreferenceStore());
		setNeedsProgressMonitor(true);
		m_Configuration = configuration;
        m_Configuration.setImportContext(ImportSettings.ImportContext.IMPORT);
		configuration.useDefaults(true);
		m_SourceTargetPage = new SourceTargetPage();
		m_SourceTargetPage.setConfiguration(m_Configuration);
		m_PreferenceWizardPage = new SourceImportPreferenceWizardPage(m_Configuration);
	}

	/**
	 * Returns configuration used for this custom wizard.
	 * 
	 * @return {@link SourceImportWizardConfiguration}
	 */
	public SourceImportWizardConfiguration getConfiguration()
	{
		return m_Configuration;
	}

	public void init(IWorkbench workbench, IStructuredSelection selection)
	{
		Object obj = selection.getFirstElement();
		// Only a resource selection is used. A container is also recorded on the configuration as
		// the import target, while any other resource only preselects the target page.
		if (!(obj instanceof IResource))
		{
			return;
		}

		if (m_SourceTargetPage != null)
		{
			IResource res = (IResource) obj;
			m_SourceTargetPage.setTargetSelection(res);
			if (res instanceof IContainer)
			{
				m_Configuration.setTargetContainer((IContainer) res);
			}
		}
	}

	public void addPages()
	{
		// Page order follows these calls: source/target first, preferences second, then whatever
		// the base wizard adds.
		addPage(m_SourceTargetPage);
		addPage(m_PreferenceWizardPage);
		super.addPages();
	}

	public IWizardPage getNextPage(IWizardPage page)
	{
		if (page == m_SourceTargetPage)
		{
			m_PreferenceWizardPage.setSourcePath(m_SourceTargetPage.getSourcePath());
		}

		return super.getNextPage(page);
	}

	public boolean performFinish()
	{
		// Set before the run, so canFinish returns false from now on, even if the import fails.
		m_PerformPressed = true;

		try
		{
			m_Configuration.setManipulators(getActiveManipulatorList());
			ImportRunner runner = new ImportRunner(m_Configuration, m_SourceTargetPage.getTargetResource(), m_SourceTargetPage.getModelName(), m_SourceTargetPage.getModelFileName(), m_SourceTargetPage.getSourcePath());
			OpenModelListener listener = new OpenModelListener();
			runner.setOpenModelListener(listener);
			// With fork true the import runs outside the UI thread under the progress monitor, and
			// cancelable false stops the user from interrupting it. The model is opened and
			// settings are saved only if run returns normally.
			getContainer().run(true, false, runner);
			listener.openModel();
			saveManipulatorSettings();
		}
		catch (InvocationTargetException e)
		{
			MessageListDialog.openError(getShell(), Messages.SourceImportCustomWizard_1, Messages.SourceImportCustomWizard_0, e.getTargetException().getMessage());
			Logger.log(e);
		}
		catch (InterruptedException e)
		{
			Logger.log(e);
		}
		// Returns true even after an error, so the dialog closes once the message has been shown.
		return true;
	}

	public boolean canFinish()
	{
		if (m_PerformPressed)
		{
			return false;
		}

		// Keeps the preference page in step with the source path even when Finish is evaluated
		// without passing through getNextPage.
		m_PreferenceWizardPage.setSourcePath(m_SourceTargetPage.getSourcePath());

		if (super.canFinish())
		{


			if (m_SourceTargetPage.isPageComplete() && m_PreferenceWizardPage.isPageComplete())
			{
				return true;
			}
		}
		return false;
	}

	public void dispose()
	{
		super.dispose();
	}

	/**
	 * @see com.ps.consul.eclipse.sync.manipulator.ui.ManipulatorWizard#getManipulatorRegistry()
	 */
	protected ManipulatorRegistry getManipulatorRegistry()
	{
		return SourceimportPlugin.getDefault().getManipulatorRegistry();
	}
}
