// Stand-in for the host product's manipulator registry (com.ps.consul.eclipse.sync.manipulator.ManipulatorRegistry): the factories
// contributed to a plug-in's extension point, and the <manipulators> settings node of a list of manipulators.
package com.ps.consul.eclipse.sync.manipulator;

import com.ps.consul.eclipse.sync.manipulator.factory.ManipulatorFactory;
import com.ps.consul.eclipse.sync.manipulator.manipulator.IManipulator;
import com.ps.consul.eclipse.sync.manipulator.manipulator.Manipulator;
import com.ps.consul.eclipse.sync.manipulator.settings.ManipulatorSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ManipulatorRegistry
{
	private final List<ManipulatorFactory> m_Factories = new ArrayList<ManipulatorFactory>();

	public ManipulatorRegistry()
	{
	}

	/** Outside OSGi the plug-in's bundle id is the package of its plug-in class. */
	protected void loadExtensionPoint(Plugin plugin, String simpleId)
	{
		String pointId = plugin.getClass().getPackage().getName() + "." + simpleId;
		for ( IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor( pointId ) )
		{
			try
			{
				ManipulatorFactory factory = (ManipulatorFactory) element.createExecutableExtension( "class" );
				factory.init( element.getAttribute( "id" ), element.getAttribute( "name" ) );
				m_Factories.add( factory );
			}
			catch ( CoreException e )
			{
				e.printStackTrace();
			}
		}
	}

	public List<ManipulatorFactory> getFactories()
	{
		return m_Factories;
	}

	public Node createSettingsNode(List<IManipulator> manipulators, Document doc)
	{
		Element node = doc.createElement( "manipulators" );
		for ( IManipulator m : manipulators )
		{
			Manipulator manipulator = (Manipulator) m;
			Element mn = (Element) node.appendChild( doc.createElement( "manipulator" ) );
			mn.setAttribute( "factory", manipulator.getFactory().getID() );
			for ( Map.Entry<String, String> e : ((ManipulatorSettings) manipulator.getSettings()).getValues().entrySet() )
			{
				Element sn = (Element) mn.appendChild( doc.createElement( "setting" ) );
				sn.setAttribute( "key", e.getKey() );
				sn.setAttribute( "value", e.getValue() );
			}
		}
		return node;
	}

	public List<IManipulator> loadManipulators(Node node)
	{
		List<IManipulator> result = new ArrayList<IManipulator>();
		for ( Node mn = node.getFirstChild(); mn != null; mn = mn.getNextSibling() )
		{
			if ( !(mn instanceof Element) )
				continue;
			for ( ManipulatorFactory factory : m_Factories )
			{
				if ( factory.getID().equals( ((Element) mn).getAttribute( "factory" ) ) )
				{
					for ( Node sn = mn.getFirstChild(); sn != null; sn = sn.getNextSibling() )
					{
						if ( sn instanceof Element )
							((ManipulatorSettings) factory.getSettings()).setValue( ((Element) sn).getAttribute( "key" ),
									((Element) sn).getAttribute( "value" ) );
					}
					result.add( factory.createManipulator() );
				}
			}
		}
		return result;
	}
}
