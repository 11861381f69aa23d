package com.ps.consul.eclipse.ui.sourceimport.panes;

import com.ps.consul.eclipse.ui.sourceimport.ISourceImportConstants;
import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.SourcePathResolver;
import com.ps.consul.eclipse.ui.sourceimport.SourceimportPlugin;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * The pane shows additional pane options depending on a (sync)layout configuration for updating the (source) url.
 *
 */
@SuppressWarnings("restriction")
public class AdditionalPreferencesPane extends ChangableItemPane {

	private IPath m_SourcePath = null;
	/**
	 * Guards updateEditors against reentry, because setting the path text fires the modify
	 * listener, which calls updateEditors again.
	 */
	private boolean m_IsUpdateRunning = false;
	private Composite m_PathParent = null;
	private BooleanFieldEditor m_HideMTComponentsEditor = null;
	private RadioGroupFieldEditor m_RelativeToEditor = null;
	private SourceImportDirectoryFieldEditor m_RelativePathEditor = null;
	private BooleanFieldEditor m_UseSortingEditor = null;
	private PropertyChangeListener m_PropertyChangeListener = new PropertyChangeListener();

	/**
	 * The property change listener stores a field editor's value on a property change.<br/>
	 *
	 */
	private class PropertyChangeListener implements IPropertyChangeListener {

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
		 */
		public void propertyChange(PropertyChangeEvent event) {
			// Only a change of the relative-to choice refills the path field; the other editors
			// only store their value and refresh.
			boolean updatepath = false;
			if (event.getSource() == m_HideMTComponentsEditor) {
				// handle editors event
				m_HideMTComponentsEditor.store();
			}
			else if (event.getSource() == m_RelativeToEditor) {
				// handle editors event
				m_RelativeToEditor.store();
				updatepath = true;
			}
			else if (event.getSource() == m_RelativePathEditor) {
				// handle editors event
				m_RelativePathEditor.setSelectedProject(getSourceProjectPath());
				m_RelativePathEditor.store();
			}
			else if (event.getSource() == m_UseSortingEditor) {
				// handle editors event
				m_UseSortingEditor.store();
			}

			updateEditors(updatepath);
		}
	}

	/**
	 * Instantiates a new additional preferences pane from the given configuration object for an import.
	 *
	 * @param parent the parent composite
	 * @param configuration the configuration
	 */
	public AdditionalPreferencesPane(Composite parent, SourceImportWizardConfiguration configuration) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout(1, true));

		// create the group with the additional preferences ...
		Group additionalPreferencesGroup = new Group(this, SWT.NONE);
		additionalPreferencesGroup.setLayout(new GridLayout(1, true));
		additionalPreferencesGroup.setText(Messages.AdditionalPreferencesPane_0);
		additionalPreferencesGroup.setToolTipText(Messages.AdditionalPreferencesPane_1);
		additionalPreferencesGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		Composite frame = new Composite(additionalPreferencesGroup, SWT.NONE);
		frame.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		// hide mt components edit
		String key = ISourceImportConstants.getKey(configuration, "HIDE_MT_COMPONENTS");
		m_HideMTComponentsEditor = new BooleanFieldEditor(key, Messages.AdditionalPreferencesPane_2, frame);
		m_HideMTComponentsEditor.setPreferenceStore(SourceimportPlugin.getDefault().getPreferenceStore());
		m_HideMTComponentsEditor.load();
		m_HideMTComponentsEditor.setPropertyChangeListener(m_PropertyChangeListener);

		// use sorting
		key = ISourceImportConstants.getKey(configuration, "USE_SORTING");
		m_UseSortingEditor = new BooleanFieldEditor(key, Messages.AdditionalPreferencesPane_4, frame);
		m_UseSortingEditor.setPreferenceStore(SourceimportPlugin.getDefault().getPreferenceStore());
		m_UseSortingEditor.load();
		m_UseSortingEditor.setPropertyChangeListener(m_PropertyChangeListener);

		// set url relative to
		key = ISourceImportConstants.getKey(configuration, "RELATIVE_TO");
		// Three columns, four choices; the second entry of each pair is the stored value that the
		// isXxxEnabled checks compare against.
		m_RelativeToEditor = new RadioGroupFieldEditor(key, Messages.AdditionalPreferencesPane_5, 3,
				new String[][] { { Messages.AdditionalPreferencesPane_6, "absolute" },
						{ Messages.AdditionalPreferencesPane_7, "workspace" },
						{ Messages.AdditionalPreferencesPane_8, "project" },
						{ Messages.AdditionalPreferencesPane_9, "path" } }, frame);
		m_RelativeToEditor.setPreferenceStore(SourceimportPlugin.getDefault().getPreferenceStore());
		m_RelativeToEditor.load();
		m_RelativeToEditor.setPropertyChangeListener(m_PropertyChangeListener);
		// Writes the value back at once, so the isXxxEnabled checks, which read the store rather
		// than the editor, agree with the radio buttons from the start.
		m_RelativeToEditor.store();

		// ... and the parent for the relative path editor to show the project to load
		m_PathParent = new Composite(frame, SWT.NONE);
		m_PathParent.setLayout(new GridLayout(3, true));
		m_PathParent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		key = ISourceImportConstants.getKey(configuration, "RELATIVE_PATH");
		// Not loaded here; setSourcePath fills the field through updateRelativePathEditor.
		m_RelativePathEditor = new SourceImportDirectoryFieldEditor(key, "", m_PathParent, isRelativeToProjectEnabled());
		m_RelativePathEditor.setPreferenceStore(SourceimportPlugin.getDefault().getPreferenceStore());
		m_RelativePathEditor.setPropertyChangeListener(m_PropertyChangeListener);

		// register a modify listener to store the typed path and update the editors
		m_RelativePathEditor.getTextControl(m_PathParent).addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent event) {

				m_RelativePathEditor.store();
				updateEditors(false);
			}
		});
	}

	/**
	 * Update the editors to show the right data.<br/>
	 *
	 * @param set the set
	 */
	private void updateEditors(boolean set) {
		// A nested call is skipped rather than queued, so listeners fire once per outer update.
		if (!m_IsUpdateRunning) {
			m_IsUpdateRunning = true;
			updateRelativePathEditor(set);
			fireModifyListeners();
			m_IsUpdateRunning = false;
		}
	}

	/**
	 * Checks if the is absolute radio button is enabled.<br/>
	 *
	 * @return true, if is absolute enabled
	 */
	private boolean isAbsoluteEnabled() {

		// The store holds the value of the last store() call, not necessarily what the editor
		// currently shows.
		String value =
				SourceimportPlugin.getDefault().getPreferenceStore().getString(m_RelativeToEditor.getPreferenceName());
		return value.equals("absolute");
	}

	/**
	 * Checks if the relative to path is enabled.<br/>
	 *
	 * @return true, if is relative to path enabled
	 */
	private boolean isRelativeToPathEnabled() {

		String value =
				SourceimportPlugin.getDefault().getPreferenceStore().getString(m_RelativeToEditor.getPreferenceName());
		return value.equals("path");
	}

	/**
	 * Checks if the is relative to workspace radio button is enabled.<br/>
	 *
	 * @return true, if is relative to workspace enabled
	 */
	private boolean isRelativeToWorkspaceEnabled() {

		String value =
				SourceimportPlugin.getDefault().getPreferenceStore().getString(m_RelativeToEditor.getPreferenceName());
		return value.equals("workspace");
	}

	/**
	 * Checks if the is relative to project radio button is enabled.<br/>
	 *
	 * @return true, if is relative to project enabled
	 */
	private boolean isRelativeToProjectEnabled() {

		String value =
				SourceimportPlugin.getDefault().getPreferenceStore().getString(m_RelativeToEditor.getPreferenceName());
		return value.equals("project");
	}

	/*
	 * (non-Javadoc)
	 * @see com.ps.consul.eclipse.ui.panes.ItemPane#isValid()
	 */
	@Override
	public boolean isValid() {

		// Absolute mode is always valid. Otherwise there must be a source path, an existing base
		// directory and a relative path from that directory to the source.
		String msg = null;

		//make a validation - currently only the relative path editor can be wrong
		if (!isAbsoluteEnabled()) {

			if (m_SourcePath == null) {
				// could not found the source path
				msg = Messages.AdditionalPreferencesPane_10;
			} else {

				// get the relative directory
				File reltodir = null;
				if (isRelativeToPathEnabled()) {
					// get the path
					reltodir = new File(m_RelativePathEditor.getStringValue());
				} else if (isRelativeToWorkspaceEnabled()) {
					// get the workspace location
					reltodir = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile();
				} else if (isRelativeToProjectEnabled()) {
					// Get the project location
					String projname = m_RelativePathEditor.getStringValue();
					// An empty project name gives an error without any workspace lookup.
					if (projname == null || projname.length() == 0) {
						msg = "Missing Project";
					} else {
						IProject proj = ResourcesPlugin.getWorkspace().getRoot().getProject(projname);
						// getProject returns a handle even for projects that do not exist, so
						// exists() is the real check.
						if (proj != null && proj.exists()) {
							reltodir = proj.getLocation().toFile();
						} else {
							msg = "Project '" + projname + "' not found";
						}

					}
				}

				// test if we found a directory to get the relative path
				if (msg == null) {
					// reltodir is still null here when the stored mode matches none of the
					// branches, and that case gets the same message.
					if (reltodir == null || !reltodir.exists() || !reltodir.isDirectory()) {
						msg = Messages.AdditionalPreferencesPane_11;
					} else {
						// try to get the relative path
						try {
							// The result is discarded; the call only tests whether a relative path
							// can be built, and the IOException message becomes the error.
							SourcePathResolver.getRelativePath(reltodir, m_SourcePath.toFile());
						} catch (IOException e) {
							// could not found the relative path
							msg = e.getMessage();
						}
					}
				}
			}
		}

		// A null message clears any error shown before.
		setErrorMessage(msg);

		// the pane is valid if msg == null
		if (msg == null) {
			return true;
		}

		return false;
	}

	/**
	 * Sets the source path to change the relative path editor.<br/>
	 *
	 * @param path the new source path
	 */
	public void setSourcePath(IPath path) {
		// The field is refilled only when the path actually changes, so repeating the same path
		// keeps the user's edits.
		if (m_SourcePath == null || !m_SourcePath.equals(path)) {
			m_SourcePath = path;
			updateRelativePathEditor(true);
		}
	}

	/**
	 * Updates the relative path editor.<br/>
	 *
	 * @param set the set
	 */
	private void updateRelativePathEditor(boolean set) {

		//the changed value affects only the relative path stringfieldeditor - update it
		m_RelativePathEditor.setEnabled(isRelativeToPathEnabled() || isRelativeToProjectEnabled(), m_PathParent);

		// With set false only the enablement changes and the current text is kept.
		if (set) {

			if (isAbsoluteEnabled() || isRelativeToWorkspaceEnabled()) {

				// Absolute and workspace modes do not use the field, so it is cleared.
				m_RelativePathEditor.setStringValue("");
				m_RelativePathEditor.setRelativeToProject(false);
			} else if (isRelativeToProjectEnabled() && m_SourcePath != null) {

				// The field is filled with the name of the project that contains the source path,
				// or "" if there is none.
				m_RelativePathEditor.setRelativeToProject(true);
				// default relative path will be the project of import source URL
				String project = getSourceProjectPath();
				m_RelativePathEditor.setStringValue(project);
			} else if (isRelativeToPathEnabled() && m_SourcePath != null) {
				// default relative path will be the path
				m_RelativePathEditor.setRelativeToProject(false);
				// The field is filled with the full OS path of the source.
				m_RelativePathEditor.setStringValue(m_SourcePath.toOSString());
			}
		}
	}

	/**
	 * Gets the project name from the source project path.<br/>
	 *
	 * @return the source project path
	 */
	private String getSourceProjectPath() {
		// m_SourcePath must be set before this is called.
		String project = "";
		// A location can map to several containers; the project of the first one wins.
		IContainer[] res =
				ResourcesPlugin.getWorkspace().getRoot().findContainersForLocationURI(m_SourcePath.toFile().toURI());
		if (res != null && res.length > 0 && res[0].getProject() != null) {
			project = res[0].getProject().getName();
		}
		return project;
	}
}
