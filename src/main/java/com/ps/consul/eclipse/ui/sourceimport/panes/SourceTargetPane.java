/*
 * Stacks a SourcePane above a TargetPane and presents them as one pane. One shared listener passes
 * modifications from either child on to this pane's own listeners. Validation, the message
 * handler, the configuration and the getters are all handed to the children. The source pane
 * receives a real configuration only through setConfiguration, because the field is still null
 * while the constructor runs.
 */
package com.ps.consul.eclipse.ui.sourceimport.panes;

import com.ps.consul.eclipse.ui.panes.IMessageHandler;
import com.ps.consul.eclipse.ui.panes.ItemPane;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class SourceTargetPane extends ChangableItemPane {

  private SourcePane m_SourcePane = null;
  private TargetPane m_TargetPane = null;
  /**
   * A single instance is registered on both children, so an edit in either child fires this
   * composite's listeners.
   */
  private PaneModifyListener m_Listener = new PaneModifyListener();

  private SourceImportWizardConfiguration m_Configuration = null;

  private class PaneModifyListener implements IPaneModifyListener {

    public void modifyPane(ItemPane pane) {
      fireModifyListeners();
    }

  }

  public SourceTargetPane(Composite parent, int style, IResource targetSelection) {
    super(parent, style);
    GridLayout lay = new GridLayout(1, true);
    lay.marginWidth = 0;
    setLayout(lay);
    m_SourcePane = new SourcePane(this, SWT.NONE);
    // m_Configuration is always null here, since nothing can assign it before the constructor
    // runs. Callers must call setConfiguration afterwards.
    m_SourcePane.setConfiguration(m_Configuration);
    m_SourcePane.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));
    m_SourcePane.addModifyListener(m_Listener);

    // The initial target selection is passed through, and TargetPane resolves it as if the user
    // had clicked it.
    m_TargetPane = new TargetPane(this, SWT.NONE, targetSelection);
    m_TargetPane
        .setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));
    m_TargetPane.addModifyListener(m_Listener);

  }

  public void setTargetSelection(IResource targetSelection) {
    if (m_TargetPane != null) {
      m_TargetPane.setTargetSelection(targetSelection);
    }
  }

  @Override
  public boolean isValid() {
    // The error is cleared first, then each child sets its own message. Checking stops at the
    // first child that fails, so target errors appear only once the source directory is valid.
    setErrorMessage(null);
    if (!m_SourcePane.isValid()) {
      return false;
    }
    if (!m_TargetPane.isValid()) {
      return false;
    }
    return true;
  }

  @Override
  public void setMessageHandler(IMessageHandler handler) {
    super.setMessageHandler(handler);
    // Both children get the same handler as this pane, so all three report to one place.
    m_SourcePane.setMessageHandler(handler);
    m_TargetPane.setMessageHandler(handler);
  }

  public String getModelName() {
    return m_TargetPane.getModelName();
  }

  public Object getTargetResource() {
    return m_TargetPane.getTargetResource();
  }

  public String getModelFileName() {
    return m_TargetPane.getModelFileName();
  }

  public IPath getSourcePath() {
    return m_SourcePane.getSourcePath();
  }

  public void setConfiguration(SourceImportWizardConfiguration configuration) {
    m_Configuration = configuration;
    // The null check allows this call before the children exist; the source pane then gets the new
    // configuration immediately.
    if (m_SourcePane != null) {
      m_SourcePane.setConfiguration(m_Configuration);
    }
  }
}
