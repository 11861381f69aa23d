/*
 * Tests the rules of the Java import configuration. It covers how SourceImportHandler builds the
 * folder tree (hidden empty folders, order, include and exclude patterns), how the association
 * list gives a file its part type and file type, and how SourcePathResolver writes a path in each
 * relative mode. Before each test, the host is started on a temporary workspace and the Java
 * configuration is fetched from the plug-in's configuration manager. Each test then changes that
 * configuration through its setters. scan and tree render the handler's tree as one compact string
 * so that a whole tree is compared in a single assertion.
 */
package com.ps.consul.eclipse.ui.sourceimport;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ps.consul.eclipse.sync.model.ExternalElement;
import com.ps.consul.eclipse.sync.model.ExternalProperty;
import com.ps.consul.eclipse.sync.model.IExternalElement;
import com.ps.consul.eclipse.ui.sourceimport.extelements.ExternalPart;
import com.ps.consul.eclipse.ui.sourceimport.extelements.ExternalSource;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.IAssociationList;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.JavaConfiguration;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules the import rests on: the folder scan, the file-type associations, the path modes. */
public class SourceImportRulesTest
{
	/**
	 * The workspace is the "ws" folder inside this directory, so "ws/proj/src" lies inside the
	 * workspace and "ext" lies beside it, outside.
	 */
	@TempDir
	File m_Temp;

	private SourceImportWizardConfiguration m_Config;

	@BeforeEach
	public void startHost() throws Exception
	{
		UITestSupport.createPlugin( new File( m_Temp, "ws" ) );
		// This configuration maps .java files to ps:class/impl and build.xml to ps:makefile/misc,
		// as associationsChooseTheTypesOfAFile asserts.
		m_Config = SourceimportPlugin.getDefault().getConfigurationManager().getConfiguration( JavaConfiguration.ID );
	}

	@Test
	public void handlerHidesEmptyFoldersSortsAndAppliesPatterns() throws Exception
	{
		File src = new File( m_Temp, "ws/proj/src" );
		// notes.txt matches no checked association and gives no part, so its folder res counts as
		// empty.
		for ( String name : new String[] { "app/Main.java", "app/util/Helper.java", "app/res/notes.txt", "build.xml", "a.java", "B.java" } )
		{
			new File( src, name ).getParentFile().mkdirs();
			Files.writeString( new File( src, name ).toPath(), "x" );
		}
		// A folder with no files at all, shown only while hiding is off.
		new File( src, "empty" ).mkdirs();
		// by class (folders before files), then by name as String.compareTo orders it
		assertEquals( "src[app[util[Helper], Main], B, a, build]", scan( src ) );
		m_Config.setHideMTComponents( false );
		// With hiding off, res and empty appear among the folders, which still come before the
		// files.
		assertEquals( "src[app[res, util[Helper], Main], empty, B, a, build]", scan( src ) );
		// Hiding is turned back on so that the pattern check below runs with res and empty hidden.
		m_Config.setHideMTComponents( true );
		// patterns match the paths relative to the source folder, folders' and files' alike
		m_Config.setIncludePattern( "app.*" );
		m_Config.setExcludePattern( ".*/util.*" );
		assertEquals( "src[app[Main]]", scan( src ) );
	}

	@Test
	public void associationsChooseTheTypesOfAFile() throws Exception
	{
		m_Config.setRelativePathsMode( "absolute" );
		// The result is the part type followed by the value of the source's "type" property.
		assertEquals( "ps:class impl", types( "Main.java" ) );
		assertEquals( "ps:makefile misc", types( "build.xml" ) );
		assertEquals( "null", types( "notes.txt" ) );
		IAssociationList list = m_Config.getAssociationList();
		// ".*" is the catch-all association, which is unchecked until this line.
		list.addCheckedAssociation( list.get( ".*" ) );
		list.removeCheckedAssociation( list.get( ".java" ) );
		list.removeCheckedAssociation( list.get( "build.xml" ) );
		// an unchecked association skips its files even while "all files" is checked
		assertEquals( "null", types( "Main.java" ) );
		assertEquals( "null", types( "build.xml" ) );
		// notes.txt, with no association of its own, now falls to the catch-all and gets ps:object
		// with file type undefined.
		assertEquals( "ps:object undefined", types( "notes.txt" ) );
	}

	@Test
	public void pathsFollowTheRelativeMode() throws Exception
	{
		// inside lies in the workspace under project proj; outside lies at the temporary root next
		// to ws.
		File inside = new File( m_Temp, "ws/proj/src/A.java" ), outside = new File( m_Temp, "ext/X.java" );
		new File( m_Temp, "ws/lib" ).mkdirs();
		m_Config.setRelativePathsMode( "absolute" );
		assertEquals( inside.getAbsolutePath(), resolve( inside ) );
		m_Config.setRelativePathsMode( "path" );
		m_Config.setRelativePath( new File( m_Temp, "ws/lib" ).getPath() );
		// Relative to ws/lib: one level up to ws, then proj/src/A.java.
		assertEquals( "../proj/src/A.java", resolve( inside ) );
		m_Config.setRelativePathsMode( "workspace" );
		assertEquals( "proj/src/A.java", resolve( inside ) );
		// A file outside the workspace is reached by climbing above ws.
		assertEquals( "../ext/X.java", resolve( outside ) );
		m_Config.setRelativePathsMode( "project" );
		m_Config.setRelativePath( "proj" );
		// In project mode, the relative path names a project folder in the workspace: from proj
		// the path is src/A.java.
		assertEquals( "src/A.java", resolve( inside ) );
		m_Config.setRelativePath( "lib" );
		// From project lib, the path goes up to ws and back down into proj.
		assertEquals( "../proj/src/A.java", resolve( inside ) );
	}

	private String resolve(File file)
	{
		return SourcePathResolver.resolve( file, m_Config ).toString();
	}

	/** The part type and the source's file type that the configuration gives the file, or "null". */
	private String types(String name)
	{
		File file = new File( m_Temp, name );
		// Both lookups are given the same file with a null parent; a file without a checked
		// association should give null for both.
		ExternalPart part = m_Config.getHandler().getPart( null, file );
		ExternalSource source = m_Config.getHandler().getSource( null, file );
		if ( part == null || source == null )
			return part == null && source == null ? "null" : "only one of part and source";
		for ( ExternalProperty property : source.getProperties() )
		{
			if ( property.getName().equals( "type" ) )
				return part.getType() + " " + property.getConstants().get( 0 ).getValue();
		}
		// A source without a "type" property yields the part type alone.
		return part.getType();
	}

	/** The handler's tree as the import runs it: folders and parts by visible name, children in brackets. */
	private String scan(File folder) throws Exception
	{
		// The import root is stored in the configuration before init so that the handler scans
		// this folder.
		m_Config.setValue( ISourceImportConstants.IMPORT_ROOT_PATH, folder.getPath() );
		SourceImportHandler handler = new SourceImportHandler();
		handler.init( new Path( folder.getPath() ), m_Config, "Model", null );
		// The first root element is the scanned folder itself, which is why every expected string
		// starts with "src[".
		return tree( handler, handler.getExternalRootElements( null )[0] );
	}

	private static String tree(SourceImportHandler handler, IExternalElement element) throws Exception
	{
		StringBuilder result = new StringBuilder( ((ExternalElement) element).getVName() );
		String separator = "[";
		for ( IExternalElement child : handler.getExternalChildren( element ) )
		{
			// ExternalSource children are left out, so the string lists folders and parts by their
			// visible names only.
			if ( !(child instanceof ExternalSource) )
			{
				result.append( separator ).append( tree( handler, child ) );
				separator = ", ";
			}
		}
		// An element with no listed children prints no brackets, e.g. "Main"; otherwise the list
		// is closed with "]".
		return separator.equals( "[" ) ? result.toString() : result.append( "]" ).toString();
	}
}
