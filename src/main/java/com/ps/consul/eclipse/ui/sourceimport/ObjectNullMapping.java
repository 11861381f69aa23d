/*
 * Implements IObjectMapping so that it maps nothing: every lookup returns false or null, and the
 * operations that would change state do nothing. The only state kept is the ID assigned through
 * setID, which starts as null. Subclasses such as ObjectIDMapping override the lookups and inherit
 * the rest.
 */
package com.ps.consul.eclipse.ui.sourceimport;

import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.sync.exceptions.MappingFailedException;
import com.ps.consul.eclipse.sync.exceptions.UnsupportedMappingTypeException;
import com.ps.consul.eclipse.sync.internal.IModelManipulation;
import com.ps.consul.eclipse.sync.internal.IObjectMapping;
import com.ps.consul.eclipse.sync.model.IExternalReference;

/**
 * Generic null mapping that does nothing.
 * 
 *
 */
public class ObjectNullMapping implements IObjectMapping {

  /**
   * ID string
   */
  public static final String ID = "com.ps.consul.eclipse.ui.sourceimport.ObjectNullMapping"; //$NON-NLS-1$

  /**
   * private member fields for mapping ids
   */
  private String m_ID = null;

  /*
   * (non-Javadoc)
   * 
   * @see com.ps.consul.eclipse.sync.internal.IObjectMapping#setID(java.lang.String)
   */
  public void setID(String id) {
    // Stored as given; null or a repeated call simply overwrites the previous ID.
    m_ID = id;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ps.consul.eclipse.sync.internal.IObjectMapping#getID()
   */
  public String getID() {
    // Returns null until setID has been called.
    return m_ID;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ps.consul.eclipse.sync.internal.IObjectMapping
   * #init(com.ps.consul.eclipse.sync.internal.IModelManipulation)
   */
  public void init(IModelManipulation mm) {
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ps.consul.eclipse.sync.internal.IObjectMapping
   * #map(java.lang.Object, com.ps.consul.eclipse.sync.model.IExternalReference)
   */
  public void map(Object object, IExternalReference desc)
      throws MappingFailedException, UnsupportedMappingTypeException {
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ps.consul.eclipse.sync.internal.IObjectMapping
   * #isMapped(java.lang.Object)
   */
  public boolean isMapped(Object element) {
    // Reports nothing as mapped, whatever the argument.
    return false;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ps.consul.eclipse.sync.internal.IObjectMapping
   * #isMapped(com.ps.consul.eclipse.core.model.IPVModel[],
   *      com.ps.consul.eclipse.sync.model.IExternalReference)
   */
  public boolean isMapped(IPVModel[] models, IExternalReference desc) {
    // The models and the reference are not inspected.
    return false;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ps.consul.eclipse.sync.internal.IObjectMapping
   * #getExternalReference(java.lang.Object)
   */
  public IExternalReference getExternalReference(Object pvObject) {
    // No object has an external reference under this mapping.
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
    // The lookup always fails, so callers must handle a null result.
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ps.consul.eclipse.sync.internal.IObjectMapping#perform()
   */
  public void perform() throws MappingFailedException {
  }

}
