/*
 * Reference to imported source by its path text. The IPath form uses the path's string, which
 * separates segments with slashes.
 */
package com.ps.consul.eclipse.ui.sourceimport.extelements;

import com.ps.consul.eclipse.sync.model.ExternalReference;

import org.eclipse.core.runtime.IPath;

public class SourceExternalReference extends ExternalReference
   {
      public SourceExternalReference(String path)
         {
            super(path, null, null);
         }

      public SourceExternalReference(IPath path)
         {
            this(path.toString());
         }
   }
