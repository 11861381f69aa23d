/*
 * Holds the preference keys, path mode values, attribute tags and default switch states used by
 * the source import plugin. It also builds per-configuration preference keys by prefixing a
 * preference name with the configuration's ID, so each configuration keeps its own copy of every
 * setting.
 */
package com.ps.consul.eclipse.ui.sourceimport;

import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;

/**
 * Contains several constants for this plugin.
 * 
 *
 */
public abstract class ISourceImportConstants {

  public static final String IMPORT_ROOT_PATH = "import:scm:rootpath";

  public static final String HIDE_MT_COMPONENTS = "HIDE_MT_COMPONENTS";

  public static final String HIDE_MT_COMPONENTS_UPDATE = "HIDE_MT_COMPONENTS_UPDATE";

  public static final String USE_RELATIVE_PATHS = "USE_RELATIVE_PATHS";

  public static final String RELATIVE_TO = "RELATIVE_TO";

  public static final String RELATIVE_PATH = "RELATIVE_PATH";

  public static final String USE_SORTING = "USE_SORTING";

  public static final String USE_SORTING_UPDATE = "USE_SORTING_UPDATE";

  public static final String SOURCE_TYPE_ASSOCIATIONS = "SOURCE_TYPE_ASSOCIATIONS";

  public static final String MODE_ABSOLUTE = "absolute";

  public static final String MODE_RELATIVE_WORKSPACE = "workspace";

  public static final String MODE_RELATIVE_PROJECT = "project";

  public static final String MODE_RELATIVE_PATH = "path";

  /**
   * Keys of the three boolean switches, kept apart from the two string-valued keys in
   * STORED_VALUES so each group can be stored and read with the right type.
   */
  public static final String[] STORED_SWITCHES = { HIDE_MT_COMPONENTS,
      USE_RELATIVE_PATHS, USE_SORTING };

  public static final String[] STORED_VALUES = { RELATIVE_PATH, RELATIVE_TO };

  /**
   * Mutable static defaults, each starting true; any code can reassign them and the new value is
   * then seen everywhere in the plugin.
   */
  public static boolean m_HideMTComponents = true;

  public static boolean m_UseRelativePaths = true;

  public static boolean m_UseSorting = true;

  public static final String MANIPULATOR_SETTINGS_TAG = "SOURCE_IMPORT_MANIPULATOR_SETTINGS";

  /**
   * attributes
   */
  public static final String IMPLEMENTATION = "impl";

  public static final String DEFINITION = "def";

  public static final String MISC = "misc";

  public static final String APPLICATION = "app";

  public static final String UNDEFINED = "undefined";

  /**
   * Define how a preference must looks like (format)
   * 
   * @param configuration
   * @param preference
   * @return
   */
  public static String getKey(SourceImportWizardConfiguration configuration,
      String preference) {
    // The key is the configuration ID, a hash sign, then the preference name, so ID "x" with
    // USE_SORTING gives "x#USE_SORTING"; a null configuration throws NullPointerException here.
    return configuration.getID() + "#" + preference;
  }
}
