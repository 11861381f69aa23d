// Stand-in for the host product's DOM helpers (com.ps.xml.NodeEx).
package com.ps.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class NodeEx
{
	public static void setAttribute(Node node, String name, String value)
	{
		if ( value != null )
		{
			((Element) node).setAttribute( name, value );
		}
	}

	public static String getAttribute(Node node, String name)
	{
		if ( node instanceof Element && ((Element) node).hasAttribute( name ) )
		{
			return ((Element) node).getAttribute( name );
		}
		return null;
	}

	public static void setContent(Node node, String content)
	{
		node.setTextContent( content );
	}

	public static String getContent(Node node)
	{
		return node.getTextContent();
	}
}
