/*
 * Builds the family element at the top of an imported model. Its ID is hashed from the source path
 * plus a #rootelement suffix, its display name is the whole source path, and its unique name comes
 * from the caller. Two hidden, read-only string properties store the import configuration: one
 * holds its ID, the other its serialized settings.
 */
package com.ps.consul.eclipse.ui.sourceimport.extelements;

import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;
import com.ps.xml.ID;

import org.eclipse.core.runtime.IPath;

public class ExternalRootElement extends HashableExternalElement
   {
      public ExternalRootElement(ID parentid, IPath path, String uniqueName, 
            SourceImportWizardConfiguration configuration)
         {
            super(parentid, path.toString() + "#rootelement", "ps:family"); //$NON-NLS-1$ //$NON-NLS-2$

            // The whole path is kept here, not just its last segment as for components.
            String vname = path.removeTrailingSeparator().toString();

            if (vname == null || vname.equals("")) //$NON-NLS-1$
               {
                  vname = "Root"; //$NON-NLS-1$
               }

            setVName(vname);       
            this.setType("ps:family"); //$NON-NLS-1$
            
            this.setName(uniqueName);
            
            SourceExternalProperty config = new SourceExternalProperty(this.getID(),
                  "config", "ps:string", false); //$NON-NLS-1$ //$NON-NLS-2$
            // These calls must come after construction, because the property constructor sets
            // read-only to false and visible to true.
            config.setReadOnly(true);
            config.setVisible(false);
            config.addConstant(new SourceConstant(
                  config.getID(), configuration.getID(), "ps:string")); //$NON-NLS-1$
            this.addProperty(config);
            
            SourceExternalProperty configdata = new SourceExternalProperty(this.getID(),
                  "sourceimport:configuration:settings", "ps:string", false); //$NON-NLS-1$ //$NON-NLS-2$
            configdata.setReadOnly(true);
            configdata.setVisible(false);
            // serialize() is called here, so the settings stored are those the configuration holds
            // when the root element is built.
            configdata.addConstant(new SourceConstant(
                  configdata.getID(), configuration.serialize(), "ps:string")); //$NON-NLS-1$
            this.addProperty(configdata);
         }

   }
