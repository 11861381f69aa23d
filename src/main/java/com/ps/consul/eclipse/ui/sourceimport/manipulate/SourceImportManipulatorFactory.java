/*
 * Factory that supplies the three matching parts of one manipulator: the manipulator, its wizard
 * page and its settings. The manipulator and settings receive this factory as their back
 * reference.
 */
package com.ps.consul.eclipse.ui.sourceimport.manipulate;

import com.ps.consul.eclipse.sync.manipulator.factory.ManipulatorFactory;
import com.ps.consul.eclipse.sync.manipulator.manipulator.IManipulator;
import com.ps.consul.eclipse.sync.manipulator.settings.IManipulatorSettings;
import com.ps.consul.eclipse.sync.manipulator.ui.ManipulatorWizardPage;

public class SourceImportManipulatorFactory extends ManipulatorFactory {

	@Override
	public IManipulator createManipulator() {
		return new PVModuleManipulator(this);
	}

	@Override
	public ManipulatorWizardPage createWizardPage() {
		// The page name is only the identifier passed to the wizard page.
		return new PVManipulatorWizardPage("holla");
	}

	@Override
	public IManipulatorSettings createSettings() {
		return new PVManipulatorSettings(this);
	}

}
