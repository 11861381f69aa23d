// Stand-in for the host product's message dialog (com.ps.consul.eclipse.ui.dialogs.ConsulMessageDialog): a JFace one.
package com.ps.consul.eclipse.ui.dialogs;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class ConsulMessageDialog
{
	public static void openError(Shell shell, String title, String message)
	{
		MessageDialog.openError( shell, title, message );
	}
}
