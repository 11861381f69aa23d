/*
 * Manipulator that renames the root element of the model being changed, using the value the wizard
 * page stored under "attrOption".
 */
package com.ps.consul.eclipse.ui.sourceimport.manipulate;

import com.ps.consul.eclipse.core.model.IPVElement;
import com.ps.consul.eclipse.core.model.operation.ModelOperation;
import com.ps.consul.eclipse.core.model.pv.data.Element;
import com.ps.consul.eclipse.sync.manipulator.factory.IManipulatorFactory;
import com.ps.consul.eclipse.sync.manipulator.manipulator.Manipulator;

import org.eclipse.core.runtime.CoreException;

public class PVModuleManipulator extends Manipulator {


	public PVModuleManipulator(IManipulatorFactory fac) {
		super(fac);
	}

	@Override
	public void manipulate(ModelOperation op) throws CoreException {
		IPVElement el = op.getModel().getElementWithID(op.getModel().getElementsRootID());
		// The name is set on the object returned by op.change, not on the element looked up from
		// the model.
		Element e = (Element) op.change(el);
		// The cast requires settings created by the factory's createSettings.
		PVManipulatorSettings set = (PVManipulatorSettings) getSettings();
		e.setName(set.getValue("attrOption"));
	}

}
