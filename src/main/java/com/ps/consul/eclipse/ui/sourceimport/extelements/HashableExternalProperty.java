/*
 * Base for element properties whose ID is hashed from the owning element's ID and the property
 * name, joined by #. A property's identity therefore depends on both its owner and its name. The
 * name is also stored as the property's name, and equality and hash code use only the ID, as for
 * elements.
 */
package com.ps.consul.eclipse.ui.sourceimport.extelements;

import com.ps.consul.eclipse.sync.SyncPlugin;
import com.ps.consul.eclipse.sync.model.ExternalProperty;
import com.ps.xml.ID;

public abstract class HashableExternalProperty extends ExternalProperty
   {
      /**
       * @param parentID
       * @param propertyName
       */
      public HashableExternalProperty(ID parentID, String propertyName)
         {
            super(parentID + "#" + propertyName, //$NON-NLS-1$
                  ""); //$NON-NLS-1$
            // Only when both are null does the property get a new ID instead of a hashed one.
            if (parentID == null && propertyName == null)
               this.setID(new ID());
            else
               {
                  String idstr = parentID + "#" + propertyName; //$NON-NLS-1$
                  // The hash method depends on the length of the parent ID text: one method for
                  // more than 30, the other for 30 or less.
                  if (parentID.length() > 30)
                     this.setID(SyncPlugin.getDefault().getHashedValue(idstr));
                  else
                     this.setID(SyncPlugin.getDefault().getHashedValue2(idstr));
               }
            this.setName(propertyName);
         }

      /*
       * (non-Javadoc)
       * 
       * @see java.lang.Object#equals(java.lang.Object)
       */
      public boolean equals(Object other)
         {
            if (other instanceof HashableExternalProperty)
               {
                  HashableExternalProperty property = (HashableExternalProperty) other;
                  return this.getID().equals(property.getID());
               }

            return super.equals(other);
         }

      /*
       * (non-Javadoc)
       * 
       * @see java.lang.Object#hashCode()
       */
      public int hashCode()
         {
            // Matches equals: equal IDs give equal hash codes.
            return this.getID().hashCode();
         }
   }
