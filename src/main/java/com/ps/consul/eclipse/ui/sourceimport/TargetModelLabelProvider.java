/*
 * Supplies text and icons for objects shown as import targets. Model elements get their element
 * label and component image, and configuration space files and folders get a shared icon. Other
 * adaptable objects use their workbench adapter.
 */
package com.ps.consul.eclipse.ui.sourceimport;

import com.ps.consul.eclipse.core.model.IPVElement;
import com.ps.consul.eclipse.ui.UiPlugin;
import com.ps.consul.eclipse.ui.images.ComposeImageManager;
import com.ps.consul.eclipse.ui.images.imagevalueproviders.ComponentImageValueProvider;
import com.ps.consul.eclipse.ui.viewer.fm.ElementLabelProvider;
import com.ps.consul.eclipse.ui.views.project.ConsulProjectEvaluator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;

public class TargetModelLabelProvider extends LabelProvider
{

	private ComposeImageManager m_CIM = UiPlugin.getDefault().getImageManager();
	ElementLabelProvider m_LabelProvider = new ElementLabelProvider();

	public String getText( Object obj )
	{
		// This message is kept when the object is neither a model element nor adapts to a
		// workbench adapter.
		String result = Messages.TargetModelLabelProvider_0;

		if ( obj instanceof IPVElement )
		{
			result = m_LabelProvider.getText( obj );
		}
		else if ( obj instanceof IAdaptable )
		{
			IAdaptable adapt = (IAdaptable) obj;
			IWorkbenchAdapter adapter = (IWorkbenchAdapter) adapt.getAdapter( IWorkbenchAdapter.class );
			if ( adapter != null )
			{
				result = adapter.getLabel( obj );
			}
		}

		return result;
	}

	public Image getImage( Object obj )
	{
		Image result = null;
		
		if ( obj instanceof IPVElement)
		{
			ComponentImageValueProvider compImgProvider = new ComponentImageValueProvider();
			
			result = compImgProvider.getImage(obj);
        
		}
        // This chain runs even after a model element image is set, so a match below replaces it.
        if ( ConsulProjectEvaluator.isConfigSpaceFile( obj ) )
        {
            result = UiPlugin.getDefault().getImageManager().getImage( "CONFIGSPACE_OBJ" );
        }
        else if ( ConsulProjectEvaluator.isConfigSpaceFolder( obj ) )
        {
            result = UiPlugin.getDefault().getImageManager().getImage( "CONFIGSPACE_OBJ" );
        }
		else if (obj instanceof IAdaptable)
		{
			IAdaptable adapt = ( IAdaptable ) obj;
			IWorkbenchAdapter adapter = ( IWorkbenchAdapter ) adapt.getAdapter( IWorkbenchAdapter.class );
			if ( adapter != null )
			{
				ImageDescriptor descriptor = adapter.getImageDescriptor( obj );
				// The image manager turns the descriptor into an image; result stays null when no
				// branch matches.
				result = m_CIM.getImage(descriptor);
			}
		}
		return result;
	}
	
}
