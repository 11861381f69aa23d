// Stand-in for the host product's import wizard (com.ps.consul.eclipse.ui.pvimport.wizards.ConsulImportWizard).
package com.ps.consul.eclipse.ui.pvimport.wizards;

public class ConsulImportWizard
{
	public static String WINDOW_TITLE = "Import";
}
