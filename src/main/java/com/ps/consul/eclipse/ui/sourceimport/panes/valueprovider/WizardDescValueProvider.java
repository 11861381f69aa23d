package com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider;

import com.ps.consul.eclipse.core.ValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.wizards.SourceImportCustomWizard;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;

/*******************************************************************************
 *  <pre>
 * Provide wizard description information about available wizards. The information is:
 * 
 *   - The description of the wizard.
 * </pre>
 * 
 *
 */
public class WizardDescValueProvider extends ValueProvider
{
	/**
	 * (non-Javadoc)
	 * 
	 * @see com.ps.consul.eclipse.core.IValueProvider#getValue(java.lang.Object)
	 */
	public String getValue(Object element)
	{
		// Elements that are not wizards, a wizard without a configuration, and a null description
		// all yield "undefined", so callers always get a non-null string.
		SourceImportCustomWizard wizard = null;
		if (element instanceof SourceImportCustomWizard)
		{
			wizard = (SourceImportCustomWizard) element;
			if (wizard != null)
			{
				SourceImportWizardConfiguration conf = wizard.getConfiguration();
				if ((conf != null) && (conf.getDescription() != null))
					return (conf.getDescription());
			}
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
