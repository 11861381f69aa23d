// Stand-in for the host product's import wizard type (com.ps.consul.eclipse.ui.pvimport.wizards.IVariantsImportWizard).
package com.ps.consul.eclipse.ui.pvimport.wizards;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;

public interface IVariantsImportWizard
{
	void init(IWorkbench workbench, IStructuredSelection selection);
}
