// Stand-in for the host product's manipulator factory base (com.ps.consul.eclipse.sync.manipulator.factory): a factory registered on
// a plug-in's ManipulatorFactory extension point, holding the one settings object its page and manipulators share.
package com.ps.consul.eclipse.sync.manipulator.factory;

import com.ps.consul.eclipse.sync.manipulator.manipulator.IManipulator;
import com.ps.consul.eclipse.sync.manipulator.settings.IManipulatorSettings;
import com.ps.consul.eclipse.sync.manipulator.ui.ManipulatorWizardPage;

public abstract class ManipulatorFactory implements IManipulatorFactory
{
	private String m_ID;
	private String m_Name;
	private IManipulatorSettings m_Settings;

	public abstract IManipulator createManipulator();

	public abstract ManipulatorWizardPage createWizardPage();

	public abstract IManipulatorSettings createSettings();

	public IManipulatorSettings getSettings()
	{
		if ( m_Settings == null )
			m_Settings = createSettings();
		return m_Settings;
	}

	public void init(String id, String name)
	{
		m_ID = id;
		m_Name = name;
	}

	public String getID()
	{
		return m_ID;
	}

	public String getName()
	{
		return m_Name;
	}
}
