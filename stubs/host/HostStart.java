// Stand-in for the start of the host (Eclipse with the host product installed), a short example: it does the
// host's part (Host.start), creates the plug-in and activates it. The host's licence check refuses, as it must
// here, so the start prints the refusal and exits with 1.
package host;

import com.ps.consul.eclipse.ui.sourceimport.SourceimportPlugin;

import java.io.File;

public class HostStart
{
	public static void main(String[] args) throws Exception
	{
		File workspace = new File( args.length > 0 ? args[0] : "workspace" );
		Host.start( workspace );
		System.out.println( "Workspace: " + workspace.getAbsolutePath() );
		try
		{
			// The running host passes a BundleContext to start; this start passes null.
			new SourceimportPlugin().start( null );
			System.out.println( "Plug-in " + Host.BUNDLE_ID + " started." );
		}
		catch ( Exception e )
		{
			System.out.println( "Plug-in " + Host.BUNDLE_ID + " not started: " + e.getMessage() );
			System.exit( 1 );
		}
	}
}
