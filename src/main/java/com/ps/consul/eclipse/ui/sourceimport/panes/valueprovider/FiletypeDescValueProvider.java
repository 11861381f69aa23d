package com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider;

import com.ps.consul.eclipse.core.ValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.SourceTypeAssociation;

/*******************************************************************************
 *  <pre>
 * Provide information about associated imports. The information is:
 * 
  *   - Description of the import.
 * </pre>
 * 
 *
 */
public class FiletypeDescValueProvider extends ValueProvider
{
	/**
	 * (non-Javadoc)
	 * 
	 * @see com.ps.consul.eclipse.core.IValueProvider#getValue(java.lang.Object)
	 */
	public String getValue(Object element)
	{
		// Non-association elements and a null description both yield "undefined", so callers
		// always get a non-null string.
		if (element instanceof SourceTypeAssociation)
		{
			SourceTypeAssociation asso = (SourceTypeAssociation) element;
			if ((asso != null) && (asso.getDescription() != null))
				return (asso.getDescription());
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
		// Fixed text, not localized.
		return "Description"; //$NON-NLS-1$
	}
}
