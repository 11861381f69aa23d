// Stand-in for the host's start-up (Eclipse with the host product installed): it opens the workspace on a folder,
// loads the plug-in's plugin.xml into the real extension registry, and creates the Display and the workbench.
package host;

import com.ps.consul.eclipse.core.Runtime;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.Workbench;

public class Host
{
	public static final String BUNDLE_ID = "com.ps.consul.eclipse.ui.sourceimport";

	private static IExtensionRegistry s_Registry;

	public static Workbench start(File workspaceFolder) throws Exception
	{
		ResourcesPlugin.openWorkspace( workspaceFolder );
		if ( s_Registry == null )
		{
			Object token = new Object();
			s_Registry = RegistryFactory.createRegistry( null, token, null );
			// the extension points of the host that the plug-in contributes to
			contribute( "org.eclipse.core.runtime", new ByteArrayInputStream( ("<plugin><extension-point id=\"preferences\" "
					+ "name=\"Preferences\"/></plugin>").getBytes( StandardCharsets.UTF_8 ) ), token );
			contribute( "org.eclipse.ui", new ByteArrayInputStream( ("<plugin><extension-point id=\"importWizards\" "
					+ "name=\"Import Wizards\"/></plugin>").getBytes( StandardCharsets.UTF_8 ) ), token );
			try ( InputStream in = Host.class.getResourceAsStream( "/plugin.xml" ) )
			{
				contribute( BUNDLE_ID, in, token );
			}
			RegistryFactory.setDefaultRegistryProvider( () -> s_Registry );
		}
		Display.getDefault();
		Workbench workbench = new Workbench();
		Runtime.setWorkbench( workbench );
		return workbench;
	}

	private static void contribute(String id, InputStream in, Object token)
	{
		RegistryContributor contributor = new RegistryContributor( id, id, null, null );
		if ( !s_Registry.addContribution( in, contributor, false, id, null, token ) )
			throw new IllegalStateException( "Cannot load the extensions of " + id );
	}
}
