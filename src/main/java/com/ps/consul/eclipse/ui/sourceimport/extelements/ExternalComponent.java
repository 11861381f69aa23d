/*
 * Builds the element for a source directory in an imported model. Its ID is hashed from the
 * component path, its display name comes from the path's last segment, and it carries two
 * inheritable directory properties. One property holds the full component path. The other holds a
 * path relative to the parent of the import root, so for a root with segments each value starts
 * with the root's own folder name.
 */
package com.ps.consul.eclipse.ui.sourceimport.extelements;

import com.ps.xml.ID;

import java.io.File;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class ExternalComponent extends HashableExternalElement
   {
      /**
       * Uses the one path as both root and component, so the relative dir value is just the last
       * segment: /work/proj gives proj.
       */
      public ExternalComponent(ID parentid, IPath path)
         {
            this(parentid, path, path);
         }

      public ExternalComponent(ID parentid, IPath rootPath, IPath componentPath)
         {
            super(parentid, componentPath.toString(), "ps:component"); //$NON-NLS-1$
            String vname = componentPath.removeTrailingSeparator().lastSegment();

            // A path with no segments, such as a bare root separator, has no last segment, so the
            // name falls back to Root.
            if (vname == null || vname.equals("")) //$NON-NLS-1$
               {
                  vname = "Root"; //$NON-NLS-1$
               }

            setVName(vname);

            init(rootPath, componentPath);
         }

      private void init(IPath rootPath, IPath componentPath)
         {
            setType("ps:component"); //$NON-NLS-1$

            // Holds the full component path without a trailing separator, and is inheritable.
            SourceExternalProperty srcdir = new SourceExternalProperty(
                  this.getID(), "srcdir", "ps:directory", true); //$NON-NLS-1$ //$NON-NLS-2$

            srcdir.addConstant(new SourceConstant(srcdir.getID(),
                  componentPath.removeTrailingSeparator().toString(),
                  "ps:directory")); //$NON-NLS-1$

            this.addProperty(srcdir);

            IPath dirPath;

            // Removes all root segments but the last. For root /work/proj (2 segments) and
            // component /work/proj/lib/core, one segment is removed, leaving proj/lib/core. This
            // relies on the component lying under the root.
            if (rootPath.segmentCount() > 0)
               dirPath = componentPath.removeFirstSegments(rootPath
                     .segmentCount() - 1);
            else
               dirPath = componentPath;

            if (dirPath.segmentCount() > 0)
               {
                  // A leading .. segment is replaced by a dot, and the path is rebuilt from the
                  // rest in OS string form.
                  if (dirPath.segment(0).equals("..")) //$NON-NLS-1$
                     dirPath = new Path("." + File.separator //$NON-NLS-1$
                           + dirPath.removeFirstSegments(1).toOSString());
               }

            // The device and the trailing and leading separators are stripped, so the stored dir
            // value is a bare relative path.
            dirPath = dirPath.setDevice(null);
            dirPath = dirPath.removeTrailingSeparator();
            dirPath = dirPath.makeRelative();

            SourceExternalProperty dir = new SourceExternalProperty(this
                  .getID(), "dir", "ps:directory", true); //$NON-NLS-1$ //$NON-NLS-2$

            dir.addConstant(new SourceConstant(dir.getID(),
                  dirPath.toString(), "ps:directory")); //$NON-NLS-1$

            this.addProperty(dir);
         }
   }
