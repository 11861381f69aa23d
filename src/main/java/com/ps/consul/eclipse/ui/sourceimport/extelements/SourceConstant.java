/*
 * Holds one value of a property. Its ID is hashed from the owning property's ID and the value,
 * joined by #, so equal values under different properties get different input. As for properties,
 * the hash method depends on whether the parent ID is longer than 30.
 */
package com.ps.consul.eclipse.ui.sourceimport.extelements;

import com.ps.consul.eclipse.sync.SyncPlugin;
import com.ps.consul.eclipse.sync.model.ExternalConstant;
import com.ps.xml.ID;

public class SourceConstant extends ExternalConstant
   {
      /**
       * @param parentID
       * @param property
       * @param klass
       */
      public SourceConstant(ID parentID, String property, String klass)
         {
            super(parentID + "#" + property, property, //$NON-NLS-1$
                  klass);
            String idstr = parentID + "#" + property; //$NON-NLS-1$
            if (parentID.length() > 30)
               this.setID(SyncPlugin.getDefault().getHashedValue(idstr));
            else
               this.setID(SyncPlugin.getDefault().getHashedValue2(idstr));
         }
   }
