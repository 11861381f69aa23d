// Stand-in for the host product's combo helpers (com.ps.consul.eclipse.ui.util.ComboHelper): the mouse wheel steps through the items.
package com.ps.consul.eclipse.ui.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;

public class ComboHelper
{
	public static void addScrollListener(CCombo combo)
	{
		combo.addListener( SWT.MouseVerticalWheel, e -> {
			int index = Math.max( 0, Math.min( combo.getItemCount() - 1, combo.getSelectionIndex() - Integer.signum( e.count ) ) );
			combo.select( index );
		} );
	}
}
