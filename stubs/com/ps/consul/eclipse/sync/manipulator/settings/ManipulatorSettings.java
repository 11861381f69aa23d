// Stand-in for the host product's manipulator settings (com.ps.consul.eclipse.sync.manipulator.settings.ManipulatorSettings):
// options by key.
package com.ps.consul.eclipse.sync.manipulator.settings;

import com.ps.consul.eclipse.sync.manipulator.factory.IManipulatorFactory;

import java.util.Map;
import java.util.TreeMap;

public class ManipulatorSettings implements IManipulatorSettings
{
	private final Map<String, String> m_Values = new TreeMap<String, String>();

	public ManipulatorSettings(IManipulatorFactory factory)
	{
	}

	public void setValue(String key, String value)
	{
		m_Values.put( key, value );
	}

	public String getValue(String key)
	{
		return m_Values.get( key );
	}

	public Map<String, String> getValues()
	{
		return m_Values;
	}
}
