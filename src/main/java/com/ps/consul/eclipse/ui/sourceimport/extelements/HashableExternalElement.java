/*
 * Base for imported elements whose ID is hashed from their identifying text and element class,
 * joined by #, through the sync plugin. When a parent ID is given, its text is put in front, so
 * the same path under different parents is hashed from different input. Equality and hash code use
 * only that ID.
 */
package com.ps.consul.eclipse.ui.sourceimport.extelements;

import com.ps.consul.eclipse.sync.SyncPlugin;
import com.ps.consul.eclipse.sync.model.ExternalElement;
import com.ps.xml.ID;

public abstract class HashableExternalElement extends ExternalElement
   {
      public HashableExternalElement(ID parentid, String ident, String elementClass)
         {
            // The ID made from these arguments is replaced just below.
            super(ident + "#" + elementClass, ""); //$NON-NLS-1$ //$NON-NLS-2$

            // Only when both are null does the element get a new ID instead of a hashed one.
            if (ident == null && elementClass == null)
               {
                  this.setID(new ID());
               }
            else
               {
                  String idstr = ident + "#" + elementClass; //$NON-NLS-1$
                  if (parentid == null)
                     {
                        this.setID(SyncPlugin.getDefault().getHashedValue(idstr));
                     } 
                  else
                     {
                        // The parent ID text is put in front with no separator, and a different
                        // hash method is used than for elements without a parent.
                        idstr = parentid.toString() + idstr;
                        this.setID(SyncPlugin.getDefault().getHashedValue2(idstr));
                     }
               }

            this.setKlass(elementClass);
            this.setRelType("ps:optional"); //$NON-NLS-1$
         }

      /* (non-Javadoc)
       * @see java.lang.Object#equals(java.lang.Object)
       */
      public boolean equals(Object other)
         {
            if (other instanceof HashableExternalElement)
               {
                  HashableExternalElement element = (HashableExternalElement) other;
                  return this.getID().equals(element.getID());
               }

            // Objects of other types fall back to the inherited equality.
            return super.equals(other);
         }

      /* (non-Javadoc)
       * @see java.lang.Object#hashCode()
       */
      public int hashCode()
         {
            // Matches equals: equal IDs give equal hash codes.
            return this.getID().hashCode();
         }
   }
