// Stand-in for the Eclipse workspace's resources (org.eclipse.core.resources): handles on the files and
// folders below the workspace folder, equal when their workspace paths are equal.
package org.eclipse.core.resources;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.IWorkbenchAdapter;

abstract class WorkspaceResource implements IResource
{
	protected final Root m_Root;
	protected final IPath m_FullPath;

	WorkspaceResource(Root root, IPath fullPath)
	{
		m_Root = root == null ? (Root) this : root;
		m_FullPath = fullPath.makeAbsolute();
	}

	public IPath getFullPath()
	{
		return m_FullPath;
	}

	public String getName()
	{
		return m_FullPath.segmentCount() == 0 ? "" : m_FullPath.lastSegment();
	}

	public IPath getLocation()
	{
		// Places each resource below the root folder, while Eclipse also follows projects stored
		// elsewhere and linked resources.
		return m_Root.getLocation().append( m_FullPath );
	}

	public boolean exists()
	{
		// Checks the disk, while Eclipse answers from its workspace tree and misses files not yet
		// refreshed.
		return getLocation().toFile().exists();
	}

	public IProject getProject()
	{
		return m_FullPath.segmentCount() == 0 ? null : new Project( m_Root, m_FullPath.uptoSegment( 1 ) );
	}

	public IContainer getParent()
	{
		if ( m_FullPath.segmentCount() == 0 )
			return null;
		return m_Root.container( m_FullPath.removeLastSegments( 1 ) );
	}

	public IFolder getFolder(IPath path)
	{
		return new Folder( m_Root, m_FullPath.append( path ) );
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter)
	{
		if ( adapter == IWorkbenchAdapter.class )
		{
			return (T) new IWorkbenchAdapter() {
				public String getLabel(Object o)
				{
					return ((IResource) o).getName();
				}

				public ImageDescriptor getImageDescriptor(Object o)
				{
					return null;
				}
			};
		}
		return null;
	}

	public boolean equals(Object o)
	{
		return o != null && o.getClass() == getClass() && ((WorkspaceResource) o).m_FullPath.equals( m_FullPath );
	}

	public int hashCode()
	{
		return m_FullPath.hashCode();
	}

	public String toString()
	{
		return m_FullPath.toString();
	}

	static class WorkspaceFile extends WorkspaceResource implements IFile
	{
		WorkspaceFile(Root root, IPath fullPath)
		{
			super( root, fullPath );
		}
	}

	static class Folder extends WorkspaceResource implements IFolder
	{
		Folder(Root root, IPath fullPath)
		{
			super( root, fullPath );
		}
	}

	static class Project extends WorkspaceResource implements IProject
	{
		Project(Root root, IPath fullPath)
		{
			super( root, fullPath );
		}

		public IFolder getFolder(String name)
		{
			return getFolder( new Path( name ) );
		}
	}

	static class Root extends WorkspaceResource implements IWorkspaceRoot
	{
		private final IPath m_Location;

		Root(File folder)
		{
			super( null, Path.ROOT );
			m_Location = new Path( folder.getAbsolutePath() );
		}

		public IPath getLocation()
		{
			return m_Location;
		}

		public IPath getRawLocation()
		{
			return m_Location;
		}

		public IProject getProject(String name)
		{
			return new Project( this, Path.ROOT.append( name ) );
		}

		public IProject[] getProjects()
		{
			List<IProject> result = new ArrayList<IProject>();
			// Treats each subfolder as a project, while Eclipse lists only projects created or
			// imported in the workspace.
			File[] files = m_Location.toFile().listFiles( File::isDirectory );
			if ( files != null )
			{
				java.util.Arrays.sort( files );
				for ( File f : files )
					result.add( getProject( f.getName() ) );
			}
			return result.toArray( new IProject[result.size()] );
		}

		IContainer container(IPath fullPath)
		{
			if ( fullPath.segmentCount() == 0 )
				return this;
			if ( fullPath.segmentCount() == 1 )
				return new Project( this, fullPath );
			return new Folder( this, fullPath );
		}

		private IPath relative(URI location)
		{
			IPath path = new Path( new File( location ).getAbsolutePath() );
			return m_Location.isPrefixOf( path ) ? path.makeRelativeTo( m_Location ).makeAbsolute() : null;
		}

		public IFile[] findFilesForLocationURI(URI location)
		{
			IPath path = relative( location );
			if ( path == null || path.segmentCount() < 2 )
				return new IFile[0];
			return new IFile[] { new WorkspaceFile( this, path ) };
		}

		public IContainer[] findContainersForLocationURI(URI location)
		{
			IPath path = relative( location );
			return path == null ? new IContainer[0] : new IContainer[] { container( path ) };
		}

		/**
		 * Does nothing, while Eclipse brings its resource tree in line with the disk.
		 */
		public void refreshLocal(int depth, IProgressMonitor monitor)
		{
		}
	}
}
