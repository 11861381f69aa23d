/*
 * Maps model objects to external references and back by the object's own ID, without any stored
 * mapping table. Going outward, a restrictable object yields a SourceIDExternalReference built
 * from its ID string. Going back, the reference's identifier is parsed into an ID and searched for
 * in each model. Initialisation, mapping and perform are inherited as no-ops from
 * ObjectNullMapping.
 */
package com.ps.consul.eclipse.ui.sourceimport;

import com.ps.consul.eclipse.core.model.IPVElement;
import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.core.model.IPVProperty;
import com.ps.consul.eclipse.core.model.IPVRelation;
import com.ps.consul.eclipse.core.model.IPVRelations;
import com.ps.consul.eclipse.core.model.IPVRestSet;
import com.ps.consul.eclipse.core.model.IPVRestrictable;
import com.ps.consul.eclipse.core.model.IPVRestriction;
import com.ps.consul.eclipse.sync.model.IExternalReference;
import com.ps.consul.eclipse.ui.sourceimport.extelements.SourceIDExternalReference;
import com.ps.xml.ID;

import java.util.Iterator;

/**
 * This is the basic support to map pvObjects to xObjects and vice versa. It
 * doesn't use any mapping and tries to find elements, restrictions, relations
 * or properties using the internal ID.
 * 
 *
 */
public class ObjectIDMapping extends ObjectNullMapping {

  /*
   * (non-Javadoc)
   * 
   * @see com.ps.consul.eclipse.sync.internal.IObjectMapping
   * #isMapped(java.lang.Object)
   */
  public boolean isMapped(Object element) {
    // Any object, including null, is reported as mapped; nothing is looked up.
    return true;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ps.consul.eclipse.sync.internal.IObjectMapping
   * #isMapped(com.ps.consul.eclipse.core.model.IPVModel[],
   *      com.ps.consul.eclipse.sync.model.IExternalReference)
   */
  public boolean isMapped(IPVModel[] models, IExternalReference desc) {
    // Mapped exactly when the lookup finds something, so each call costs a full search of the
    // models.
    if (getMappedObject(models, desc) != null)
      return true;
    return false;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ps.consul.eclipse.sync.internal.IObjectMapping
   * #getExternalReference(java.lang.Object)
   */
  public IExternalReference getExternalReference(Object pvObject) {
    // Objects that are not IPVRestrictable get no reference, and null is returned.
    if (pvObject instanceof IPVRestrictable) {
      final IPVRestrictable item = (IPVRestrictable) pvObject;
      return new SourceIDExternalReference(item.getID().toString());
    }
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ps.consul.eclipse.sync.internal.IObjectMapping
   * #getMappedObject(com.ps.consul.eclipse.core.model.IPVModel[],
   *      com.ps.consul.eclipse.sync.model.IExternalReference)
   */
  public Object getMappedObject(IPVModel[] models, IExternalReference desc) {
    // References of any other type return null without any search.
    if (desc instanceof SourceIDExternalReference) {
      String idStr = desc.getContainerIdentifier();
      // Builds an ID from the reference's container identifier string.
      ID id = new ID(idStr);

      // Models are searched in array order, and the first hit wins. Within one model, elements are
      // checked before restrictions, and restrictions before relations and properties. An empty
      // array yields null.
      for (int i = 0; i < models.length; ++i) {
        IPVModel model = models[i];

        if (model.getElementWithID(id) != null)
          return model.getElementWithID(id);
        Object result = findMappedRestriction(model, id);
        if (result != null) {
          return result;
        }
        result = findMappedObject(model, id);
        if (result != null) {
          return result;
        }
      }
      return null;
    }
    return null;
  }

  /**
   * finds restriction within the given <code>model</code>
   * 
   * @param model
   * @param id
   * @return
   */
  private Object findMappedRestriction(IPVModel model, ID id) {
    // Walks every restriction set and each of its restrictions; entries that are not
    // IPVRestrictable are skipped.
    Iterator<IPVRestSet> iter = model.getRestrictionSetList().iterator();
    while (iter.hasNext()) {
      IPVRestSet set = iter.next();
      Iterator<IPVRestriction> restrictionIter = set.getRestrictionList()
          .iterator();
      while (restrictionIter.hasNext()) {
        Object obj = restrictionIter.next();
        if (obj instanceof IPVRestrictable) {
          IPVRestrictable item = (IPVRestrictable) obj;
          if (item.getID().equals(id)) {
            return item;
          }
        }
      }
    }
    return null;
  }

  /**
   * find a mapped object
   * 
   * @param model
   * @param id
   * @return
   */
  private Object findMappedObject(IPVModel model, ID id) {
    // For each element, relations are checked before properties, so if one element has a relation
    // and a property with the same ID, the relation is returned. Relations are fetched one class
    // at a time through getRelationListOfKlass, using each relation group's class.
    Iterator<IPVElement> iter = model.getElementList().iterator();
    while (iter.hasNext()) {
      IPVElement element = iter.next();
      Iterator<IPVRelations> relationsIter = element.getRelationsList()
          .iterator();
      while (relationsIter.hasNext()) {
        IPVRelations relations = relationsIter.next();
        String relClass = relations.getKlass();
        Iterator<IPVRelation> relatedIter = element.getRelationListOfKlass(
            relClass).iterator();
        while (relatedIter.hasNext()) {
          IPVRelation rel = relatedIter.next();
          if (rel.getID().equals(id)) {
            return rel;
          }
        }
      }
      Iterator<IPVProperty> propertyIter = element.getPropertyList().iterator();
      while (propertyIter.hasNext()) {
        IPVProperty property = propertyIter.next();
        if (property.getID().equals(id)) {
          return property;
        }
      }
    }
    return null;
  }

}
