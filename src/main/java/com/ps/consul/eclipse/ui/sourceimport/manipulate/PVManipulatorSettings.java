/*
 * Settings object bound to the factory that creates it; it adds no members to the base settings
 * class.
 */
package com.ps.consul.eclipse.ui.sourceimport.manipulate;

import com.ps.consul.eclipse.sync.manipulator.factory.IManipulatorFactory;
import com.ps.consul.eclipse.sync.manipulator.settings.ManipulatorSettings;

public class PVManipulatorSettings extends ManipulatorSettings {

	public PVManipulatorSettings(IManipulatorFactory fac) {
		super(fac);
	}

}
