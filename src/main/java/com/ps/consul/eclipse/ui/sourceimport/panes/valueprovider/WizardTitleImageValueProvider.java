/*
 * Gives each custom wizard in a list an icon, loaded from the image URL in the wizard's
 * configuration through the UI plugin's image manager.
 */
package com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider;

import com.ps.consul.eclipse.ui.UiPlugin;
import com.ps.consul.eclipse.ui.images.ImageManager;
import com.ps.consul.eclipse.ui.images.imagevalueproviders.IImageValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.wizards.SourceImportCustomWizard;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;

import java.net.URL;

import org.eclipse.swt.graphics.Image;

/*******************************************************************************
 * <pre>
 * An image value provider for source import custom wizards.
 * </pre>
 * 
 *
 */
public class WizardTitleImageValueProvider implements IImageValueProvider
{
	/**
	 * The manager is looked up once at construction, and every image is obtained through it.
	 */
	private ImageManager	m_IMG	= UiPlugin.getDefault()
											.getImageManager();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage(Object element)
	{
		SourceImportCustomWizard wizard = null;
		if (element instanceof SourceImportCustomWizard)
		{
			wizard = (SourceImportCustomWizard) element;
			if (wizard != null)
			{
				SourceImportWizardConfiguration conf = wizard.getConfiguration();
				if (conf != null)
				{
					URL iu = conf.getImageUrl();
					if (iu != null)
					{
						return m_IMG.getImage(iu);
					}
				}
			}
		}
		// Null is returned for elements that are not wizards, for wizards without a configuration
		// and for configurations without an image URL.
		return null;
	}
}
