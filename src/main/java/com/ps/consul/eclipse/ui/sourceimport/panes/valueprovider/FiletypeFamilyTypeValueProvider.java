package com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider;

import com.ps.consul.eclipse.core.ValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.SourceTypeAssociation;

/*******************************************************************************
 *  <pre>
 * Provide information about associated imports. The information is:
 * 
  *   - The associated family type for the new elements.
 * </pre>
 * 
 * 
 */
public class FiletypeFamilyTypeValueProvider extends ValueProvider
{
	/**
	 * (non-Javadoc)
	 * 
	 * @see com.ps.consul.eclipse.core.IValueProvider#getValue(java.lang.Object)
	 */
	public String getValue(Object element)
	{
		// Non-association elements and a null family type both yield "undefined", so callers
		// always get a non-null string.
		if (element instanceof SourceTypeAssociation)
		{
			SourceTypeAssociation asso = (SourceTypeAssociation) element;
			if ((asso != null) && (asso.getFamilyType() != null))
				return (asso.getFamilyType());
		}
		return "undefined"; //$NON-NLS-1$
	}

	/**
	 * Returns a description for this attribute value provider which is used in
	 * the UI as column header or tab entry.
	 * 
	 * @return The attribute descriptor.
	 */
	public String getAttributeDescriptor()
	{
		// Fixed text, not localized, unlike getLabel.
		return "Mapped element type"; //$NON-NLS-1$
	}

	/**
	 * Returns a description for this attribute value provider which is used in
	 * the UI as column header or tab entry. This label can be localized.
	 * 
	 * @return Returns the label.
	 */
	public String getLabel()
	{
		// Localized counterpart of the attribute descriptor.
		return Messages.FiletypeFamilyTypeValueProvider_label;
	}
}
