/*
 * A sync store that keeps the XML-based storage of its base class. On init it marks the stored
 * model with the source import nature, and it reports a fixed store ID.
 */
package com.ps.consul.eclipse.ui.sourceimport;

import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.sync.storage.XMLManipulationSyncStore;
import com.ps.consul.eclipse.ui.viewer.tree.diff.editor.natures.NatureModeler;

/**
 * SourceImportSyncStore
 * 
 *
 */
public class SourceImportSyncStore extends XMLManipulationSyncStore {

  /**
   * ID block
   */
  public static final String SOURCE_IMPORT_NATURE_ID = "com.ps.consul.eclipse.ui.sourceimport.SourceImportNature";

  public static final String STORE_ID = "com.ps.consul.eclipse.ui.sourceimport.SourceImportSyncStore";

  /*
   * (non-Javadoc)
   * 
   * @see com.ps.consul.eclipse.sync.storage.XMLManipulationSyncStore
   * #init(com.ps.consul.eclipse.core.model.IPVModel)
   */
  public void init(IPVModel model) {
    super.init(model);
    // Runs after the base init, so the nature is added to the model the base store holds once it
    // is initialised.
    NatureModeler.addNature(super.getModel(), SOURCE_IMPORT_NATURE_ID);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ps.consul.eclipse.sync.storage.XMLManipulationSyncStore#getID()
   */
  public String getID() {
    // A fixed ID, the same for every instance.
    return STORE_ID;
  }
}
