// Stand-in for the host product's manipulator wizard page (com.ps.consul.eclipse.sync.manipulator.ui.ManipulatorWizardPage).
package com.ps.consul.eclipse.sync.manipulator.ui;

import com.ps.consul.eclipse.sync.manipulator.settings.IManipulatorSettings;

import org.eclipse.jface.wizard.WizardPage;

public abstract class ManipulatorWizardPage extends WizardPage
{
	public ManipulatorWizardPage(String pageName)
	{
		super( pageName );
	}

	public abstract IManipulatorSettings getSettings();

	public abstract void setImportSettings(ImportSettings settings);

	public abstract void setSettings(IManipulatorSettings settings);
}
