/*
 * Builds the element for one part of a source file. Its ID and display name come from the path
 * with the file extension removed, and its type is given by the caller.
 */
package com.ps.consul.eclipse.ui.sourceimport.extelements;

import com.ps.xml.ID;

import org.eclipse.core.runtime.IPath;

public class ExternalPart extends HashableExternalElement
   {
      public ExternalPart(ID parentid, IPath path, String type)
         {
            super(parentid, getBasepath(path), "ps:part"); //$NON-NLS-1$
            this.setVName(getBasename(path));
            this.setType(type);
         }

      /**
       * For src/Main.java this returns src/Main. When the last segment is only a dot plus an
       * extension, such as .project, a slash is appended to the result.
       */
      static String getBasepath(IPath path)
         {
            String ext = "." + path.getFileExtension(); //$NON-NLS-1$

            String last = path.lastSegment();

            if (ext.equals(last))
               return path.removeFileExtension().toString() + "/"; //$NON-NLS-1$

            return path.removeFileExtension().toString();
         }

      /**
       * Returns Main for src/Main.java, but keeps a segment such as .project whole.
       */
      static String getBasename(IPath path)
         {
            String ext = "." + path.getFileExtension(); //$NON-NLS-1$

            String last = path.lastSegment();

            if (ext.equals(last))
               return last;

            return path.removeFileExtension().lastSegment();
         }
   }
