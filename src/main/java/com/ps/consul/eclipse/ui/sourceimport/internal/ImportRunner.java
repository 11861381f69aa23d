/*
 * Runs a source import as an operation that reports progress. It gets a model generator set up
 * with the source import handler, mapping and sync store. It then initialises the handler with the
 * source path, configuration, model name and a new model ID, and describes one model whose root
 * comes from the handler. After the generator builds that model, the configured manipulators run
 * over it. The model is then imported into a local or remote project, its URL goes to the
 * open-model listener, and the workspace is refreshed. setOpenModelListener must be called before
 * run.
 */
package com.ps.consul.eclipse.ui.sourceimport.internal;

import com.ps.consul.eclipse.core.ConsulCorePlugin;
import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.core.remote.RemoteEntry;
import com.ps.consul.eclipse.core.remote.RemoteProject;
import com.ps.consul.eclipse.sync.ModelGenerator;
import com.ps.consul.eclipse.sync.internal.ImportModelDescriptor;
import com.ps.consul.eclipse.sync.internal.RemoteEntryResolver;
import com.ps.consul.eclipse.sync.manipulator.ManipulatorRunner;
import com.ps.consul.eclipse.sync.model.IExternalReference;
import com.ps.consul.eclipse.sync.storage.SyncUI;
import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.SourceImportHandler;
import com.ps.consul.eclipse.ui.sourceimport.extelements.SourceExternalReference;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;
import com.ps.consul.eclipse.ui.views.project.ConsulProjectEvaluator;
import com.ps.object.FileSystem;
import com.ps.object.Logger;
import com.ps.xml.ID;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class ImportRunner implements IRunnableWithProgress
   {     
      /**
       * Gets the portable source root path at construction, and is passed to both the handler and
       * the manipulator runner.
       */
      private SourceImportWizardConfiguration m_Config = null; 
      /**
       * Used only when it is an IContainer; any other value makes run skip model creation and only
       * refresh the workspace.
       */
      private Object  m_TargetResource = null;
      private String  m_ModelName = ""; //$NON-NLS-1$
      private String  m_ModelFileName = ""; //$NON-NLS-1$
      private IPath   m_SourcePath = null;
      /**
       * run hands it the model URL after import.
       */
      private OpenModelListener m_OpenModelListener = null;

      public ImportRunner(SourceImportWizardConfiguration configuration, Object targetResource,
            String modelName, String modelFileName, IPath sourcePath)
         {
            m_Config = configuration;
            m_TargetResource = targetResource;
            m_ModelName = modelName;
            m_ModelFileName = modelFileName;
            m_SourcePath = sourcePath;
            // Stored at construction, so the root path is already in the configuration when run
            // passes it to the handler and manipulators.
            configuration.setValue("import:scm:rootpath", FileSystem.toPortableString(sourcePath)); //$NON-NLS-1$
         }

      /* (non-Javadoc)
       * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
       */
      public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
         {
            try
               {    	 
            	  // Ten units in total. Each step reports one and each of the two sub-monitors
            	  // takes one, so a full run reports exactly 10. When the target is not a
            	  // container or the source path is null, only 2 are reported before done.
            	  monitor.beginTask(Messages.SourceImportCustomWizard_3, 10);
                  //create model generator  
            	  monitor.subTask(Messages.SourceImportCustomWizard_4);
                  // The handler is cast to SourceImportHandler below, so the first class name must
                  // name that class.
                  ModelGenerator generator = SyncUI.getModelGenerator(
                        "com.ps.consul.eclipse.ui.sourceimport.SourceImportHandler", //$NON-NLS-1$
                        "com.ps.consul.eclipse.ui.sourceimport.ObjectNullMapping", //$NON-NLS-1$
                        "com.ps.consul.eclipse.ui.sourceimport.SourceImportSyncStore"); //$NON-NLS-1$
                  monitor.worked(1);
                  
                  //get handler   
                  monitor.subTask(Messages.SourceImportCustomWizard_5);
                  SourceImportHandler handler = (SourceImportHandler) generator.getHandler(); 
                  monitor.worked(1);

                  //build descriptor
                  monitor.subTask(Messages.SourceImportCustomWizard_6);
                  Object resource = m_TargetResource;
                  // Fetched once, so the handler and the descriptor get the same model ID.
                  ID modelId = getModelID();
                  if (resource instanceof IContainer)
                     {
                        IContainer target = (IContainer) resource;
                        String modelFileName = m_ModelFileName;
                        String modelName = m_ModelName;
                        IPath source = m_SourcePath;
                        if (source != null)
                           {
                              //create reference to the source                              
                              IExternalReference sourceReference = new SourceExternalReference(
                                    source);
                              monitor.worked(1);
                              
                              //configure handler connecting it with model
                              monitor.subTask(Messages.SourceImportCustomWizard_7);
                              // Runs before getRootElement is asked for the descriptor's root, and
                              // gets the same model ID as the descriptor.
                              handler.init(source,
                                    m_Config,
                                    modelName,
                                    modelId);
                              monitor.worked(1);
                              
                              //create model descriptor
                              monitor.subTask(Messages.SourceImportCustomWizard_8);
                              ImportModelDescriptor desc = new ImportModelDescriptor(
                                    target, modelFileName, modelName, "ps:ccfm", sourceReference); //$NON-NLS-1$
                              desc.setModelID(modelId);
                              monitor.worked(1);
                              
                              //Specify external root element
                              desc.setRootDescriptor(handler.getRootElement());
                              // The handler is not used after its root element has been taken.
                              handler = null;
                              
                              //create models
                              ImportModelDescriptor[] descriptors = {desc};
                              
                              generator.setImportModels(false);
                              
                              // Maps the model creation task onto one unit of the parent's ten.
                              SubProgressMonitor subMonitor = new SubProgressMonitor(monitor, 1);
                              generator.createModels(descriptors, subMonitor);
                              monitor.worked(1); 
                              
                              //Run manipulators
                              IPVModel model = generator.getModel(desc);
                              
                              subMonitor = new SubProgressMonitor(monitor, 1);
                              // The manipulators listed in the configuration run over the built
                              // model before it is imported, so the import includes their changes.
                              ManipulatorRunner runner = new ManipulatorRunner(model, m_Config.getManipulators(), subMonitor);
                              runner.setImportSettimgs(m_Config);
                              runner.manipulate();
                              monitor.worked(1); 
                              
                              // Local takes precedence when both tests hold. When neither holds,
                              // nothing is imported, but the listener still gets the URL.
                              monitor.subTask("finishing model import"); //$NON-NLS-1$
                              //import model into local or remote project
                              if (desc.isLocal())
                                 {
                                    ConsulCorePlugin.getDefault().getModelManager().importModel(model, desc.getURL(), null);
                                 } 
                              else if (desc.isRemote())
                                 {
                                    RemoteProject rp = getRemoteProject(desc);
                                    // May be null when the parent resource is not an existing
                                    // folder; importModel then gets null as the parent.
                                    RemoteEntry parent = getParentEntry(rp, desc);
                                    rp.importModel(model, parent);
                                 }  
                              // Needs setOpenModelListener to have been called first.
                              m_OpenModelListener.setURL(desc.getURL());
                              monitor.worked(1);
                           }
                     }
                  // Runs whether or not a model was built.
                  refreshWorkspace();
               } 
            catch (Throwable e)
               {
                  // Every failure, errors and interruption included, is wrapped here, so run
                  // itself never throws InterruptedException.
                  throw new InvocationTargetException(e);
               } 
            finally
               {
                  // Runs on both success and failure.
                  monitor.done();
               }
         }

      /**
       * Returns a new ID on each call; it is protected, so a subclass can supply another model ID.
       */
      protected ID getModelID()
         {
            return new ID();
         }

      /**
       * Refreshes the whole workspace to full depth. A CoreException is only logged, so a failed
       * refresh does not fail the import.
       */
      private void refreshWorkspace()
         {
            try
            {
               ResourcesPlugin.getWorkspace().getRoot().refreshLocal(
                     IResource.DEPTH_INFINITE, new NullProgressMonitor());
            } catch (CoreException e)
            {
               Logger.log(e);
            }

         }

      private RemoteProject getRemoteProject(ImportModelDescriptor desc)
         throws CoreException
         {
            // The remote project is looked up through the project of the descriptor's parent
            // resource.
            return ConsulProjectEvaluator.getRemoteProjectInfo(
                  desc.getParentResource().getProject()).getProject();
         }

      private RemoteEntry getParentEntry(RemoteProject rp,
            ImportModelDescriptor desc) throws CoreException
         {
            RemoteEntry result = null;
            IContainer parent = desc.getParentResource();
            // A project or a missing folder leaves the result null.
            if (parent.exists() && parent instanceof IFolder)
               {
                  result = RemoteEntryResolver.getMappedFolder((IFolder) parent);
               }
            return result;
         }

	public void setOpenModelListener(OpenModelListener listener) {
		m_OpenModelListener = listener;
		
	}
   }
