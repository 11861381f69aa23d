// Stand-in for the host product's DOM wrapper (com.ps.xml.DocumentEx), on the JDK's DOM parser.
package com.ps.xml;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class DocumentEx
{
	private Document m_Doc;

	public DocumentEx()
	{
	}

	public DocumentEx(String xml) throws Exception
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setIgnoringElementContentWhitespace( true );
		m_Doc = factory.newDocumentBuilder().parse( new InputSource( new StringReader( xml ) ) );
	}

	public void create() throws ParserConfigurationException
	{
		m_Doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
	}

	public Document getDoc()
	{
		return m_Doc;
	}

	public void setRootNode(Node root)
	{
		m_Doc.appendChild( root );
	}

	public Node getRootNode()
	{
		return m_Doc.getDocumentElement();
	}

	public String toString()
	{
		try
		{
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty( OutputKeys.OMIT_XML_DECLARATION, "yes" );
			StringWriter out = new StringWriter();
			t.transform( new DOMSource( m_Doc ), new StreamResult( out ) );
			return out.toString();
		}
		catch ( Exception e )
		{
			throw new IllegalStateException( e );
		}
	}
}
