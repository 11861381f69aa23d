// Stand-in for the host product's model manager: writes a model to its file in a plain XML of the stand-in's own
// and reads it back to an equal model (IDs, names, classes, types, properties and their values).
package com.ps.consul.eclipse.core.internal;

import com.ps.consul.eclipse.core.IModelManager;
import com.ps.consul.eclipse.core.model.IPVElement;
import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.core.model.IPVProperty;
import com.ps.consul.eclipse.core.model.IPVRelation;
import com.ps.consul.eclipse.core.model.IPVRelations;
import com.ps.consul.eclipse.core.model.IPVRestSet;
import com.ps.consul.eclipse.core.model.IPVRestriction;
import com.ps.consul.eclipse.core.model.pv.PVModel;
import com.ps.consul.eclipse.core.model.pv.data.Constant;
import com.ps.consul.eclipse.core.model.pv.data.ConsulModel;
import com.ps.consul.eclipse.core.model.pv.data.Element;
import com.ps.consul.eclipse.core.model.pv.data.Property;
import com.ps.consul.eclipse.core.model.pv.data.Relations;
import com.ps.xml.DocumentEx;
import com.ps.xml.ID;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.IdentityHashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class ModelManager implements IModelManager
{
	private final Map<IPVModel, URL> m_OpenModels = new IdentityHashMap<IPVModel, URL>();

	public IPVModel openModel(URL url) throws CoreException
	{
		try
		{
			String xml = new String( Files.readAllBytes( new File( url.toURI() ).toPath() ), StandardCharsets.UTF_8 );
			org.w3c.dom.Element root = (org.w3c.dom.Element) new DocumentEx( xml ).getRootNode();
			ConsulModel model = new ConsulModel( new ID( root.getAttribute( "id" ) ), root.getAttribute( "name" ) );
			model.setVersion( root.getAttribute( "version" ) );
			for ( String nature : root.getAttribute( "natures" ).split( " " ) )
				if ( !nature.isEmpty() )
					model.getNatures().add( nature );
			for ( org.w3c.dom.Element child : children( root ) )
			{
				if ( child.getTagName().equals( "element" ) )
					readElement( model, null, child );
				else
				{
					Relations.RestSet set = new Relations.RestSet();
					for ( org.w3c.dom.Element r : children( child ) )
						set.getRestrictionList().add( new Relations.Item( new ID( r.getAttribute( "id" ) ) ) );
					model.getRestrictionSetList().add( set );
				}
			}
			m_OpenModels.put( model, url );
			return model;
		}
		catch ( Exception e )
		{
			throw CoreManager.makeCoreException( 0, "Cannot open model " + url + ": " + e );
		}
	}

	public IPVModel openModel(URL url, String modelType) throws CoreException
	{
		return openModel( url );
	}

	public URL getModelUrl(ID modelId)
	{
		for ( Map.Entry<IPVModel, URL> e : m_OpenModels.entrySet() )
		{
			if ( e.getKey().getID().equals( modelId ) )
				return e.getValue();
		}
		return null;
	}

	public void importModel(IPVModel model, URL url, IProgressMonitor monitor) throws CoreException
	{
		try
		{
			DocumentEx doc = new DocumentEx();
			doc.create();
			Document d = doc.getDoc();
			org.w3c.dom.Element root = d.createElement( "model" );
			root.setAttribute( "id", model.getID().toString() );
			root.setAttribute( "name", model.getName() );
			root.setAttribute( "version", model.getVersion() );
			root.setAttribute( "natures", String.join( " ", ((PVModel) model).getNatures() ) );
			doc.setRootNode( root );
			if ( model.getRoot() != null )
				root.appendChild( writeElement( d, model.getRoot() ) );
			for ( IPVRestSet set : model.getRestrictionSetList() )
			{
				Node s = root.appendChild( d.createElement( "restrictionset" ) );
				for ( IPVRestriction r : set.getRestrictionList() )
					((org.w3c.dom.Element) s.appendChild( d.createElement( "restriction" ) ) ).setAttribute( "id", r.getID().toString() );
			}
			File file = new File( url.toURI() );
			file.getParentFile().mkdirs();
			Files.write( file.toPath(), doc.toString().getBytes( StandardCharsets.UTF_8 ) );
		}
		catch ( Exception e )
		{
			throw CoreManager.makeCoreException( 0, "Cannot write model " + url + ": " + e );
		}
	}

	/** Writes an opened model back to the file it was read from. */
	public void saveModel(IPVModel model) throws CoreException
	{
		importModel( model, m_OpenModels.get( model ), null );
	}

	public void closeModel(IPVModel model)
	{
		m_OpenModels.remove( model );
	}

	private static Node writeElement(Document d, IPVElement element)
	{
		Element e = (Element) element;
		org.w3c.dom.Element node = d.createElement( "element" );
		node.setAttribute( "id", e.getID().toString() );
		node.setAttribute( "name", e.getName() );
		node.setAttribute( "vname", e.getVName() );
		node.setAttribute( "class", e.getKlass() );
		node.setAttribute( "type", e.getType() );
		for ( IPVProperty p : e.getPropertyList() )
		{
			Property property = (Property) p;
			org.w3c.dom.Element pn = (org.w3c.dom.Element) node.appendChild( d.createElement( "property" ) );
			pn.setAttribute( "id", property.getID().toString() );
			pn.setAttribute( "name", property.getName() );
			pn.setAttribute( "type", property.getType() );
			pn.setAttribute( "flags", "" + property.readOnly + "," + property.visible + "," + property.fixed + "," + property.inheritable );
			for ( Constant c : property.getConstantList() )
			{
				org.w3c.dom.Element cn = (org.w3c.dom.Element) pn.appendChild( d.createElement( "constant" ) );
				cn.setAttribute( "id", c.getID().toString() );
				cn.setAttribute( "type", c.getType() );
				cn.setTextContent( c.getContent() );
			}
		}
		for ( IPVRelations relations : e.getRelationsList() )
		{
			org.w3c.dom.Element rn = (org.w3c.dom.Element) node.appendChild( d.createElement( "relations" ) );
			rn.setAttribute( "class", relations.getKlass() );
			for ( IPVRelation r : e.getRelationListOfKlass( relations.getKlass() ) )
				((org.w3c.dom.Element) rn.appendChild( d.createElement( "relation" ) ) ).setAttribute( "id", r.getID().toString() );
		}
		for ( IPVElement child : e.getChildren() )
			node.appendChild( writeElement( d, child ) );
		return node;
	}

	private static void readElement(ConsulModel model, Element parent, org.w3c.dom.Element node)
	{
		Element element = new Element( new ID( node.getAttribute( "id" ) ), parent, node.getAttribute( "name" ),
				node.getAttribute( "vname" ), node.getAttribute( "class" ), node.getAttribute( "type" ) );
		model.addElement( element );
		for ( org.w3c.dom.Element child : children( node ) )
		{
			if ( child.getTagName().equals( "property" ) )
			{
				Property property = new Property( new ID( child.getAttribute( "id" ) ), child.getAttribute( "name" ),
						child.getAttribute( "type" ), element );
				String[] flags = child.getAttribute( "flags" ).split( "," );
				property.readOnly = Boolean.parseBoolean( flags[0] );
				property.visible = Boolean.parseBoolean( flags[1] );
				property.fixed = Boolean.parseBoolean( flags[2] );
				property.inheritable = Boolean.parseBoolean( flags[3] );
				for ( org.w3c.dom.Element c : children( child ) )
					property.getConstantList().add( new Constant( new ID( c.getAttribute( "id" ) ), c.getTextContent(), c.getAttribute( "type" ) ) );
				element.getPropertyList().add( property );
			}
			else if ( child.getTagName().equals( "relations" ) )
			{
				Relations relations = new Relations( child.getAttribute( "class" ) );
				for ( org.w3c.dom.Element r : children( child ) )
					relations.getRelations().add( new Relations.Item( new ID( r.getAttribute( "id" ) ) ) );
				element.getRelationsList().add( relations );
			}
			else
				readElement( model, element, child );
		}
	}

	private static java.util.List<org.w3c.dom.Element> children(Node node)
	{
		java.util.List<org.w3c.dom.Element> result = new java.util.ArrayList<org.w3c.dom.Element>();
		for ( Node n = node.getFirstChild(); n != null; n = n.getNextSibling() )
		{
			if ( n instanceof org.w3c.dom.Element )
				result.add( (org.w3c.dom.Element) n );
		}
		return result;
	}
}
