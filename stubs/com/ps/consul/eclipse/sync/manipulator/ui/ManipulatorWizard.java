// Stand-in for the host product's manipulator wizard (com.ps.consul.eclipse.sync.manipulator.ui.ManipulatorWizard): after the
// subclass's pages, a page that selects the registered manipulators, then each factory's own page.
package com.ps.consul.eclipse.sync.manipulator.ui;

import com.ps.consul.eclipse.sync.manipulator.ManipulatorRegistry;
import com.ps.consul.eclipse.sync.manipulator.factory.ManipulatorFactory;
import com.ps.consul.eclipse.sync.manipulator.manipulator.IManipulator;
import com.ps.consul.eclipse.sync.manipulator.manipulator.Manipulator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public abstract class ManipulatorWizard extends Wizard
{
	private static final String KEY_ACTIVE = "com.ps.consul.eclipse.sync.manipulator.ACTIVE";

	private final ImportSettings m_Settings;
	private final IPreferenceStore m_Store;
	private final ManipulatorSelectionPage m_SelectionPage = new ManipulatorSelectionPage();

	public class ManipulatorSelectionPage extends WizardPage
	{
		private final Set<String> m_Active = new LinkedHashSet<String>();

		ManipulatorSelectionPage()
		{
			super( "ManipulatorSelectionPage" );
			setTitle( "Manipulators" );
			setDescription( "Select the manipulators to run on the model." );
		}

		public void setActiveManipulators(List<IManipulator> manipulators)
		{
			m_Active.clear();
			for ( IManipulator manipulator : manipulators )
				m_Active.add( ((Manipulator) manipulator).getFactory().getID() );
		}

		public void createControl(Composite parent)
		{
			Composite composite = new Composite( parent, SWT.NONE );
			composite.setLayout( new GridLayout( 1, false ) );
			for ( ManipulatorFactory factory : getManipulatorRegistry().getFactories() )
			{
				Button check = new Button( composite, SWT.CHECK );
				check.setText( factory.getName() );
				check.setSelection( m_Active.contains( factory.getID() ) );
				check.addListener( SWT.Selection, e -> {
					if ( check.getSelection() )
						m_Active.add( factory.getID() );
					else
						m_Active.remove( factory.getID() );
				} );
			}
			setControl( composite );
		}
	}

	public ManipulatorWizard(ImportSettings settings, IPreferenceStore store)
	{
		m_Settings = settings;
		m_Store = store;
		if ( m_Store.getString( KEY_ACTIVE ).length() > 0 )
			m_SelectionPage.m_Active.addAll( Arrays.asList( m_Store.getString( KEY_ACTIVE ).split( "," ) ) );
	}

	protected abstract ManipulatorRegistry getManipulatorRegistry();

	public ManipulatorSelectionPage getManipulatorSelectionPage()
	{
		return m_SelectionPage;
	}

	public void addPages()
	{
		addPage( m_SelectionPage );
		for ( ManipulatorFactory factory : getManipulatorRegistry().getFactories() )
		{
			ManipulatorWizardPage page = factory.createWizardPage();
			page.setSettings( factory.getSettings() );
			page.setImportSettings( m_Settings );
			addPage( page );
		}
	}

	public boolean performFinish()
	{
		return true;
	}

	public List<IManipulator> getActiveManipulatorList()
	{
		List<IManipulator> result = new ArrayList<IManipulator>();
		for ( ManipulatorFactory factory : getManipulatorRegistry().getFactories() )
		{
			if ( m_SelectionPage.m_Active.contains( factory.getID() ) )
				result.add( factory.createManipulator() );
		}
		return result;
	}

	public void saveManipulatorSettings()
	{
		m_Store.setValue( KEY_ACTIVE, String.join( ",", m_SelectionPage.m_Active ) );
	}
}
