/*
 * Keeps one custom import wizard per source import configuration, keyed by configuration ID. The
 * constructor pulls every configuration from the plugin's configuration manager and wraps each one
 * in a wizard. Callers then look wizards up by ID or list the IDs in sorted order, and dispose
 * releases each wizard.
 */
package com.ps.consul.eclipse.ui.sourceimport;

import com.ps.consul.eclipse.ui.sourceimport.wizards.SourceImportCustomWizard;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class ImportWizardManager {

  /**
   * Keyed by configuration ID; a later wizard with the same ID replaces the earlier one.
   */
  private HashMap<String, SourceImportCustomWizard> m_WizardMap;

  /**
   * Constructor
   */
  public ImportWizardManager() {
    super();
    m_WizardMap = new HashMap<String, SourceImportCustomWizard>();
    Iterator<SourceImportWizardConfiguration> iter = SourceimportPlugin
        .getDefault().getConfigurationManager().getConfigurations().iterator();
    while (iter.hasNext()) {
      SourceImportWizardConfiguration configuration = iter.next();
      addWizard(new SourceImportCustomWizard(configuration));
    }
  }

  public void addWizard(SourceImportCustomWizard desc) {
    // A wizard without a configuration has no ID to key on, so it is dropped silently.
    if (desc.getConfiguration() == null) {
      return;
    }
    m_WizardMap.put(desc.getConfiguration().getID(), desc);
  }

  public HashMap<String, SourceImportCustomWizard> getWizards() {
    // Returns the live map, so changes made by the caller also change this manager.
    return m_WizardMap;
  }

  public String[] getWizardKeys() {
    Set<String> keySet = m_WizardMap.keySet();
    String[] result = keySet.toArray(new String[keySet.size()]);
    // Sorted in natural String order, so the listing does not depend on hash order.
    Arrays.sort(result);
    return result;
  }

  public SourceImportCustomWizard getWizard(String token) {
    return m_WizardMap.get(token);
  }

  public void dispose() {
    Iterator<SourceImportCustomWizard> iter = m_WizardMap.values().iterator();
    while (iter.hasNext()) {
      Object obj = iter.next();
      if (obj instanceof SourceImportCustomWizard) {
        SourceImportCustomWizard wizard = (SourceImportCustomWizard) obj;
        // Entries stay in the map after dispose, so disposed wizards can still be looked up.
        wizard.dispose();
      }
    }
  }

}
