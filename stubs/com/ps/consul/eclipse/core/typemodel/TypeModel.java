// Stand-in for the host product's type model (com.ps.consul.eclipse.core.typemodel.TypeModel): only the part
// types and the file-type attribute that the source import configurations use.
package com.ps.consul.eclipse.core.typemodel;

import java.util.Arrays;

public class TypeModel
{
	private final Type m_Part = new Type( "ps:part", true );
	private final Type m_FileType = new Type( "ps:filetype", false );

	public TypeModel()
	{
		for ( String name : new String[] { "ps:class", "ps:makefile", "ps:object" } )
			m_Part.getDerivedTypes().add( new Type( name, false ) );
		m_FileType.getLiterals().addAll( Arrays.asList( "impl", "def", "misc", "app", "undefined" ) );
	}

	public Type getTypeClass(String name)
	{
		return m_Part.getName().equals( name ) ? m_Part : null;
	}

	public Type getType(String name, String klass)
	{
		return m_FileType.getName().equals( name ) && "ps:attribute".equals( klass ) ? m_FileType : null;
	}
}
