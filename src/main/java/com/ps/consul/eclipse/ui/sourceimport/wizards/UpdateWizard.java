/*
 * Updates an existing model from a new source location, reusing the configuration stored with it.
 * The constructor remembers the root path stored earlier, builds the source and preference pages
 * and preselects any manipulators already in the configuration. On finish, the new source
 * directory, active manipulators and root path are written back into the configuration. When
 * relative paths are in path mode, the stored relative base is also shifted to match the new root,
 * and any failure is shown in a dialog that keeps the wizard open.
 */
package com.ps.consul.eclipse.ui.sourceimport.wizards;

import com.ps.consul.eclipse.core.internal.CoreManager;
import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.sync.manipulator.ManipulatorRegistry;
import com.ps.consul.eclipse.sync.manipulator.manipulator.IManipulator;
import com.ps.consul.eclipse.sync.manipulator.ui.ManipulatorWizard;
import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.SourceimportPlugin;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;
import com.ps.consul.eclipse.ui.sourceimport.wizards.pages.UpdateSourceImportPreferenceWizardPage;
import com.ps.consul.eclipse.ui.sourceimport.wizards.pages.UpdateSourcePage;
import com.ps.consul.eclipse.ui.viewer.tree.diff.ErrorMsgProvider;
import com.ps.object.FileSystem;
import com.ps.object.Logger;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * UpdateWizard.
 */
public class UpdateWizard extends ManipulatorWizard
{
	//pages
	private UpdateSourceImportPreferenceWizardPage m_PreferencePage = null;

    private UpdateSourcePage m_SourcePage = null;
    
    private SourceImportWizardConfiguration m_Configuration = null;
    
    private IPath m_RootPath = null;

    /**
     * Root path as stored in the configuration when the wizard was built. It remains the old
     * reference even after performFinish overwrites the stored value.
     */
    private IPath m_OriginalRootPath = null;
    
    private IPVModel m_Model = null;
    
    /**
	 * Used as key for relevant preferences
	 */
	public static final String KEY_SIZE_WIZARD_DIALOG = "com.ps.consul.eclipse.ui.sourceimport.wizards.UpdateWizard.SIZE_DIALOG";

	/**
	 * Constructor
	 * @param model
	 */
	public UpdateWizard(SourceImportWizardConfiguration config, IPVModel model)
	{
        super(config, SourceimportPlugin.getDefault().getPreferenceStore());
		m_Model = model;
        setWindowTitle(MessageFormat.format(Messages.UpdateWizard_0, model.getName()));
        setNeedsProgressMonitor(true);
        m_Configuration = config;
        // Null when no root path was stored, in which case m_OriginalRootPath stays null.
        String path = m_Configuration.getValue("import:scm:rootpath"); //$NON-NLS-1$
        if(path != null)
            m_OriginalRootPath = new Path(path);
              
        init();
    }
    
    /**
     * Always true, whatever flag was passed to the setter.
     */
    public boolean needsProgressMonitor()
    {
        return true;
    }

    private void init()
	{
	    m_SourcePage = new UpdateSourcePage(m_Configuration, m_Model.getName());
        m_PreferencePage = new UpdateSourceImportPreferenceWizardPage(m_Configuration, m_Model.getName());
        List<IManipulator> manipulators = m_Configuration.getManipulators();
        
        if(manipulators != null && manipulators.size() > 0)
        {
            // Preselects only when the configuration lists at least one manipulator; otherwise the
            // selection page is left as it is.
            getManipulatorSelectionPage().setActiveManipulators(manipulators);            
        }
	}
	
	/*
	 * @see org.eclipse.jface.wizard.Wizard#canFinish()
	 */
	public boolean canFinish()
	{
	    // Only the manipulator selection page and the source page decide; the preference page's
	    // completeness is not checked.
	    if(getManipulatorSelectionPage().isPageComplete() && m_SourcePage.isPageComplete())
            return true;
        else
           return false;  
	}

	/*
	 * @see org.eclipse.jface.wizard.WizardPage#addPages()
	 */
	public void addPages()
	{
		if (m_SourcePage != null) 
		{
			addPage(m_SourcePage);
		}
		if (m_PreferencePage != null)
		{
			addPage(m_PreferencePage);
		}
        super.addPages();
	}

    public boolean performFinish() 
	{
		// The base wizard's finish runs first, and the configuration is updated only if it
		// succeeds.
		boolean res = super.performFinish();
		if(res)
		{
            m_RootPath = getSourceDir();
            try
            {
                List<IManipulator> activeManipulators = getActiveManipulatorList();
                if (activeManipulators != null) 
                {
                    m_Configuration.setManipulators(activeManipulators);
                }
                // Written before the relative path is recomputed, which works because
                // handelRelativePath reads the old root from m_OriginalRootPath, not from the
                // configuration.
                m_Configuration.setValue("import:scm:rootpath", FileSystem.toPortableString(m_RootPath)); //$NON-NLS-1$
                handelRelativePath();
            }
            catch (Exception e)
            {
                MessageDialog.openError(getShell(), "Error", ErrorMsgProvider.getMsg(e));//$NON-NLS-1$
                Logger.log(e);
                // Returning false keeps the wizard open after the error dialog.
                res = false;
            } 
		}
		return res;
	}

    private void handelRelativePath() throws InvocationTargetException
	{
        
        if(isRelativeToPathEnabled())
        {
            String oldRootPath = m_OriginalRootPath.toOSString();
            String oldRelativePath = m_Configuration.getRelativePath();
            String newRootPath = m_RootPath.toOSString();
            String newRelativePath = null;

            // With no relative base, or one equal to the old root, the new root becomes the base
            // directly.
            if(oldRelativePath == null || oldRelativePath.equals(oldRootPath))
            {
                newRelativePath = newRootPath;
            }
            else
            {
                // The +1 skips the separator. For example, old root /a/b/c and relative base /a
                // give diffPath b/c. A new root /x/y/b/c contains it, and cutting one character
                // before lastIndexOf(b/c) gives the new base /x/y. If the new root lacks that
                // suffix, an InvocationTargetException wrapping a core exception is thrown and
                // performFinish reports it.
                String diffPath = oldRootPath.substring(oldRelativePath.length() + 1);
                if(!newRootPath.contains(diffPath))
                {
                    throw new InvocationTargetException(CoreManager.makeCoreException(0, 
                        MessageFormat.format(Messages.SourceImportCompareProvider_4, diffPath)));
                }
                newRelativePath = newRootPath.substring(0, newRootPath.lastIndexOf(diffPath) - 1);
            }
            
            
            m_Configuration.setRelativePath(newRelativePath);            
        }
    }

    private boolean isRelativeToPathEnabled()
    {
        String value = m_Configuration.getRelativePathsMode(); 
		// Only the mode string path turns on the rewrite; any other mode leaves the relative path
		// untouched.
		return value.equals("path"); //$NON-NLS-1$
    }

    public IPath getSourceDir()
	{
		return m_SourcePage.getSourcePath();
	}

    /**
     * @see com.ps.consul.eclipse.sync.manipulator.ui.ManipulatorWizard#getManipulatorRegistry()
     */
    protected ManipulatorRegistry getManipulatorRegistry()
    {
        return SourceimportPlugin.getDefault().getManipulatorRegistry();
    }
}
