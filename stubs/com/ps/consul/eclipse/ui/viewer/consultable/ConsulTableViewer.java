// Stand-in for the host product's table viewer (com.ps.consul.eclipse.ui.viewer.consultable.ConsulTableViewer): a JFace table with
// a column per value provider (mode 2: with check boxes), cells edited through its cell editor adapters.
package com.ps.consul.eclipse.ui.viewer.consultable;

import com.ps.consul.eclipse.core.IValueProvider;
import com.ps.consul.eclipse.ui.dialogs.adapter.ICellEditorDialogAdapter;
import com.ps.consul.eclipse.ui.viewer.celleditors.CellEditorType;
import com.ps.consul.eclipse.ui.viewer.consultable.columnlayouting.ColumnManager;
import com.ps.consul.eclipse.ui.viewer.ktable.KCheckBoxTableViewer;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class ConsulTableViewer
{
	private final TableViewer m_Viewer;
	private final ColumnManager m_ColumnManager;
	private TableCellEditorAdapterProvider m_AdapterProvider;

	public ConsulTableViewer(Composite parent, ColumnManager columnManager, int style, int mode)
	{
		m_Viewer = mode == 2 ? new KCheckBoxTableViewer( parent, style ) : new TableViewer( parent, style );
		m_Viewer.getTable().setHeaderVisible( true );
		m_Viewer.getTable().setLinesVisible( true );
		GridData data = new GridData( SWT.FILL, SWT.FILL, true, true );
		data.heightHint = 150;
		m_Viewer.getTable().setLayoutData( data );
		m_Viewer.setContentProvider( ArrayContentProvider.getInstance() );
		m_ColumnManager = columnManager;
		columnManager.setViewer( this );
	}

	public void createColumns(IValueProvider[] providers)
	{
		TableLayout layout = new TableLayout();
		for ( IValueProvider provider : providers )
		{
			ColumnDescriptor descriptor = m_ColumnManager.getColumnDescriptor( provider );
			TableViewerColumn column = new TableViewerColumn( m_Viewer, SWT.NONE );
			column.getColumn().setText( provider.getLabel() );
			layout.addColumnData( new ColumnWeightData( descriptor.weight ) );
			column.setLabelProvider( new ColumnLabelProvider() {
				public String getText(Object element)
				{
					return provider.getValue( element );
				}

				public Image getImage(Object element)
				{
					return descriptor.imageProvider == null ? null : descriptor.imageProvider.getImage( element );
				}
			} );
			if ( m_AdapterProvider != null && m_AdapterProvider.isRelevantColumn( provider ) )
				column.setEditingSupport( new AdapterEditingSupport( provider ) );
		}
		m_Viewer.getTable().setLayout( layout );
		m_Viewer.getTable().getParent().layout( true );
		m_Viewer.refresh();
	}

	public void setCellEditorAdapterProvider(TableCellEditorAdapterProvider provider)
	{
		m_AdapterProvider = provider;
	}

	public void setInput(Object input)
	{
		m_Viewer.setInput( input );
	}

	public void setContentProvider(IStructuredContentProvider provider)
	{
		m_Viewer.setContentProvider( provider );
		m_Viewer.refresh();
	}

	public void addDoubleClickListener(IDoubleClickListener listener)
	{
		m_Viewer.addDoubleClickListener( listener );
	}

	public StructuredViewer getViewer()
	{
		return m_Viewer;
	}

	public void setCheckedElements(Object[] elements)
	{
		// the checked state is for the whole input, rows added to it since the last refresh included
		m_Viewer.refresh();
		((CheckboxTableViewer) m_Viewer).setCheckedElements( elements );
	}

	public Object[] getCheckedElements()
	{
		return ((CheckboxTableViewer) m_Viewer).getCheckedElements();
	}

	public void refreshView()
	{
		m_Viewer.refresh();
	}

	private class AdapterEditingSupport extends EditingSupport
	{
		private final IValueProvider m_Provider;
		private CellEditorType m_Type;
		private CellEditor m_Editor;

		AdapterEditingSupport(IValueProvider provider)
		{
			super( m_Viewer );
			m_Provider = provider;
		}

		protected boolean canEdit(Object element)
		{
			ICellEditorDialogAdapter adapter = m_AdapterProvider.getAdapter( element, m_Provider );
			return adapter != null && adapter.canOpenOn( element );
		}

		protected CellEditor getCellEditor(Object element)
		{
			m_Type = m_AdapterProvider.getCellEditorType( element, m_Provider );
			if ( m_Editor != null )
				m_Editor.dispose();
			if ( m_Type != null && m_Type.getKind() == CellEditorType.COMBO )
				m_Editor = new ComboBoxCellEditor( m_Viewer.getTable(), m_Type.getItems(), m_Type.isReadOnly() ? SWT.READ_ONLY : SWT.NONE );
			else
				m_Editor = new TextCellEditor( m_Viewer.getTable() );
			return m_Editor;
		}

		protected Object getValue(Object element)
		{
			ICellEditorDialogAdapter adapter = m_AdapterProvider.getAdapter( element, m_Provider );
			adapter.init( element );
			String text = adapter.getInputToString();
			if ( m_Type != null && m_Type.getKind() == CellEditorType.COMBO )
				return java.util.Arrays.asList( m_Type.getItems() ).indexOf( text );
			return text;
		}

		protected void setValue(Object element, Object value)
		{
			if ( value instanceof Integer )
			{
				int index = (Integer) value;
				value = index >= 0 ? m_Type.getItems()[index] : ((CCombo) m_Editor.getControl()).getText();
			}
			ICellEditorDialogAdapter adapter = m_AdapterProvider.getAdapter( element, m_Provider );
			adapter.init( element );
			if ( adapter.apply( adapter.setStringToInput( (String) value ) ) )
				m_Viewer.refresh();
		}
	}
}
