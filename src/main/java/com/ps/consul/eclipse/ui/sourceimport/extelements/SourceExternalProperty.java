/*
 * Property used on imported elements. It is created fixed, writable and visible, takes its type
 * from the caller and is inheritable only when asked, which the three-argument form does not do.
 * Callers that need a hidden or read-only property change those flags after construction.
 */
package com.ps.consul.eclipse.ui.sourceimport.extelements;

import com.ps.xml.ID;

public class SourceExternalProperty extends HashableExternalProperty
   {
      /**
       * 
       * @param parentID
       * @param propertyName
       * @param type
       */
      public SourceExternalProperty(ID parentID, String propertyName, String type)
         {
            this(parentID, propertyName, type, false);
         }
      
      /**
       * 
       * @param parentID
       * @param propertyName
       * @param type
       * @param inheritable
       */
      public SourceExternalProperty(ID parentID, String propertyName, String type, boolean inheritable)
         {
            super(parentID, propertyName);
            this.setFixed(true);
            this.setInheritable(inheritable);
            this.setReadOnly(false);
            this.setVisible(true);
            this.setType(type);
         }
   }
