// Stand-in for the host product's import settings (com.ps.consul.eclipse.sync.manipulator.ui.ImportSettings): generic values, the
// manipulators, the import context and the target container.
package com.ps.consul.eclipse.sync.manipulator.ui;

import com.ps.consul.eclipse.sync.manipulator.manipulator.IManipulator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;

public class ImportSettings
{
	public enum ImportContext { IMPORT, UPDATE }

	private final Map<String, String> m_Values = new HashMap<String, String>();
	private List<IManipulator> m_Manipulators;
	private ImportContext m_Context = ImportContext.IMPORT;
	private IContainer m_TargetContainer;

	public void setImportContext(ImportContext context)
	{
		m_Context = context;
	}

	public String getValue(String key)
	{
		return m_Values.get( key );
	}

	public void setValue(String key, String value)
	{
		m_Values.put( key, value );
	}

	public void removeValue(String key)
	{
		m_Values.remove( key );
	}

	public List<IManipulator> getManipulators()
	{
		return m_Manipulators;
	}

	public void setManipulators(List<IManipulator> manipulators)
	{
		m_Manipulators = manipulators;
	}

	public void setTargetContainer(IContainer container)
	{
		m_TargetContainer = container;
	}
}
