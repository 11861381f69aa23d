// Stand-in for the host product's model natures (com.ps.consul.eclipse.ui.viewer.tree.diff.editor.natures.NatureModeler).
package com.ps.consul.eclipse.ui.viewer.tree.diff.editor.natures;

import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.core.model.pv.PVModel;

public class NatureModeler
{
	public static void addNature(IPVModel model, String natureId)
	{
		((PVModel) model).getNatures().add( natureId );
	}
}
