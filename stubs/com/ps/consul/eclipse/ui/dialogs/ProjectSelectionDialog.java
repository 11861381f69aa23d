// Stand-in for the host product's project selection dialog (com.ps.consul.eclipse.ui.dialogs.ProjectSelectionDialog): a list of the
// workspace's projects.
package com.ps.consul.eclipse.ui.dialogs;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

public class ProjectSelectionDialog extends Dialog
{
	private final IProject[] m_Projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
	private String m_Selected;
	private IContainer m_Selection;

	public ProjectSelectionDialog(Shell shell)
	{
		super( shell );
	}

	public void setSelectedProject(String name)
	{
		m_Selected = name;
	}

	public void setShowProjectsOnly(boolean projectsOnly)
	{
	}

	public void setShowPVProjectsOnly(boolean pvProjectsOnly)
	{
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite area = (Composite) super.createDialogArea( parent );
		getShell().setText( "Select Project" );
		List list = new List( area, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL );
		list.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true ) );
		for ( IProject project : m_Projects )
		{
			list.add( project.getName() );
			if ( project.getName().equals( m_Selected ) )
				list.select( list.getItemCount() - 1 );
		}
		list.addListener( SWT.Selection, e -> m_Selected = list.getSelectionCount() == 0 ? null : list.getSelection()[0] );
		return area;
	}

	protected void okPressed()
	{
		for ( IProject project : m_Projects )
		{
			if ( project.getName().equals( m_Selected ) )
				m_Selection = project;
		}
		super.okPressed();
	}

	public IContainer getSelection()
	{
		return m_Selection;
	}
}
