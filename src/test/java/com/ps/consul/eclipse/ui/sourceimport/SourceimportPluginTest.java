/*
 * Starts the host on a temporary workspace and checks that starting SourceimportPlugin throws a
 * CoreException.
 */
package com.ps.consul.eclipse.ui.sourceimport;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.eclipse.core.runtime.CoreException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Host;

public class SourceimportPluginTest
{
	@TempDir
	File m_Workspace;

	@Test
	public void activationIsRefusedWithoutLicence() throws Exception
	{
		Host.start( m_Workspace );
		CoreException e = assertThrows( CoreException.class, () -> new SourceimportPlugin().start( null ) );
		// The message must contain the plug-in's ID.
		assertTrue( e.getMessage().contains( "com.ps.consul.eclipse.ui.sourceimport" ), e.getMessage() );
	}
}
