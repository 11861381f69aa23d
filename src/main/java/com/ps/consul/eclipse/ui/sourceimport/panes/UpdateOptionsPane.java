/*
 * Shows two checkboxes that take their initial state from the wizard configuration and write each
 * toggle straight back to it. The configuration must be passed to the constructor, because
 * createContent reads it at once. The checkboxes fire no modify listeners, and the pane is always
 * valid.
 */
package com.ps.consul.eclipse.ui.sourceimport.panes;

import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class UpdateOptionsPane extends ChangableItemPane {

  private SourceImportWizardConfiguration m_Configuration = null;
  private Button m_HideMTComponents = null;
  private Button m_UseSorting = null;

  public UpdateOptionsPane(Composite parent,
      SourceImportWizardConfiguration configuration) {
    super(parent, SWT.NONE);
    // Must be assigned before createContent, which reads both options from the configuration and
    // uses it in the listeners.
    m_Configuration = configuration;
    createContent();
  }

  private void createContent() {

    setLayout(new GridLayout(1, true));

    Group additionalPreferencesGroup = new Group(this, SWT.NONE);
    additionalPreferencesGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
    additionalPreferencesGroup.setLayout(new GridLayout(1, true));
    additionalPreferencesGroup.setText(Messages.UpdateOptionsPane_0);
    additionalPreferencesGroup.setToolTipText(Messages.UpdateOptionsPane_1);
    additionalPreferencesGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

    // hide mt components
    m_HideMTComponents = new Button(additionalPreferencesGroup, SWT.CHECK);
    m_HideMTComponents.setText(Messages.AdditionalPreferencesPane_2);
    // Starts checked only if the configuration already enables hiding MT components.
    m_HideMTComponents.setSelection(m_Configuration.hideMTComponents());
    m_HideMTComponents.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
      }
 
      @Override
      public void widgetSelected(SelectionEvent e) {
        // Stores the checkbox's current state rather than flipping it, so the configuration always
        // matches what the box shows.
        m_Configuration.setHideMTComponents(m_HideMTComponents.getSelection());
      }
    });

    m_UseSorting = new Button(additionalPreferencesGroup, SWT.CHECK);
    m_UseSorting.setText(Messages.AdditionalPreferencesPane_4);
    // Starts from the configuration's sorting option, so the box matches the stored value when the
    // pane is created.
    m_UseSorting.setSelection(m_Configuration.useSorting());
    m_UseSorting.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetDefaultSelected(SelectionEvent e) {
        // Sends default selection to widgetSelected for the same reason as the first checkbox.
        widgetSelected(e);
      }
  
      @Override
      public void widgetSelected(SelectionEvent e) {
        m_Configuration.setUseSorting(m_UseSorting.getSelection());
      }
    });
  }

  @Override
  public boolean isValid() {
    // there are only checkboxes so everything is legal
    return true;
  }
}
