/*
 * Wizard page that shows one group with an enable check box, a combo and an info label. Each
 * change to the combo text is written into the page's settings under a fixed option name, which
 * the manipulator later reads. setSettings must be called before createControl: filling in the
 * combo fires its modify listener, and that listener writes into m_Settings.
 */
package com.ps.consul.eclipse.ui.sourceimport.manipulate;

import com.ps.consul.eclipse.sync.manipulator.settings.IManipulatorSettings;
import com.ps.consul.eclipse.sync.manipulator.ui.ImportSettings;
import com.ps.consul.eclipse.sync.manipulator.ui.ManipulatorWizardPage;
import com.ps.consul.eclipse.ui.UiPlugin;
import com.ps.consul.eclipse.ui.util.ComboHelper;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class PVManipulatorWizardPage extends ManipulatorWizardPage {


	/**
	 * Copies the combo's current text into the settings under the option name given at
	 * construction.
	 */
	class OptionModifyListener implements ModifyListener {

		private final String m_OptionName;

		public OptionModifyListener(String name) {
			m_OptionName = name;
		}

		public void modifyText(ModifyEvent e) {
			// The cast holds because this listener is only attached to CCombo widgets in
			// createGroup.
			m_Settings.setValue(m_OptionName, ((CCombo) e.getSource()).getText());
		}

	}

	/**
	 * Stays null until setSettings is called; getSettings returns whatever was last set.
	 */
	private PVManipulatorSettings m_Settings = null;

	public PVManipulatorWizardPage(String pageName) {
		super(pageName);

		super.setImageDescriptor(UiPlugin.getDefault().getImageManager().getImageDescriptor("VARIANTS_WIZ"));
		super.setTitle("Test");
		super.setMessage("Test", IMessageProvider.INFORMATION);

	}

	@Override
	public IManipulatorSettings getSettings() {
		return m_Settings;
	}

	@Override
	public void setImportSettings(ImportSettings settings) {
	}

	public void setSettings(IManipulatorSettings settings) {
		// Throws ClassCastException for any settings object not created as PVManipulatorSettings,
		// such as by the factory's createSettings.
		m_Settings = (PVManipulatorSettings) settings;
	}

	public void createControl(Composite parent) {
		Composite result = new Composite(parent, SWT.NONE);
		result.setLayout(new GridLayout(1, false));
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		result.setLayoutData(gd);

		// The option name "attrOption" is the key PVModuleManipulator reads back when it renames
		// the root element.
		createGroup(result, "TestGroup", "BlaBlubber","attrOption");

		setControl(result);

	}

	private void createGroup(Composite result, String groupName, String infoText,String attrOption) {
		Group gr = new Group(result, SWT.NONE);
		// Two columns, so the check box and the combo share the first row and the label below
		// spans both.
		gr.setLayout(new GridLayout(2, false));
		GridData gd = new GridData(SWT.FILL, SWT.NONE, true, false);
		gr.setLayoutData(gd);
		gr.setText(groupName);

		gd = new GridData(SWT.NONE, SWT.NONE, false, false);
		Button enable = new Button(gr, SWT.CHECK);
		enable.setText("enable");
		enable.setSelection(true);
		enable.setEnabled(true);
		enable.setLayoutData(gd);

		CCombo attrComb = new CCombo(gr, SWT.BORDER);
		gd = new GridData(SWT.FILL, SWT.NONE, true, false);
		attrComb.setLayoutData(gd);
		attrComb.setItems(new String[]{"a","b","c"});
		attrComb.setEnabled(true);
		// The listener is added before the initial text is set, so the default value also reaches
		// the settings.
		attrComb.addModifyListener(new OptionModifyListener(attrOption));
		ComboHelper.addScrollListener(attrComb);
		// Setting "b" fires the modify listener, so the settings hold "b" even if the user never
		// touches the combo.
		attrComb.setText("b");

		Label infoLabel = new Label(gr, SWT.NONE);

		gd = new GridData(SWT.FILL, SWT.NONE, true, false);
		// Spanning both columns puts the info text on its own full-width row under the check box
		// and combo.
		gd.horizontalSpan = 2;

		infoLabel.setText(infoText);
		infoLabel.setLayoutData(gd);
	}
}
