// Stand-in for the host product's manipulator runner (com.ps.consul.eclipse.sync.manipulator.ManipulatorRunner): runs each manipulator
// on the model.
package com.ps.consul.eclipse.sync.manipulator;

import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.core.model.operation.ModelOperation;
import com.ps.consul.eclipse.sync.manipulator.manipulator.IManipulator;
import com.ps.consul.eclipse.sync.manipulator.manipulator.Manipulator;
import com.ps.consul.eclipse.sync.manipulator.ui.ImportSettings;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class ManipulatorRunner
{
	private final IPVModel m_Model;
	private final List<IManipulator> m_Manipulators;

	public ManipulatorRunner(IPVModel model, List<IManipulator> manipulators)
	{
		m_Model = model;
		m_Manipulators = manipulators;
	}

	public ManipulatorRunner(IPVModel model, List<IManipulator> manipulators, IProgressMonitor monitor)
	{
		this( model, manipulators );
	}

	public void setImportSettimgs(ImportSettings settings)
	{
	}

	public void manipulate() throws CoreException
	{
		if ( m_Manipulators == null )
			return;
		for ( IManipulator manipulator : m_Manipulators )
			((Manipulator) manipulator).manipulate( new ModelOperation( m_Model ) );
	}
}
