/*
 * Caches switches and string values in a map over the plugin preference store. The cache uses
 * short keys, while the store uses ISourceImportConstants.getKey combined with the configuration.
 * Any property change in the store empties the cache. serializeSettings writes associations with
 * their checked flag, the include and exclude patterns, known switches and values, and manipulator
 * settings into XML rooted at "associations"; deserializeSettings resets the configuration and
 * reads that shape back. saveConfiguration and restoreConfiguration round-trip this XML through
 * one preference string, and dispose saves and unregisters the listener.
 */
package com.ps.consul.eclipse.ui.sourceimport.wizards.configurations;

import com.ps.consul.eclipse.sync.manipulator.manipulator.IManipulator;
import com.ps.consul.eclipse.ui.sourceimport.ISourceImportConstants;
import com.ps.consul.eclipse.ui.sourceimport.SourceTypeAssociation;
import com.ps.consul.eclipse.ui.sourceimport.SourceimportPlugin;
import com.ps.object.Logger;
import com.ps.xml.DocumentEx;
import com.ps.xml.NodeEx;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConfigurationStore implements IConfigurationStore {

	/**
	 * When false, hasPreferenceValue reports only cached keys, so serialization writes only values
	 * set or loaded in this session.
	 */
	private boolean m_UseDefaultsFromPreferences = true;
	/**
	 * Booleans are held as "true" or "false" strings. The setters write only here, so values reach
	 * the preference store only through serializeSettings inside saveConfiguration.
	 */
	private final HashMap<String, String> m_ValueMap = new HashMap<String, String>();
	private SourceImportWizardConfiguration m_Configuration = null;
	private final PropertyChangeListener m_PropertyChangeListener = new PropertyChangeListener();

	/**
	 * Emptying the cache makes later reads go back to the store. It also drops any values set
	 * through the setters that were not yet saved.
	 */
	private class PropertyChangeListener implements IPropertyChangeListener {
		public void propertyChange(PropertyChangeEvent event) {
			m_ValueMap.clear();
		}
	}

	/**
	 * The listener is registered at construction and removed only in dispose.
	 */
	public ConfigurationStore(SourceImportWizardConfiguration configuration) {
		super();
		m_Configuration = configuration;
		IPreferenceStore store = SourceimportPlugin.getDefault().getPreferenceStore();
		store.addPropertyChangeListener(m_PropertyChangeListener);
	}

	public void useDefaults(boolean useDefaults) {
		m_UseDefaultsFromPreferences = useDefaults;
	}

	/**
	 * On a cache miss the stored boolean is read and cached. Any cached string other than exactly
	 * "true" reads as false; for example, "TRUE" gives false.
	 */
	public boolean getPreferenceValue(String key) {
		String cached = m_ValueMap.get(key);
		if (cached != null) {
			return cached.equals("true");
		}
		IPreferenceStore store = SourceimportPlugin.getDefault().getPreferenceStore();
		boolean result = store.getBoolean(ISourceImportConstants.getKey(m_Configuration, key));
		m_ValueMap.put(key, result ? "true" : "false");
		return result;
	}

	public void setPreferenceValue(String key, boolean value) {
		m_ValueMap.put(key, value ? "true" : "false");
	}

	public String getPreferenceString(String key) {
		String value = m_ValueMap.get(key);
		if (value == null) {
			IPreferenceStore store = SourceimportPlugin.getDefault().getPreferenceStore();
			value = store.getString(ISourceImportConstants.getKey(m_Configuration, key));
			m_ValueMap.put(key, value);
		}
		return value;
	}

	public void setPreferenceString(String key, String value) {
		m_ValueMap.put(key, value);
	}

	/**
	 * Checks the cache first and consults the store only when defaults are enabled.
	 */
	public boolean hasPreferenceValue(String key) {
		boolean res = m_ValueMap.containsKey(key);
		if (!res && m_UseDefaultsFromPreferences) {
			key = ISourceImportConstants.getKey(m_Configuration, key);
			IPreferenceStore store = SourceimportPlugin.getDefault().getPreferenceStore();
			res = store.contains(key);
		}
		return res;
	}

	/**
	 * The whole configuration is stored as one XML string under the SOURCE_TYPE_ASSOCIATIONS key
	 * for this configuration.
	 */
	public void saveConfiguration() {
		IPreferenceStore store = SourceimportPlugin.getDefault().getPreferenceStore();
		storeAssociations(store, ISourceImportConstants.getKey(m_Configuration, "SOURCE_TYPE_ASSOCIATIONS"));
	}



	/**
	 * If the parser cannot be configured, the error is logged and whatever the document holds is
	 * still returned. Carriage returns are stripped so the text uses only "\n" line breaks.
	 */
	public String serializeSettings() {
		DocumentEx doc = new DocumentEx();
		try {
			doc.create();
			Document xmlStore = doc.getDoc();
			Node root = xmlStore.createElement("associations");
			doc.setRootNode(root);
			Iterator<SourceTypeAssociation> iter = m_Configuration.getAssociationList().getAssociations().iterator();
			while (iter.hasNext()) {
				Object obj = iter.next();
				if (obj instanceof SourceTypeAssociation) {
					SourceTypeAssociation assoc = (SourceTypeAssociation) obj;
					Node assocNode = xmlStore.createElement("association");
					NodeEx.setAttribute(assocNode, "desc", assoc.getDescription());
					NodeEx.setAttribute(assocNode, "type", assoc.getFamilyType());
					NodeEx.setAttribute(assocNode, "filetype", assoc.getFileType());
					NodeEx.setAttribute(assocNode, "ending", assoc.getFileEnding());
					NodeEx.setAttribute(assocNode, "checked", Boolean.toString(m_Configuration.getAssociationList().isCheckedAssociation(assoc)));
					root.appendChild(assocNode);
				}
			}
			Node patternNode = xmlStore.createElement("pattern");
			if (m_Configuration.getExcludePattern() != null) {
				Node sw = xmlStore.createElement("exclude");
				NodeEx.setContent(sw, m_Configuration.getExcludePattern());
				patternNode.appendChild(sw);
			}
			if (m_Configuration.getIncludePattern() != null) {
				Node sw = xmlStore.createElement("include");
				NodeEx.setContent(sw, m_Configuration.getIncludePattern());
				patternNode.appendChild(sw);
			}
			root.appendChild(patternNode);
			Node switchNode = xmlStore.createElement("switches");
			// Only keys confirmed by hasPreferenceValue are written. Reading them through
			// getPreferenceValue fills the cache as a side effect.
			for (final String key : ISourceImportConstants.STORED_SWITCHES) { 
			    if (hasPreferenceValue(key)) {
					Node sw = xmlStore.createElement("switch");
					NodeEx.setAttribute(sw, "name", key);
					NodeEx.setContent(sw, getPreferenceValue(key) ? "true" : "false");
					switchNode.appendChild(sw);
				}
			}
			root.appendChild(switchNode);
			Node valuesNode = xmlStore.createElement("values");
			for (final String key : ISourceImportConstants.STORED_VALUES){ 
			    if (hasPreferenceValue(key)) {
					Node sw = xmlStore.createElement("value");
						NodeEx.setAttribute(sw, "name", key);
						NodeEx.setContent(sw, getPreferenceString(key));
						valuesNode.appendChild(sw);
				}
			}
			root.appendChild(valuesNode);

			// manipulators..
			List<IManipulator> manipulators = m_Configuration.getManipulators();
			// The manipulators element is added only when at least one manipulator is present.
			if (manipulators != null && manipulators.size() > 0){
				Node manipulatorSettings = SourceimportPlugin.getDefault().getManipulatorRegistry().createSettingsNode(manipulators, xmlStore);
				root.appendChild(manipulatorSettings);
			}
		} catch (ParserConfigurationException e) {
			Logger.log(e);
		}

		String content = doc.toString();
		content = content.replaceAll("\r", "");
		return content;
	}

	/**
	 * Null or empty data leaves everything unchanged. Otherwise the cache and association list are
	 * cleared, initConfiguration rebuilds the built-in defaults for the XML to override, and
	 * patterns and manipulators are reset to null. Any exception is logged and the rest of the
	 * document is skipped, leaving whatever was applied so far.
	 */
	public void deserializeSettings(String data) {
		try {
			if (data != null && data.length() > 0) {
				m_ValueMap.clear();
				m_Configuration.getAssociationList().clear();
				m_Configuration.initConfiguration();
				m_Configuration.setIncludePattern(null);
				m_Configuration.setExcludePattern(null);
				m_Configuration.setManipulators(null);
				DocumentEx doc = new DocumentEx(data);
				Node root = doc.getRootNode();
				if (root.getNodeName().equals("associations")) {
					NodeList list = root.getChildNodes();
					for (int i = 0; i < list.getLength(); i++) {
						Node node = list.item(i);
						if (node.getNodeName().equals("association")) {
							String desc = NodeEx.getAttribute(node, "desc");
							String type = NodeEx.getAttribute(node, "type");
							String filetype = NodeEx.getAttribute(node, "filetype");
							String ending = NodeEx.getAttribute(node, "ending");
							boolean isChecked = NodeEx.getAttribute(node, "checked").equalsIgnoreCase("true");

							SourceTypeAssociation assoc = new SourceTypeAssociation(ending, type, filetype, desc);

							// A saved association equal to a default on all four fields is not
							// re-added, so only its check state is applied. Any other association
							// replaces the entry for its ending because reset is true.
							if (!m_Configuration.getAssociationList().isDefaultAssociation(assoc)) {
								m_Configuration.getAssociationList().add(assoc, true);
							}
							// Runs after the add so the ending exists; this lets a saved unchecked
							// default stay unchecked.
							if (isChecked) {
								m_Configuration.getAssociationList().addCheckedAssociation(assoc);
							} else {
								m_Configuration.getAssociationList().removeCheckedAssociation(assoc);								
							}
							
						} else
						// pattern
						if (node.getNodeName().equals("pattern")) {
							NodeList sws = node.getChildNodes();
							for (int j = 0; j < sws.getLength(); j++) {
								Node sw = sws.item(j);
								if (sw.getNodeName().equals("exclude")) {
									m_Configuration.setExcludePattern(NodeEx.getContent(sw));
								} else
								if (sw.getNodeName().equals("include")) {
									m_Configuration.setIncludePattern(NodeEx.getContent(sw));
								}
							}
						} else
						// switches
						if (node.getNodeName().equals("switches")) {
							// Switch children are cached as raw strings by name;
							// getPreferenceValue later reads "true" as true.
							NodeList sws = node.getChildNodes();
							for (int j = 0; j < sws.getLength(); j++) {
								Node sw = sws.item(j);
								m_ValueMap.put(NodeEx.getAttribute(sw, "name"), NodeEx.getContent(sw));
							}
						} else// values
						if (node.getNodeName().equals("values")) {
							// Values are cached the same way as switches and returned as-is by
							// getPreferenceString.
							NodeList sws = node.getChildNodes();
							for (int j = 0; j < sws.getLength(); j++) {
								Node sw = sws.item(j);
								m_ValueMap.put(NodeEx.getAttribute(sw, "name"), NodeEx.getContent(sw));
							}
						} else // manipulators
						if (node.getNodeName().equals("manipulators")){
							m_Configuration.setManipulators(SourceimportPlugin.getDefault().getManipulatorRegistry().loadManipulators(node));
						}
					}
				}
			}
		} catch (Exception e) {
			Logger.log(e);
		}
	}

	private void storeAssociations(IPreferenceStore store, String key) {
		store.setValue(key, serializeSettings());
	}

	/**
	 * The cache is cleared after deserializing, so switch and value entries just read from the XML
	 * are dropped, and later reads come from the preference store.
	 */
	public void restoreConfiguration() {
		IPreferenceStore store = SourceimportPlugin.getDefault().getPreferenceStore();
		restoreAssociations(store, ISourceImportConstants.getKey(m_Configuration, "SOURCE_TYPE_ASSOCIATIONS"));
		m_ValueMap.clear();
	}

	private void restoreAssociations(IPreferenceStore store, String key) {
		String data = store.getString(key);
		deserializeSettings(data);
	}

	/**
	 * Saves first, then detaches the listener registered in the constructor.
	 */
	public void dispose() {
		saveConfiguration();
		IPreferenceStore store = SourceimportPlugin.getDefault().getPreferenceStore();
		store.removePropertyChangeListener(m_PropertyChangeListener);
	}

}
