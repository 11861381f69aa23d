package com.ps.consul.eclipse.ui.sourceimport.wizards.configurations;

/**
 * Per-configuration settings cache backed by the plugin preference store.
 */
public interface IConfigurationStore {

	public boolean getPreferenceValue(String key);

	public void setPreferenceValue(String key, boolean value);

	public String getPreferenceString(String key);

	public void setPreferenceString(String key, String value);

	public boolean hasPreferenceValue(String key);

	public void saveConfiguration();

	/**
	 * Reloads the configuration written by saveConfiguration.
	 */
	public void restoreConfiguration();

	public void dispose();
	
	/**
	 * serialize a source wizard configuration.
	 */
	public String serializeSettings();
	/**
	 * deserialize a source wizard configuration.
	 */
	public void deserializeSettings(String data);
	
	/**
	 * get values from preferences on missing values
	 * 
	 * @param defaults
	 */
	public void useDefaults(boolean defaults);
}
