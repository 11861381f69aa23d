/*
 * Single-page wizard that shows only the source type page. performFinish returns false, so JFace
 * keeps the dialog open, and init ignores the workbench and selection.
 */
package com.ps.consul.eclipse.ui.sourceimport.wizards;

import com.ps.consul.eclipse.ui.pvimport.wizards.IVariantsImportWizard;
import com.ps.consul.eclipse.ui.sourceimport.wizards.pages.SourceTypeWizardPage;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbench;

public class SourceImportWizard extends Wizard implements IVariantsImportWizard
{
	private SourceTypeWizardPage m_SourceTypePage = new SourceTypeWizardPage();

	public void addPages()
	{
		addPage(m_SourceTypePage);
	}

	public boolean performFinish()
	{
		return false;
	}

	public void init(IWorkbench workbench, IStructuredSelection selection)
	{
		// currently do nothing
	}
}
