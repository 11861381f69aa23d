// Stand-in for the host product's error dialog with details (com.ps.consul.eclipse.ui.dialogs.MessageListDialog): a JFace one.
package com.ps.consul.eclipse.ui.dialogs;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class MessageListDialog
{
	public static void openError(Shell shell, String title, String message, String detail)
	{
		MessageDialog.openError( shell, title, message + "\n\n" + detail );
	}
}
