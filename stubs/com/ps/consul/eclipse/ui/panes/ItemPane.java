// Stand-in for the host product's pane base (com.ps.consul.eclipse.ui.panes.ItemPane): an SWT composite that passes its error
// messages to its message handler and refreshes the buttons of its wizard page.
package com.ps.consul.eclipse.ui.panes;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;

public abstract class ItemPane extends Composite
{
	private IMessageHandler m_MessageHandler;
	private WizardPage m_WizardPage;

	public ItemPane(Composite parent, int style)
	{
		super( parent, style );
	}

	public abstract boolean isValid();

	protected void setErrorMessage(String message)
	{
		if ( m_MessageHandler == null )
			return;
		if ( message == null )
			m_MessageHandler.unsetErrorMessage();
		else
			m_MessageHandler.setErrorMessage( message );
	}

	public void setMessageHandler(IMessageHandler handler)
	{
		m_MessageHandler = handler;
	}

	public void setWizardPage(WizardPage page)
	{
		m_WizardPage = page;
	}

	protected void updateButtons()
	{
		if ( m_WizardPage != null && m_WizardPage.getWizard() != null && m_WizardPage.getWizard().getContainer() != null
				&& m_WizardPage.getWizard().getContainer().getCurrentPage() != null )
			m_WizardPage.getWizard().getContainer().updateButtons();
	}

	protected int textHeightHint(int lines)
	{
		GC gc = new GC( this );
		try
		{
			return gc.getFontMetrics().getHeight() * lines;
		}
		finally
		{
			gc.dispose();
		}
	}
}
