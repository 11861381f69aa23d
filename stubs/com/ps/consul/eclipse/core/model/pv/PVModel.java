// Stand-in for the host product's model (com.ps.consul.eclipse.core.model.pv.PVModel): plain data, its
// elements kept by ID in the order they were added.
package com.ps.consul.eclipse.core.model.pv;

import com.ps.consul.eclipse.core.model.IPVElement;
import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.core.model.IPVRestSet;
import com.ps.consul.eclipse.core.model.pv.data.Element;
import com.ps.xml.ID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class PVModel implements IPVModel
{
	private final String m_Name;
	private final ID m_ID;
	private String m_Version = "1";
	private Element m_Root;
	private final Map<ID, IPVElement> m_Elements = new LinkedHashMap<ID, IPVElement>();
	private final List<IPVRestSet> m_RestSets = new ArrayList<IPVRestSet>();
	private final Set<String> m_Natures = new TreeSet<String>();

	public PVModel(ID id, String name)
	{
		m_ID = id;
		m_Name = name;
	}

	public String getName()
	{
		return m_Name;
	}

	public ID getID()
	{
		return m_ID;
	}

	public String getVersion()
	{
		return m_Version;
	}

	public void setVersion(String version)
	{
		m_Version = version;
	}

	public IPVElement getRoot()
	{
		return m_Root;
	}

	public ID getElementsRootID()
	{
		return m_Root == null ? null : m_Root.getID();
	}

	public IPVElement getElementWithID(ID id)
	{
		return m_Elements.get( id );
	}

	public Collection<IPVElement> getElementList()
	{
		return m_Elements.values();
	}

	public Collection<IPVRestSet> getRestrictionSetList()
	{
		return m_RestSets;
	}

	public Set<String> getNatures()
	{
		return m_Natures;
	}

	/** Adds an element below its parent, or as the root element when it has none. */
	public void addElement(Element element)
	{
		element.setModel( this );
		if ( element.getParent() == null )
			m_Root = element;
		else
			element.getParent().getChildren().add( element );
		m_Elements.put( element.getID(), element );
	}
}
