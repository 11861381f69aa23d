// Stand-in for the host product's pane message handler (com.ps.consul.eclipse.ui.panes.IMessageHandler).
package com.ps.consul.eclipse.ui.panes;

public interface IMessageHandler
{
	void setErrorMessage(String message);

	void unsetErrorMessage();
}
