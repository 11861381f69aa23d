// Stand-in for the host product's cell editor kind (com.ps.consul.eclipse.ui.viewer.celleditors.CellEditorType): 0 text, 3 combo.
package com.ps.consul.eclipse.ui.viewer.celleditors;

public class CellEditorType
{
	public static final int COMBO = 3;

	private final int m_Kind;
	private boolean m_ReadOnly;
	private String[] m_Items = new String[0];

	public CellEditorType(int kind, boolean readOnly)
	{
		m_Kind = kind;
		m_ReadOnly = readOnly;
	}

	public int getKind()
	{
		return m_Kind;
	}

	public boolean isReadOnly()
	{
		return m_ReadOnly;
	}

	public void setReadOnly(boolean readOnly)
	{
		m_ReadOnly = readOnly;
	}

	public String[] getItems()
	{
		return m_Items;
	}

	public void setItems(String[] items)
	{
		m_Items = items;
	}
}
