/*
 * Exposes the plugin's translatable user-interface texts as static String fields. The fields are
 * filled once, when the class is first loaded, from the properties bundle named by BUNDLE_NAME.
 * Code elsewhere reads a field such as SourceImportHandler_0 directly instead of looking up a key.
 * Adding a text needs both a new field here and a matching key in the bundle, because the field
 * name is the key.
 */
package com.ps.consul.eclipse.ui.sourceimport;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings.
 * 
 *
 */
public class Messages extends NLS {
  /**
   * bundle name
   */
  private static final String BUNDLE_NAME = "com.ps.consul.eclipse.ui.sourceimport.messages";//$NON-NLS-1$

  /**
   * messages
   */
  public static String AdditionalPreferencesPane_0;

  /**
   * Each field's name is its lookup key in the bundle, so renaming a field without renaming its
   * key leaves the field without its text.
   */
  public static String AdditionalPreferencesPane_1;

  public static String AdditionalPreferencesPane_10;

  public static String AdditionalPreferencesPane_11;

  public static String AdditionalPreferencesPane_12;

  public static String AdditionalPreferencesPane_13;

  public static String AdditionalPreferencesPane_14;

  public static String AdditionalPreferencesPane_2;

  public static String AdditionalPreferencesPane_3;

  public static String AdditionalPreferencesPane_4;

  public static String AdditionalPreferencesPane_5;

  public static String AdditionalPreferencesPane_6;

  public static String AdditionalPreferencesPane_7;

  public static String AdditionalPreferencesPane_8;

  public static String AdditionalPreferencesPane_9;

  public static String CPPConfiguration_10;

  public static String CPPConfiguration_2;

  public static String CPPConfiguration_4;

  public static String CPPConfiguration_6;

  public static String CPPConfiguration_7;

  public static String CPPConfiguration_8;

  public static String FiletypeEndingValueProvider_label;

  public static String FiletypeFamilyTypeValueProvider_label;

  public static String FileTypesSelectionPane_10;

  public static String FileTypesSelectionPane_4;

  public static String FileTypesSelectionPane_5;

  public static String FileTypesSelectionPane_6;

  public static String FileTypesSelectionPane_7;

  public static String FileTypesSelectionPane_8;

  public static String FileTypesSelectionPane_9;

  public static String FileTypesSelectionPane_associationFound;

  public static String JavaConfiguration_2;

  public static String JavaConfiguration_4;

  public static String NameFilePane_2;

  public static String NameFilePane_3;

  public static String SourceImportCompareProvider_0;

  public static String SourceImportCompareProvider_1;

  public static String SourceImportCompareProvider_2;

  public static String SourceImportCompareProvider_3;

  public static String SourceImportCompareProvider_4;

  public static String SourceImportCompareProvider_5;

  public static String SourceImportCompareProvider_6;

  public static String SourceImportCompareProvider_7;

  public static String SourceImportCompareProvider_8;

  public static String SourceImportCompareProvider_9;

  public static String SourceImportCustomWizard_0;

  public static String SourceImportCustomWizard_1;

  public static String SourceImportCustomWizard_2;

  public static String SourceImportCustomWizard_3;

  public static String SourceImportCustomWizard_4;

  public static String SourceImportCustomWizard_5;

  public static String SourceImportCustomWizard_6;

  public static String SourceImportCustomWizard_7;

  public static String SourceImportCustomWizard_8;

  /**
   * Used as the prefix of the log entry written when a directory's contents cannot be listed; the
   * import handler appends the directory path to it.
   */
  public static String SourceImportHandler_0;

  public static String SourceImportPreferenceWizardPage_0;

  public static String SourceImportPreferenceWizardPage_1;

  public static String SourceImportPreferenceWizardPage_2;

  public static String SourceImportWizardConfiguration_0;

  public static String SourcePane_0;

  public static String SourcePane_1;

  public static String SourcePane_3;

  public static String SourcePane_4;

  public static String SourcePane_6;

  public static String SourceTargetPage_0;

  public static String SourceTargetPage_1;

  public static String SourceTargetPage_2;

  public static String SourceTypeWizardPage_0;

  public static String SourceTypeWizardPage_1;

  public static String SourceTypeWizardPage_2;

  public static String TargetModelLabelProvider_0;

  public static String TargetPane_0;

  public static String TargetPane_1;

  public static String TargetPane_2;

  public static String TargetPane_3;

  public static String TargetPane_4;

  public static String TargetPane_5;

  public static String TargetPane_6;

  public static String TargetPane_7;

  public static String TargetPane_8;

  public static String TargetPane_9;

  public static String UpdateOptionsPane_0;

  public static String UpdateOptionsPane_1;

  public static String UpdateSourceImportPreferenceWizardPage_0;

  public static String UpdateSourcePage_0;

  public static String UpdateSourcePage_1;

  public static String UpdateSourcePage_3;

  public static String UpdateSourcePage_4;

  public static String UpdateWizard_0;

  /**
   * prevent creation of an instance of this class
   */
  private Messages() {
  }

  /*
   * (non-Javadoc)
   * 
   * Initializes all String fields.
   */
  static {
    // NLS.initializeMessages loads the bundle and uses reflection to assign each public static
    // String field whose name matches a key. Running it in the static initializer guarantees the
    // fields are set before any of them can be read.
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }
}
