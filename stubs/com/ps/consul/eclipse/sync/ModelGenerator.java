// Stand-in for the host product's model generator (com.ps.consul.eclipse.sync.ModelGenerator): turns the handler's external tree into a
// model per descriptor (the descriptor's root element, then the handler's roots and their children) and hands
// each model to the sync store.
package com.ps.consul.eclipse.sync;

import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.core.model.pv.data.Constant;
import com.ps.consul.eclipse.core.model.pv.data.ConsulModel;
import com.ps.consul.eclipse.core.model.pv.data.Element;
import com.ps.consul.eclipse.core.model.pv.data.Property;
import com.ps.consul.eclipse.sync.internal.IObjectMapping;
import com.ps.consul.eclipse.sync.internal.ISourceHandler;
import com.ps.consul.eclipse.sync.internal.ImportModelDescriptor;
import com.ps.consul.eclipse.sync.model.ExternalConstant;
import com.ps.consul.eclipse.sync.model.ExternalElement;
import com.ps.consul.eclipse.sync.model.ExternalProperty;
import com.ps.consul.eclipse.sync.model.IExternalElement;
import com.ps.consul.eclipse.sync.storage.XMLManipulationSyncStore;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

public class ModelGenerator
{
	private final ISourceHandler m_Handler;
	private final IObjectMapping m_Mapping;
	private final XMLManipulationSyncStore m_Store;
	private boolean m_ImportModels = true;
	private final Map<ImportModelDescriptor, IPVModel> m_Models = new HashMap<ImportModelDescriptor, IPVModel>();

	public ModelGenerator(ISourceHandler handler, IObjectMapping mapping, XMLManipulationSyncStore store)
	{
		m_Handler = handler;
		m_Mapping = mapping;
		m_Store = store;
	}

	public void setImportModels(boolean importModels)
	{
		m_ImportModels = importModels;
	}

	public ISourceHandler getHandler()
	{
		return m_Handler;
	}

	public void createModels(ImportModelDescriptor[] descriptors, IProgressMonitor monitor) throws InvocationTargetException
	{
		for ( ImportModelDescriptor desc : descriptors )
		{
			ConsulModel model = new ConsulModel( desc.getModelID(), desc.getModelName() );
			Set<String> names = new HashSet<String>();
			Element root = add( model, null, (ExternalElement) desc.getRootDescriptor(), names );
			for ( IExternalElement child : m_Handler.getExternalRootElements( desc.getSource() ) )
				addTree( model, root, child, names );
			m_Mapping.init( null );
			m_Store.init( model );
			m_Models.put( desc, model );
			if ( m_ImportModels )
				throw new UnsupportedOperationException( "The stand-in generator does not import models itself." );
		}
	}

	public IPVModel getModel(ImportModelDescriptor desc)
	{
		return m_Models.get( desc );
	}

	private void addTree(ConsulModel model, Element parent, IExternalElement ext, Set<String> names)
			throws InvocationTargetException
	{
		Element element = add( model, parent, (ExternalElement) ext, names );
		for ( IExternalElement child : m_Handler.getExternalChildren( ext ) )
			addTree( model, element, child, names );
	}

	private static Element add(ConsulModel model, Element parent, ExternalElement ext, Set<String> names)
	{
		String name = ext.getName();
		if ( name == null )
		{
			String base = ext.getVName().replaceAll( "[^A-Za-z0-9_]", "_" );
			name = base;
			for ( int i = 1; names.contains( name ); i++ )
				name = base + "_" + i;
		}
		names.add( name );
		Element element = new Element( ext.getID(), parent, name, ext.getVName(), ext.getKlass(), ext.getType() );
		for ( ExternalProperty ep : ext.getProperties() )
		{
			Property property = new Property( ep.getID(), ep.getName(), ep.getType(), element );
			property.readOnly = ep.isReadOnly();
			property.visible = ep.isVisible();
			property.fixed = ep.isFixed();
			property.inheritable = ep.isInheritable();
			for ( ExternalConstant c : ep.getConstants() )
				property.getConstantList().add( new Constant( c.getID(), c.getValue(), c.getKlass() ) );
			element.getPropertyList().add( property );
		}
		model.addElement( element );
		return element;
	}
}
