/*
 * Supplies the cell editors for the source import preferences table, chosen by the kind of column
 * value provider rather than by row. The constructor builds one adapter per editable column, all
 * sharing the given configuration. It also fills the choice lists of the family type and file type
 * editors from the core type model. getAdapter and getCellEditorType map the same four provider
 * classes to an adapter and an editor type. Because one adapter instance serves every row, its
 * init call decides which association an edit applies to.
 */
package com.ps.consul.eclipse.ui.sourceimport.panes.celleditors;

import com.ps.consul.eclipse.core.ConsulCorePlugin;
import com.ps.consul.eclipse.core.IValueProvider;
import com.ps.consul.eclipse.core.typemodel.Type;
import com.ps.consul.eclipse.core.typemodel.TypeModel;
import com.ps.consul.eclipse.ui.dialogs.adapter.ICellEditorDialogAdapter;
import com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider.FiletypeDescValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider.FiletypeEndingValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider.FiletypeFamilyTypeValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider.FiletypeValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;
import com.ps.consul.eclipse.ui.viewer.celleditors.CellEditorType;
import com.ps.consul.eclipse.ui.viewer.consultable.TableCellEditorAdapterProvider;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/*******************************************************************************
 * <pre>
 * Manages cell editor adaptation of source import preferences.
 * </pre>
 * 
 * 
 */
public class SourceImportPreferencesCellEditorAdapterProvider implements
		TableCellEditorAdapterProvider
{
	/**
	 * The editor types are static and shared by every instance, so each constructor call
	 * overwrites the family type and file type items for all of them.
	 */
	private static CellEditorType			m_DescCellEditorType				= new CellEditorType(
			0, false);
	private static CellEditorType			m_FileEndingCellEditorType			= new CellEditorType(
			0, false);
	private static CellEditorType			m_FamilyTypeCellEditorType			= new CellEditorType(
			3, false);
	private static CellEditorType			m_FileTypeCellEditorType			= new CellEditorType(
			3, false);

	private DescriptionAdapterProvider		m_DescriptionAdapterProvider		= null;
	private FileEndingAdapterProvider		m_FileEndingAdapterProvider			= null;
	private FamilyTypeAdapterProvider		m_FamilyTypeAdapterProvider			= null;
	private FileTypeAdapterProvider			m_FileTypeAdapterProvider			= null;

	public SourceImportPreferencesCellEditorAdapterProvider(
			SourceImportWizardConfiguration conf)
	{
		m_DescriptionAdapterProvider = new DescriptionAdapterProvider(conf);
		m_FamilyTypeAdapterProvider = new FamilyTypeAdapterProvider(conf);
		m_FileEndingAdapterProvider = new FileEndingAdapterProvider(conf);
		m_FileTypeAdapterProvider = new FileTypeAdapterProvider(conf);

		TypeModel typeModel = ConsulCorePlugin.getDefault()
				.getLocalCoreManager().getTypeModel();

		HashSet<String> result = new HashSet<String>();

		// The family type choices are the names of types derived from the part type; if the part
		// type is missing, the list is empty.
		Type partType = typeModel.getTypeClass("ps:part");
		addTypesToResult(result, partType);

		/*
		 * Set family type cell editor items
		 */
		m_FamilyTypeCellEditorType.setReadOnly(false);
		// The items come from a HashSet, so duplicates are dropped and the order follows the set's
		// iteration rather than any sorting.
		m_FamilyTypeCellEditorType.setItems(result.toArray(new String[result
				.size()]));

		result = new HashSet<String>();

		// The file type choices are the literals of the attribute type found by this lookup; if
		// that type is not found, the list is empty.
		Type fileType = typeModel.getType("ps:filetype", "ps:attribute");

		addValuesToResult(result, fileType);

		/*
		 * Set file type cell editor items
		 */
		m_FileTypeCellEditorType.setReadOnly(false);
		m_FileTypeCellEditorType.setItems(result.toArray(new String[result
				.size()]));
	}

	private void addValuesToResult(Collection<String> result, Type type)
	{
		if (type != null)
		{
			for (Iterator<String> iter = type.getLiterals()
					.iterator(); iter.hasNext();)
				result.add(iter.next());
		}
	}

	private void addTypesToResult(Collection<String> result, Type type)
	{
		if (type != null)
		{
			for (Iterator<Type> iter = type.getDerivedTypes()
					.iterator(); iter.hasNext();)
			{
				Type child = iter.next();
				// Abstract derived types are skipped and never offered as choices.
				if (!child.isAbstract())
					result.add(child.getName());
			}
		}
	}

	@Override
	public ICellEditorDialogAdapter getAdapter(Object element,
			IValueProvider provider)
	{
		// The element is not consulted; a provider outside the four classes, or null, gets no
		// adapter.
		if ((provider != null)
				&& (provider instanceof FiletypeDescValueProvider))
		{
			return m_DescriptionAdapterProvider;
		}
		if ((provider != null)
				&& (provider instanceof FiletypeEndingValueProvider))
		{
			return m_FileEndingAdapterProvider;
		}
		if ((provider != null)
				&& (provider instanceof FiletypeFamilyTypeValueProvider))
		{
			return m_FamilyTypeAdapterProvider;
		}
		if ((provider != null) && (provider instanceof FiletypeValueProvider))
		{
			return m_FileTypeAdapterProvider;
		}
		return null;
	}

	/*
	 * Description and file ending use text cell editors, family type and
	 * file type use combo cell editors.
	 * 
	 * @see com.ps.consul.eclipse.ui.viewer.consultable.TableCellEditorAdapterProvider#getCellEditorType(java.lang.Object, com.ps.consul.eclipse.core.IValueProvider)
	 */
	@Override
	public CellEditorType getCellEditorType(Object element,
			IValueProvider provider)
	{
		if ((provider != null)
				&& (provider instanceof FiletypeDescValueProvider))
		{
			return m_DescCellEditorType;
		}
		if ((provider != null)
				&& (provider instanceof FiletypeEndingValueProvider))
		{
			return m_FileEndingCellEditorType;
		}
		if ((provider != null)
				&& (provider instanceof FiletypeFamilyTypeValueProvider))
		{
			return m_FamilyTypeCellEditorType;
		}
		if ((provider != null) && (provider instanceof FiletypeValueProvider))
		{
			return m_FileTypeCellEditorType;
		}
		return null;
	}

	@Override
	public boolean isRelevantColumn(IValueProvider prov)
	{
		// Every column is reported as relevant, including those for which getAdapter and
		// getCellEditorType return null.
		return true;
	}

}
