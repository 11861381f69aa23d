/*
 * Turns a file system path into the path form the import configuration asks for: relative to the
 * workspace, to a named project, to a given directory, or left absolute. resolve picks the mode
 * and uses findResource to see whether the location is mapped into the workspace. Otherwise it
 * falls back on getRelativePath, which walks up from a base directory and adds one parent step per
 * level. When a relative path cannot be computed, the error is logged and the absolute path is
 * returned.
 */
package com.ps.consul.eclipse.ui.sourceimport;

import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;
import com.ps.object.Logger;

import java.io.File;
import java.io.IOException;
import java.net.URI;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class SourcePathResolver
{

	/**
	 * Compares canonical forms, so symbolic links and dot segments do not affect the match. It
	 * recurses one parent up per level: base /a/b and name /a/c/d.txt give ../c/d.txt.
	 */
	public static String getRelativePath(File base, File name) throws IOException
	{
		String bpath = base.getCanonicalPath();
		String fpath = name.getCanonicalPath();
		
		if (fpath.equals(bpath))	return "";
		// The separator check keeps /a/bc from counting as inside /a/b; a drive root such as C:\
		// already ends with a separator, so it matches directly.
		if (fpath.startsWith(bpath)
				&& ( (fpath.charAt( bpath.length()) == File.separatorChar) ||  bpath.matches("[A-Z]:\\\\")))
		{
			int index = bpath.length();
			// Skips the separator after the base only when the base does not already end with one.
			if (!bpath.matches("[A-Z]:\\\\")) index++; 
			return fpath.substring( index );
		}
		
		File parent = base.getParentFile();
		
		if (parent == null)
		{ // on linux --> should never happen anyways
			throw new IOException("No common directory");
		}
		return ".." + File.separator + getRelativePath(parent, name);
	}


	public static IPath resolve(File path, SourceImportWizardConfiguration configuration)
	{
		IPath absolutePath = new Path(path.getAbsolutePath());
		
		if (configuration.getRelativePathsMode().equals("workspace"))
		{
			IWorkspaceRoot wsroot = ResourcesPlugin.getWorkspace().getRoot();
			
			IResource res = findResource(absolutePath);
			
			if (res != null)
			{
				// find the correct directory to resolve the path to
				IPath rem;
				// A project's location minus its last segment is the folder that holds it, so the
				// result keeps the project name: /ws/proj/src/a.c gives proj/src/a.c.
				if (res.getProject() != null)
				{
					rem = res.getProject().getLocation().removeLastSegments(1);

				}
				else
				{
					rem = wsroot.getLocation();
				}
				
				// remove segments that are redundant
				IPath result = absolutePath.removeFirstSegments(rem.segmentCount());
				// drop the device so the result is a plain relative path
				return result.setDevice(null);
				
			}
			else
			{
				// path is not in workspace
				/* we will by default relate to the workspace root dir
				 * example:
				 * workspace root dir: c:/workspaces/workspace1
				 * some file to import: c:/mystuff/mysubdir/VRML1.0/xyz.wrl
				 * 
				 * result: ../../mystuff/mysubdir/VRML1.0/xyz.wrl
				 */
				File reltodir = wsroot.getLocation().toFile();
				try
				{
					String relpath = getRelativePath( reltodir, path );
					return new Path(relpath);
				}
				catch (IOException e)
				{
					Logger.log(e);
					return absolutePath;
				}
			}
			
		}
		else if (configuration.getRelativePathsMode().equals("project"))
		{
			IWorkspaceRoot wsroot = ResourcesPlugin.getWorkspace().getRoot();
			IProject proj = wsroot.getProject(configuration.getRelativePath());
			IResource res = findResource(absolutePath);
			
			// Only a resource inside the configured project becomes a project-internal path such
			// as src/a.c; if the project does not exist either, control falls through to the
			// absolute path at the end.
			if (res != null && res.getProject() != null && res.getProject().equals(proj))
			{
				// imported path is inside the target project
				IPath rem = res.getProject().getLocation();
				IPath result = absolutePath.removeFirstSegments(rem.segmentCount());
				return result.setDevice(null);
			}
			else if (proj != null && proj.exists())
			{
				// path is not in project but we can provide relative related to project
				File reltodir = proj.getLocation().toFile();
				try
				{
					String relpath = getRelativePath( reltodir, path );
					return new Path(relpath);
				}
				catch (IOException e)
				{
					Logger.log(e);
					return absolutePath;
				}
			}
		}
		else if (configuration.getRelativePathsMode().equals("path"))
		{
			File reltodir = new File(configuration.getRelativePath());
			try
			{
				String relpath = getRelativePath( reltodir, path );
				return new Path(relpath);
			}
			catch (IOException e)
			{
				Logger.log(e);
				return absolutePath;
			}
		}
		
		return absolutePath;
	}


	/**
	 * Files are checked before folders, and when a location maps to several resources the first
	 * one returned is taken; null means no workspace resource has that location.
	 */
	private static IResource findResource(IPath absolutePath)
	{
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		URI uri = absolutePath.toFile().toURI();
		IResource o = null;
		
		IFile[] files = root.findFilesForLocationURI(uri);
		if (files != null && files.length > 0)
		{
			o = files[ 0 ];
		}
		else
		{
			IContainer[] con = root.findContainersForLocationURI(uri);
			if ((con != null) && (con.length>0))
			{
				o =  con[0];
			}
		}
		
		return o; 
	}
	

}
