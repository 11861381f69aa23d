package com.ps.consul.eclipse.ui.sourceimport.wizards.configurations;

import com.ps.consul.eclipse.sync.manipulator.ui.ImportSettings;
import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.SourceTypeAssociation;

import java.net.URL;

/**
 * basic implementation of the source import wizard configuration
 * 
 */
public class SourceImportWizardConfiguration extends ImportSettings
{

	/**
	 * default file type used as "all files" option
	 * */
	protected SourceTypeAssociation m_ALL = new SourceTypeAssociation
		(".*", "ps:object", "undefined", Messages.SourceImportWizardConfiguration_0);
	
	private String m_ID = null;
	
	private String m_Name = null;
	
	private String m_Description = null;
	
	private URL m_ImageUrl = null;
	
	private ConfigurationImportHandler m_Handler = null;
	
	private IAssociationList m_AssociationList = null;
	
	private IConfigurationStore m_ConfigurationStore = null;
	
	private String m_IncludePattern = null;
	private String m_ExcludePattern = null;
	
	/**
	 * Order matters: the handler and association list exist before the initConfiguration hook
	 * runs, and the store is created only after it. The hook therefore must not call the
	 * preference accessors, which would fail on the still-null store. The stored configuration is
	 * restored after the hook, so restored values are applied after anything the hook set.
	 */
	public void init(String id, String name, String description)
	{
		m_ID = id;
		m_Name = name;
		m_Description = description;
		
		m_Handler = new ConfigurationImportHandler(this);
		m_AssociationList = new AssociationList();
		
		initConfiguration();
		
		m_ConfigurationStore = new ConfigurationStore(this);
		m_ConfigurationStore.restoreConfiguration();
	}
	
	/**
	 * Hook for subclasses, called before the stored configuration is restored.
	 */
	protected void initConfiguration()
	{
	}
	
	public String getID()
	{
		return m_ID;
	}

	public String getName()
	{
		return m_Name;
	}

	public String getDescription()
	{
		return m_Description;
	}

	public URL getImageUrl()
	{
		return m_ImageUrl;
	}
	
	protected void setImageURL(URL imageURL)
	{
		m_ImageUrl = imageURL;
	}
	
	public IConfigurationImportHandler getHandler()
	{
		return m_Handler;
	}
	
	public IAssociationList getAssociationList()
	{
		return m_AssociationList;
	}
	
	public String getExcludePattern()
	{
		return m_ExcludePattern;
	}

	public String getIncludePattern()
	{
		return m_IncludePattern;
	}
	
	public void setExcludePattern(String excludePattern)
	{
		m_ExcludePattern = excludePattern;
	}

	public void setIncludePattern(String includePattern)
	{
		m_IncludePattern = includePattern;
	}
	
	/**
	 * Requires init to have been called, like every method that uses the configuration store.
	 */
	public void dispose()
	{
		m_ConfigurationStore.dispose();
	}
	
	/**
	 * Determines whether Consul MT components should be hidden
	 * @return <tt>True</tt> if Consul MT components should be hidden
	 */
	public boolean hideMTComponents()
	{
		return m_ConfigurationStore.getPreferenceValue("HIDE_MT_COMPONENTS");
	}
	
	/**
	 * Sets whether Consul MT components should be hidden
	 * @param value	<tt>true</tt> if Consul MT components should be hidden
	 */
	public void setHideMTComponents(boolean value)
	{
		m_ConfigurationStore.setPreferenceValue("HIDE_MT_COMPONENTS", value);
	}
	
	/**
	 * Determines whether relative paths should be used
	 * @return <tt>True</tt> if relative paths should be used
	 */
	public boolean useRelativePaths()
	{
		// An explicit USE_RELATIVE_PATHS value wins. Otherwise the answer is derived from the
		// RELATIVE_TO mode, and it is false when neither key is stored. This never recurses back,
		// because getRelativePathsMode consults this method only when USE_RELATIVE_PATHS is
		// present.
		if (m_ConfigurationStore.hasPreferenceValue("USE_RELATIVE_PATHS")) {
			return m_ConfigurationStore.getPreferenceValue("USE_RELATIVE_PATHS");
		} else if (m_ConfigurationStore.hasPreferenceValue("RELATIVE_TO")) {
			return getRelativePathsMode().equals("workspace");
		} else
			return false;
	}
	
	/**
	 * Returns the relative paths mode.
	 * @return The mode string, e.g. "absolute" or "workspace"
	 */
	public String getRelativePathsMode()
	{
		// RELATIVE_TO takes precedence. If only the boolean key is stored, true maps to
		// "workspace" and false to "absolute".
		if (m_ConfigurationStore.hasPreferenceValue("RELATIVE_TO")) {
			return m_ConfigurationStore.getPreferenceString("RELATIVE_TO");
		} else if (m_ConfigurationStore.hasPreferenceValue("USE_RELATIVE_PATHS") && useRelativePaths()) {
			return "workspace";
		} else
			return "absolute";
	}
	
	/**
	 * Sets the relative paths mode.
	 * @param mode The mode string, e.g. "absolute" or "workspace"
	 */
	public void setRelativePathsMode(String mode)
	{
		m_ConfigurationStore.setPreferenceString("RELATIVE_TO", mode);
	}
	
	/**
	 * Returns the default relative path as string.
	 * @return The relative path string
	 */
	public String getRelativePath()
	{
		return m_ConfigurationStore.getPreferenceString("RELATIVE_PATH");
	}
	
	/**
	 * Sets the default relative path as string.
	 * @param path The relative path
	 */
	public void setRelativePath(String path)
	{
		m_ConfigurationStore.setPreferenceString("RELATIVE_PATH", path);
	}
	
	/**
	 * Determines whether sorted output should be used
	 * @return <tt>True</tt> if sorted output should be used
	 */
	public boolean useSorting()
	{
		return m_ConfigurationStore.getPreferenceValue("USE_SORTING");
	}
	
	/**
	 * Sets whether sorted output should be used
	 * @param value	<tt>true</tt> if sorted output should be used
	 */
	public void setUseSorting(boolean value)
	{
		m_ConfigurationStore.setPreferenceValue("USE_SORTING", value);
	}
	
	public void deserialize(String data)
	{
		m_ConfigurationStore.deserializeSettings(data);
	}
	
	public String serialize()
	{
		return m_ConfigurationStore.serializeSettings();
	}
	
	public void useDefaults(boolean def)
	{
		m_ConfigurationStore.useDefaults(def);
	}
}
