/*
 * Registry that is filled, while it is constructed, from the source import plugin's
 * "ManipulatorFactory" extension point.
 */
package com.ps.consul.eclipse.ui.sourceimport.manipulate;

import com.ps.consul.eclipse.sync.manipulator.ManipulatorRegistry;
import com.ps.consul.eclipse.ui.sourceimport.SourceimportPlugin;

public class SourceImportManipulatorRegistry extends ManipulatorRegistry {

	public SourceImportManipulatorRegistry() {
		super();
		loadExtensionPoint(SourceimportPlugin.getDefault(), "ManipulatorFactory");
	}

}
