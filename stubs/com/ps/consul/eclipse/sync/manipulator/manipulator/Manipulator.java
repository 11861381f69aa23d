// Stand-in for the host product's manipulator base (com.ps.consul.eclipse.sync.manipulator.manipulator.Manipulator).
package com.ps.consul.eclipse.sync.manipulator.manipulator;

import com.ps.consul.eclipse.core.model.operation.ModelOperation;
import com.ps.consul.eclipse.sync.manipulator.factory.IManipulatorFactory;
import com.ps.consul.eclipse.sync.manipulator.factory.ManipulatorFactory;
import com.ps.consul.eclipse.sync.manipulator.settings.IManipulatorSettings;

import org.eclipse.core.runtime.CoreException;

public abstract class Manipulator implements IManipulator
{
	private final ManipulatorFactory m_Factory;

	public Manipulator(IManipulatorFactory factory)
	{
		m_Factory = (ManipulatorFactory) factory;
	}

	public abstract void manipulate(ModelOperation op) throws CoreException;

	public ManipulatorFactory getFactory()
	{
		return m_Factory;
	}

	public IManipulatorSettings getSettings()
	{
		return m_Factory.getSettings();
	}
}
