/*
 * Lets a table cell edit an association's family type, following the same sequence as the other
 * association adapters. canOpenOn rejects default associations, init binds the row,
 * getInputToString reads the family type, and apply writes the new value. init must come before
 * the reading and writing methods, because both use the bound association.
 */
package com.ps.consul.eclipse.ui.sourceimport.panes.celleditors;

import com.ps.consul.eclipse.ui.dialogs.adapter.ICellEditorDialogAdapter;
import com.ps.consul.eclipse.ui.sourceimport.SourceTypeAssociation;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;

import org.eclipse.swt.widgets.Composite;

/*******************************************************************************
 * The provider for the family type cell editing.
 * </pre>
 * 
 * 
 */
public class FamilyTypeAdapterProvider implements ICellEditorDialogAdapter
{
	private SourceImportWizardConfiguration	m_Configuration	= null;
	private SourceTypeAssociation			m_Association	= null;

	public FamilyTypeAdapterProvider(SourceImportWizardConfiguration conf)
	{
		m_Configuration = conf;
	}

	@Override
	public boolean canOpenOn(Object element)
	{
		if (element instanceof SourceTypeAssociation)
		{
			return !m_Configuration.getAssociationList()
					.isDefaultAssociation((SourceTypeAssociation) element);
		}
		return false;
	}

	@Override
	public void init(Object element)
	{
		if (element instanceof SourceTypeAssociation)
		{
			m_Association = (SourceTypeAssociation) element;
		}
	}

	@Override
	public String getInputToString()
	{
		return m_Association.getFamilyType();
	}
	
	@Override
	public Object setStringToInput(String str)
	{
		return str;
	}

	@Override
	public Object open(Composite parent)
	{
		return null;
	}

	@Override
	public boolean apply(Object value)
	{
		// Any value that is not a String, including null, is rejected with false.
		if ((value != null) && (value instanceof String))
		{
			m_Association.setFamilyType((String) value);
			return true;
		}
		return false;
	}

	@Override
	public void dispose()
	{
		// Once the configuration reference is cleared, canOpenOn can no longer be answered, so
		// this instance cannot be reused after dispose.
		m_Configuration = null;
		m_Association = null;
	}

}
