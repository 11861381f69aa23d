/*
 * Builds the source part of an import wizard: a directory chooser that starts at the workspace
 * root's location, and two text fields for include and exclude patterns. Edits to the directory
 * text are passed on to this pane's modify listeners. Edits to the pattern fields go straight into
 * the shared wizard configuration, and an empty field is stored as null. setConfiguration and
 * setVisible copy the configuration's patterns back into the fields. A configuration must be set
 * before either pattern field is edited, because their listeners use it without a null check.
 */
package com.ps.consul.eclipse.ui.sourceimport.panes;

import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;

import java.io.File;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class SourcePane extends ChangableItemPane {

  private Group m_SourceGroup = null;
  private Text m_ContainerPathText = null;
  private Text m_ExPatternField = null;
  private Text m_InPatternField = null;

  /**
   * The editor owns the directory text control; setSourcePath and the editor's browse button both
   * set the path through it.
   */
  private DirectoryFieldEditor m_DEditor = null;
  private SourceImportWizardConfiguration m_Configuration = null;

  /**
   * Passes every change to the directory text on to this pane's modify listeners, so owners such
   * as SourceTargetPane can revalidate.
   */
  private class LModifyListener implements ModifyListener {
    public void modifyText(ModifyEvent e) {
      fireModifyListeners();
    }
  }

  public SourcePane(Composite parent, int style) {
    super(parent, style);
    setLayout(new GridLayout(1, true));

    m_SourceGroup = new Group(this, SWT.NONE);
    m_SourceGroup.setText(Messages.SourcePane_0);
    m_SourceGroup.setToolTipText(Messages.SourcePane_1);
    m_SourceGroup.setLayout(new GridLayout(1, true));
    m_SourceGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

    Composite directory = new Composite(m_SourceGroup, SWT.NONE);
    GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
    data.horizontalIndent = 8;
    data.verticalIndent = 3;
    directory.setLayoutData(data);

    m_DEditor = new DirectoryFieldEditor("directory", Messages.SourcePane_3,
        directory); //$NON-NLS-1$
    // The default is the workspace root's raw location in platform-specific form. It is set before
    // the listener below is attached, so this first value notifies no one.
    m_DEditor.setStringValue(ResourcesPlugin.getWorkspace().getRoot()
        .getRawLocation().toOSString());
    // Later values set through the editor, including from setSourcePath, go through this control,
    // so they reach LModifyListener.
    m_ContainerPathText = m_DEditor.getTextControl(directory);
    m_ContainerPathText.addModifyListener(new LModifyListener());
    m_ContainerPathText.setToolTipText(Messages.SourcePane_4);

    Composite pattern = new Composite(m_SourceGroup, SWT.NONE);
    pattern.setLayout(new GridLayout(2, false));
    GridData gd = new GridData(GridData.FILL_BOTH);
    // Sets a preferred width for the pattern rows so the text fields are not sized only by their
    // content.
    gd.widthHint = 600;
    pattern.setLayoutData(gd);

    Label inLabel = new Label(pattern, SWT.NULL);
    inLabel.setText("Include Pattern: ");

    m_InPatternField = new Text(pattern, SWT.BORDER);
    m_InPatternField.setLayoutData(new GridData(GridData.FILL_BOTH));
    m_InPatternField.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent arg0) {
        String text = m_InPatternField.getText();
        // An empty field is normalized to null, so a cleared field counts as no pattern rather
        // than an empty one.
        if (text != null && text.length() > 0) {
          m_Configuration.setIncludePattern(text);
        } else {
          m_Configuration.setIncludePattern(null);
        }
      }
    });

    Label exLabel = new Label(pattern, SWT.NULL);
    exLabel.setText("Exclude Pattern: ");

    m_ExPatternField = new Text(pattern, SWT.BORDER);
    gd = new GridData(GridData.FILL_BOTH);
    m_ExPatternField.setLayoutData(gd);
    m_ExPatternField.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent arg0) {
        String text = m_ExPatternField.getText();
        if (text != null && text.length() > 0) {
          m_Configuration.setExcludePattern(text);
        } else {
          m_Configuration.setExcludePattern(null);
        }
      }
    });
  }

  @Override
  public boolean isValid() {
    // Accepts only an existing directory. For example, a path to a regular file or to a missing
    // folder fails and sets SourcePane_6; a valid folder clears the error.
    File file = new File(m_ContainerPathText.getText());
    if (file.exists() && file.isDirectory()) {
      setErrorMessage(null);
      return true;
    }
    setErrorMessage(Messages.SourcePane_6);
    return false;
  }

  public void setSourcePath(String path) {
    m_DEditor.setStringValue(path);
  }

  /**
   * Returns the same value as getSourcePath. Empty text gives an empty Path, not null; null is
   * returned only when the text control does not exist.
   */
  public IPath getSourceFolder() {
    if (m_ContainerPathText == null) {
      return null;
    }
    String result = m_ContainerPathText.getText();
    IPath p = new Path(result);
    return p;
  }

  public IPath getSourcePath() {
    if (m_ContainerPathText == null) {
      return null;
    }
    String result = m_ContainerPathText.getText();
    IPath p = new Path(result);
    return p;
  }

  /**
   * Only non-null patterns are copied, so a configuration without patterns leaves the fields
   * unchanged. setText fires the field's modify listener, which writes the same value back into
   * the configuration.
   */
  public void setConfiguration(SourceImportWizardConfiguration configuration) {
    m_Configuration = configuration;
    if (m_Configuration != null) {
      if (m_Configuration.getIncludePattern() != null && m_InPatternField != null) {
        m_InPatternField.setText(m_Configuration.getIncludePattern());
      }
      if (m_Configuration.getExcludePattern() != null && m_ExPatternField != null) {
        m_ExPatternField.setText(m_Configuration.getExcludePattern());
      }
    }
  }

  @Override
  public void setVisible(boolean visible) {
    // Copies the patterns in again each time visibility changes, so values changed elsewhere in
    // the configuration appear before the pane is shown.
    if (m_Configuration != null) {
      if (m_Configuration.getIncludePattern() != null && m_InPatternField != null) {
        m_InPatternField.setText(m_Configuration.getIncludePattern());
      }
      if (m_Configuration.getExcludePattern() != null && m_ExPatternField != null) {
        m_ExPatternField.setText(m_Configuration.getExcludePattern());
      }
    }
    super.setVisible(visible);
  }
}
