/*
 * Builds the element for one source file. The ID is hashed from the full path, while the display
 * name and the file property hold only the last segment. A second property records the file type
 * passed in. Both properties are non-inheritable, and the type is set to ps:file while the element
 * class stays ps:source.
 */
package com.ps.consul.eclipse.ui.sourceimport.extelements;

import com.ps.xml.ID;

import org.eclipse.core.runtime.IPath;

public class ExternalSource extends HashableExternalElement
   {
      public ExternalSource(ID parentid, IPath path, String filetype)
         {
            super(parentid, path.toString(), "ps:source"); //$NON-NLS-1$
            this.setVName(path.lastSegment());

            SourceExternalProperty file = new SourceExternalProperty(this
                  .getID(), "file", "ps:path"); //$NON-NLS-1$ //$NON-NLS-2$

            file.addConstant(new SourceConstant(file.getID(), path
                  .lastSegment(), "ps:path")); //$NON-NLS-1$

            this.addProperty(file);

            SourceExternalProperty filetypeProperty = new SourceExternalProperty(this
                  .getID(), "type", "ps:filetype"); //$NON-NLS-1$ //$NON-NLS-2$

            filetypeProperty.addConstant(new SourceConstant(filetypeProperty.getID(), filetype,
                  "ps:filetype")); //$NON-NLS-1$

            this.addProperty(filetypeProperty);

            this.setType("ps:file"); //$NON-NLS-1$
         }
   }
