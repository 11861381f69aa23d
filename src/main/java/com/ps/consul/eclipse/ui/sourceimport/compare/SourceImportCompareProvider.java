/*
 * Compares a source-import model stored in the workspace (left) with a model built in memory from
 * the source folder it was imported from (right). The left model is opened from a workspace file,
 * a remote-project file or a remote entry. Its stored configuration then gives the source root
 * path. A model generator and the configured manipulators build the right side from that path.
 * initializeDefaults does this without a wizard and throws on failure; initialize shows an update
 * wizard and error dialogs instead. Both set m_OriginalModel and m_Configuration before the right
 * model is built, because createMemoryModel reads m_Configuration. getCustomRebuildTasks uses the
 * manipulators recorded during that build to filter out differences the import cannot carry.
 */
package com.ps.consul.eclipse.ui.sourceimport.compare;

import com.ps.consul.eclipse.core.ConsulCorePlugin;
import com.ps.consul.eclipse.core.IModelManager;
import com.ps.consul.eclipse.core.ModelLogic;
import com.ps.consul.eclipse.core.internal.CoreManager;
import com.ps.consul.eclipse.core.model.IPVDesc;
import com.ps.consul.eclipse.core.model.IPVElement;
import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.core.model.IPVRelation;
import com.ps.consul.eclipse.core.model.ModelException;
import com.ps.consul.eclipse.core.model.compare.IDiffManipulator;
import com.ps.consul.eclipse.core.model.compare.IDiffRebuildTask;
import com.ps.consul.eclipse.core.model.compare.rebuild.CleanupRebuildTask;
import com.ps.consul.eclipse.core.model.pv.PVModel;
import com.ps.consul.eclipse.core.model.pv.data.ConsulModel;
import com.ps.consul.eclipse.core.remote.RemoteEntry;
import com.ps.consul.eclipse.core.remote.RemoteProject;
import com.ps.consul.eclipse.core.remote.RemoteProjectInfo;
import com.ps.consul.eclipse.sync.ModelGenerator;
import com.ps.consul.eclipse.sync.internal.ImportModelDescriptor;
import com.ps.consul.eclipse.sync.manipulator.ManipulatorRunner;
import com.ps.consul.eclipse.sync.manipulator.manipulator.IManipulator;
import com.ps.consul.eclipse.sync.manipulator.ui.ImportSettings;
import com.ps.consul.eclipse.sync.model.IExternalReference;
import com.ps.consul.eclipse.sync.storage.SyncUI;
import com.ps.consul.eclipse.ui.editors.RemoteEditorInput;
import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.SourceImportHandler;
import com.ps.consul.eclipse.ui.sourceimport.SourceimportPlugin;
import com.ps.consul.eclipse.ui.sourceimport.extelements.SourceExternalReference;
import com.ps.consul.eclipse.ui.sourceimport.wizards.UpdateWizard;
import com.ps.consul.eclipse.ui.sourceimport.wizards.WizardDialog;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;
import com.ps.consul.eclipse.ui.synchronised.SyncModelSaver;
import com.ps.consul.eclipse.ui.viewer.tree.diff.ErrorMsgProvider;
import com.ps.consul.eclipse.ui.viewer.tree.diff.editor.ConsulModelCompareProvider;
import com.ps.consul.eclipse.ui.viewer.tree.diff.editor.IConsulModelCompareProvider3;
import com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild.AbstractRemoveDefaultSelectedRebuildTask;
import com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild.AbstractRemoveDescRebuildTask;
import com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild.AbstractRemoveRelationsRebuildTask;
import com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild.AbstractRemoveUniqueNameRebuildTask;
import com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild.ConstraintIDChangedRebuildTask;
import com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild.ElementTypeChangedRebuildTask;
import com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild.ImportSettingsRebuildTask;
import com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild.RemovePropertiesRebuildTask;
import com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild.RestrictionIDChangedRebuildTask;
import com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild.VariationTypeChangedRebuildTask;
import com.ps.consul.eclipse.ui.views.project.ConsulProjectEvaluator;
import com.ps.object.FileSystem;
import com.ps.object.Logger;
import com.ps.object.URLUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.part.FileEditorInput;

public class SourceImportCompareProvider extends ConsulModelCompareProvider implements IConsulModelCompareProvider3 {

	/**
	 * Name of the opened model file or remote entry; set as a side effect of createServerModel.
	 */
	private String m_FileName = null;
	private IPVModel m_OriginalModel = null;
	/**
	 * Empty until createMemoryModel runs, then holds the configuration's manipulators for
	 * getCustomRebuildTasks.
	 */
	private List<IManipulator> m_UsedManipulators = Collections.emptyList();
	private SourceImportWizardConfiguration m_Configuration = null;

	public SourceImportCompareProvider() {
	}

	/**
	 * Builds the right model for either entry point and installs both sides only if the build
	 * returned a model. createMemoryModel logs its own exceptions and returns null, so failure
	 * shows up only as isSucess staying false.
	 */
	private class UpdateRunner implements IRunnableWithProgress {

		private boolean m_Sucess = false;

		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			monitor.beginTask(Messages.SourceImportCompareProvider_2, IProgressMonitor.UNKNOWN);
			IPVModel right = createMemoryModel(m_OriginalModel, m_Configuration);
			if (right != null) {
				setLeftModel(m_OriginalModel);
				setRightModel(right);
				m_Sucess = true;
			}
			monitor.done();
		}

		public boolean isSucess() {
			return m_Sucess;
		}

	}

	/**
	 * Does nothing for a null resource. Once the model is open, each failure closes it before
	 * throwing.
	 */
	public void initializeDefaults(IResource modelResource) throws Exception {

		if (modelResource != null) {
			m_OriginalModel = createServerModel(modelResource);
			if (m_OriginalModel == null)
				throw CoreManager.makeCoreException(0, Messages.SourceImportCompareProvider_6);
			m_Configuration = getConfiguration(m_OriginalModel);
			if (m_Configuration == null) {
				IModelManager.safe.closeModel(m_OriginalModel);
				throw CoreManager.makeCoreException(0, Messages.SourceImportCompareProvider_8);
			}
			m_Configuration.setTargetContainer(modelResource.getParent());

			// getConfiguration sets this value only when getRootPath could resolve a path, so null
			// here means the source location is unknown.
			String rootPath = m_Configuration.getValue("import:scm:rootpath"); //$NON-NLS-1$
			if (rootPath == null) {
				IModelManager.safe.closeModel(m_OriginalModel);
				throw CoreManager.makeCoreException(0, Messages.SourceImportCompareProvider_9);
			}
			File folder = new File(rootPath);
			if (!folder.exists()) {
				IModelManager.safe.closeModel(m_OriginalModel);
				throw CoreManager.makeCoreException(0,
						MessageFormat.format("Sourcefolder ''{0}'' could not be found in filesystem.", //$NON-NLS-1$
								new Object[] { folder.toString() }));
			}

			UpdateRunner ur = new UpdateRunner();
			IWorkbench wb = com.ps.consul.eclipse.core.Runtime.getWorkbench();
			if (wb != null) {
				// Runs on the UI thread (fork false) with cancel enabled; without a workbench, the
				// runner is called directly with a NullProgressMonitor.
				wb.getActiveWorkbenchWindow().run(false, true, ur);
			} else {
				ur.run(new NullProgressMonitor());
			}
			if (!ur.isSucess()) {
				IModelManager.safe.closeModel(m_OriginalModel);
				throw CoreManager.makeCoreException(0, "Error occurred. See error log for more information."); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Returns true only when the wizard is confirmed and the right model is built. If the dialog
	 * is cancelled, the original model is closed and cleared.
	 */
	public boolean initialize(IEditorInput input) {
		boolean result = false;

		IAdaptable editorModel = getModel(input);
		if (editorModel != null) {
			IFile modelResource = getFileForInput(input);
			m_OriginalModel = createServerModel(editorModel);
			if (m_OriginalModel == null) {
				MessageDialog.openError(Display.getDefault().getActiveShell(), "Error", Messages.SourceImportCompareProvider_6); //$NON-NLS-1$
				return result;
			}
			m_Configuration = getConfiguration(m_OriginalModel);
			if (m_Configuration == null) {
				IModelManager.safe.closeModel(m_OriginalModel);
				MessageDialog.openError(Display.getDefault().getActiveShell(), "Error", Messages.SourceImportCompareProvider_8); //$NON-NLS-1$
				return result;
			}

			// The target container is the folder holding the model file; the same value is set in
			// initializeDefaults.
			m_Configuration.setTargetContainer(modelResource.getParent());
			UpdateWizard wiz = new UpdateWizard(m_Configuration, m_OriginalModel);
			addWizardTitle(input, editorModel, wiz);
			WizardDialog dialog = new WizardDialog(Display.getDefault().getActiveShell(), wiz,
					"com.ps.consul.eclipse.ui.sourceimport.wizards.UpdateWizard.SIZE_DIALOG"); //$NON-NLS-1$
			if (dialog.open() == Window.OK) {
				UpdateRunner ur = new UpdateRunner();
				try {
					IWorkbench wb = com.ps.consul.eclipse.core.Runtime.getWorkbench();
					if (wb != null) {
						wb.getActiveWorkbenchWindow().run(false, true, ur);
						result = ur.isSucess();
						if (!result) {
							MessageDialog.openError(Display.getDefault().getActiveShell(), "Error", //$NON-NLS-1$
									"Error occurred. See error log for more information."); //$NON-NLS-1$
						}
					}

				} catch (Exception e) {
					String errMsg = ErrorMsgProvider.getMsg(e);
					MessageDialog.openError(Display.getDefault().getActiveShell(), "Error", errMsg); //$NON-NLS-1$
					Logger.log(e);
				}
			} else {
				IModelManager.safe.closeModel(m_OriginalModel);
				m_OriginalModel = null;
			}
		}
		return result;
	}

	/**
	 * A RemoteEntry comes from getModel only for a RemoteEditorInput, so the cast matches the
	 * input type. Example title: Update '/proj/models/x.xfm'.
	 */
	private void addWizardTitle(IEditorInput input, IAdaptable editorModel, UpdateWizard wiz) {
		IFile file = null;
		if (editorModel instanceof IFile) {
			file = (IFile) editorModel;
		} else if (editorModel instanceof RemoteEntry) {
			file = ((RemoteEditorInput) input).getFile();
		}
		if (file != null) {
			wiz.setWindowTitle(
					"Update '" + FileSystem.toPortableString(file.getFullPath()) + "'"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private IAdaptable getModel(IEditorInput input) {
		IAdaptable o = null;
		if (input instanceof RemoteEditorInput) {
			o = ((RemoteEditorInput) input).getEntry();
		} else if (input instanceof IFileEditorInput) {
			o = ((IFileEditorInput) input).getFile();
		}
		return o;
	}

	/**
	 * Turns the input into a model URL and opens it. For a file in a remote project, the file's OS
	 * location is mapped to its remote entry, and that entry's model URL is used. For a local
	 * file, a file URL is built. For a RemoteEntry, its own URL is used. Resolution or open errors
	 * are logged, and null is returned.
	 */
	private IPVModel createServerModel(IAdaptable model) {
		URL modelURL = null;
		if (model instanceof IFile) {
			IFile resource = (IFile) model;
			m_FileName = resource.getName();
			IProject project = resource.getProject();
			if (ConsulProjectEvaluator.isRemoteProject(project)) {
				RemoteProjectInfo info = ConsulProjectEvaluator.getRemoteProjectInfo(project);
				RemoteProject rp = null;
				try {
					rp = info.getProject();
				} catch (CoreException e) {
					Logger.log(e);
					return null;
				}
				RemoteEntry entry = rp.getEntryForMappedResourceName(resource.getLocation().toOSString());
				modelURL = entry.getModelUrl();
			} else {
				try {
					modelURL = URLUtil.toFileURL(resource);
				} catch (MalformedURLException | URISyntaxException e) {
					Logger.log(e);
					return null;
				}
			}
		} else if (model instanceof RemoteEntry) {
			RemoteEntry entry = (RemoteEntry) model;
			m_FileName = entry.getFilename();
			modelURL = entry.getModelUrl();
		}
		IPVModel result = null;
		try {
			result = ConsulCorePlugin.getDefault().getModelManager().openModel(modelURL);
		} catch (CoreException e) {
			Logger.log(e);
		}
		return result;
	}

	/**
	 * Builds the import configuration for an update. Settings serialized on the model's root
	 * element take priority. Otherwise a configuration registered under the root's "config" ID is
	 * used. With neither, the result is null.
	 */
	public SourceImportWizardConfiguration getConfiguration(IPVModel model) {
		SourceImportWizardConfiguration config = null;
		IPVElement root = model.getElementWithID(model.getElementsRootID());
		String configData = ModelLogic.getPropertyValue(root, "sourceimport:configuration:settings"); //$NON-NLS-1$
		String configID = ModelLogic.getPropertyValue(root, "config"); //$NON-NLS-1$
		if (configData != null) {
			config = new SourceImportWizardConfiguration();
			config.init(configID, "", ""); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
			config.deserialize(configData);
		} else if (configID != null) {
			config = SourceimportPlugin.getDefault().getConfigurationManager().getConfiguration(configID);
		}
		if (config != null) {
			// The root path is recomputed from the model on every call and removed when it cannot
			// be resolved, so no stale path from the stored settings stays in place.
			config.useDefaults(false);
			IPath rootPath = getRootPath(model, config);
			if (rootPath != null) {
				config.setValue("import:scm:rootpath", FileSystem.toPortableString(rootPath)); //$NON-NLS-1$
			} else {
				config.removeValue("import:scm:rootpath"); //$NON-NLS-1$
			}
			config.setImportContext(ImportSettings.ImportContext.UPDATE);
		}
		return config;
	}

	/**
	 * Regenerates the model from the source root path using the source-import handler, mapping and
	 * sync store. The path comes from m_Configuration, so that field must already be set. Any
	 * exception is logged, and null is returned.
	 */
	private IPVModel createMemoryModel(IPVModel model, SourceImportWizardConfiguration configuration) {
		try {
			IPath path = new Path(m_Configuration.getValue("import:scm:rootpath")); //$NON-NLS-1$
			ModelGenerator generator = SyncUI.getModelGenerator(
					"com.ps.consul.eclipse.ui.sourceimport.SourceImportHandler", //$NON-NLS-1$
					"com.ps.consul.eclipse.ui.sourceimport.ObjectNullMapping", //$NON-NLS-1$
					"com.ps.consul.eclipse.ui.sourceimport.SourceImportSyncStore"); //$NON-NLS-1$
			generator.setImportModels(false);
			SourceImportHandler handler = (SourceImportHandler) generator.getHandler();
			handler.init(path, configuration, model);
			IExternalReference sourceReference = new SourceExternalReference(path);
			// The descriptor is anchored in the first workspace project; with no projects, the
			// array access throws, and the catch below returns null.
			IContainer cont = ResourcesPlugin.getWorkspace().getRoot().getProjects()[0];
			ImportModelDescriptor desc = new ImportModelDescriptor(cont, "test", model.getName(), "ps:ccfm", //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
					sourceReference);
			// The ID, name and version are copied from the stored model so that both sides of the
			// comparison describe the same model.
			desc.setModelID(model.getID());
			desc.setRootDescriptor(handler.getRootElement());
			ImportModelDescriptor[] descriptors = new ImportModelDescriptor[] { desc };
			generator.createModels(descriptors, new NullProgressMonitor());
			IPVModel result = generator.getModel(desc);
			m_UsedManipulators = configuration.getManipulators();
			PVModel m = (PVModel) generator.getModel(desc);
			m.setVersion(model.getVersion());
			// Manipulators change the generated model in place after creation, in the same way as
			// an import would.
			ManipulatorRunner runner = new ManipulatorRunner(m, m_UsedManipulators);
			runner.setImportSettimgs(configuration);
			runner.manipulate();

			return result;
		} catch (CoreException e) {
			Logger.log(e);
		} catch (Exception e) {
			Logger.log(e);
		}
		return null;
	}

	public String getFilename() {
		return m_FileName;
	}

	protected void disposeLeft() {
		IModelManager.safe.closeModel(getLeftModel());
	}

	/**
	 * The right model must be a ConsulModel. A ModelException from finalizse is ignored so that
	 * dispose, finish and clearing the right model still happen.
	 */
	protected void disposeRight() {
		ConsulModel r = (ConsulModel) getRightModel();
		try {
			r.finalizse();
		} catch (ModelException e) {
		}
		r.dispose();
		r.finish();
		setRightModel(null);
	}

	public String getLeftLabel() {
		return getLeftModel() != null ? getLeftModel().getName() : ""; //$NON-NLS-1$
	}

	/**
	 * Requires m_Configuration to be set; shows the resolved source root path, or an empty string.
	 */
	public String getRightLabel() {
		String path = m_Configuration.getValue("import:scm:rootpath"); //$NON-NLS-1$
		if (path == null) {
			return ""; //$NON-NLS-1$
		} else {
			return path.toString();
		}
	}

	public void saveLeftModel() {
		try {
			SyncModelSaver.saveAndRefresh(getLeftModel(), null);
		} catch (CoreException e) {
			Logger.log(e);
		}
	}

	/**
	 * Nothing is saved for the right side: it is generated in memory and is rebuilt on each
	 * initialization.
	 */
	public void saveRightModel() {
	}

	public boolean isRightOrigin() {
		return true;
	}

	/**
	 * Builds the filters applied to the diff, in list order. The import settings property is
	 * handled first. Bookkeeping properties are then removed, and ID and type changes are handled.
	 * Every relation and every description is dropped, and element properties are reduced to the
	 * source attributes. Next come the file/srcfile pairing task and any tasks supplied by
	 * diff-aware manipulators. CleanupRebuildTask comes last.
	 */
	public List<IDiffRebuildTask> getCustomRebuildTasks() {
		String[] props = new String[] { "MAPPED_CONTAINER", "EXT_TOOL", "MAP_OBJECT", "SOURCE_HANDLER", //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
				"ModelSyncStoreID", "ps:created" }; //$NON-NLS-1$//$NON-NLS-2$
		List<IDiffRebuildTask> tasks = new ArrayList<IDiffRebuildTask>();
		List<String> importSettingsPropertyNames = new Vector<String>();
		importSettingsPropertyNames.add("sourceimport:configuration:settings"); //$NON-NLS-1$

		tasks.add(
				new ImportSettingsRebuildTask(importSettingsPropertyNames, Messages.SourceImportCompareProvider_7));
		List<IDiffManipulator> manipulators = new ArrayList<IDiffManipulator>();
		// Only manipulators that also implement IDiffManipulator take part. Before
		// createMemoryModel has run, the list is empty.
		if (m_UsedManipulators != null) {
			for (IManipulator mani : m_UsedManipulators) {
				if (mani instanceof IDiffManipulator) {
					manipulators.add((IDiffManipulator) mani);
				}
			}
		}

		tasks.add(new RemovePropertiesRebuildTask(props));
		tasks.add(new RestrictionIDChangedRebuildTask());
		tasks.add(new ConstraintIDChangedRebuildTask());
		tasks.add(new AbstractRemoveRelationsRebuildTask() {
			protected boolean isRelationToRemove(IPVRelation relation) {
				return true;
			}
		});

		tasks.add(new ElementTypeChangedRebuildTask());
		tasks.add(new AbstractRemoveUniqueNameRebuildTask());
		tasks.add(new VariationTypeChangedRebuildTask());
		tasks.add(new AbstractRemoveDefaultSelectedRebuildTask());
		tasks.add(new AbstractRemoveDescRebuildTask() {

			protected boolean isDescriptionToRemove(IPVDesc desc) {
				return true;
			}
		});
		tasks.add(new IgnoreOtherAttributesRebuildTask());
		tasks.add(new IgnoreFileSrcFileRebildTask());

		for (IDiffManipulator dmani : manipulators) {
			List<IDiffRebuildTask> manitasks = dmani.getCustomRebuildTasks();
			if (manitasks != null && manitasks.size() > 0) {
				tasks.addAll(manitasks);
			}
		}
		tasks.add(new CleanupRebuildTask());
		// Every task, including those supplied by manipulators, receives the same filtered
		// manipulator list.
		for (IDiffRebuildTask task : tasks) {
			task.setDiffManipulators(manipulators);
		}
		return tasks;

	}

	/**
	 * Resolves the source root from the first child's srcdir according to the path mode. An
	 * unknown mode gives null. Example for "workspace" mode with srcdir "proj/src": an existing
	 * folder gives its location, otherwise the result is <workspace location>/proj/src.
	 */
	private IPath getRootPath(IPVModel model, SourceImportWizardConfiguration config) {
		IPath result = null;
		IWorkspaceRoot wsroot = ResourcesPlugin.getWorkspace().getRoot();
		IPath srcpath = getSourceDirValue(model);
		if (config.getRelativePathsMode().equals("absolute")) //$NON-NLS-1$
		{
			// In "absolute" mode, an empty srcdir gives null, which later removes the root path.
			if (!srcpath.isEmpty()) {
				result = srcpath;
			}
		} else if (config.getRelativePathsMode().equals("workspace")) //$NON-NLS-1$
		{
			IResource o;
			// An empty srcdir refers to the workspace root, and one segment names a project.
			// Longer paths are folders.
			if (srcpath.isEmpty()) {
				o = wsroot;
			} else if (srcpath.segmentCount() == 1) {
				o = wsroot.getProject(srcpath.lastSegment());
			} else {
				o = wsroot.getFolder(srcpath);
			}
			if (o != null && o.exists()) {
				result = o.getLocation();
			} else {
				result = wsroot.getLocation().append(srcpath);
			}
		} else if (config.getRelativePathsMode().equals("project")) //$NON-NLS-1$
		{
			// In "project" mode, a missing project gives null. Otherwise srcdir is appended to the
			// project location.
			IProject prj = wsroot.getProject(config.getRelativePath());
			if (prj != null && prj.exists()) {
				result = prj.getLocation().append(srcpath);
			}
		} else if (config.getRelativePathsMode().equals("path")) //$NON-NLS-1$
		{
			// Example for "path" mode: a relative path of /data and srcdir src give /data/src.
			result = new Path(config.getRelativePath());
			result = result.append(srcpath);
		}
		return result;
	}

	/**
	 * If the root element has no children or no srcdir, the result is an empty path.
	 */
	private static IPath getSourceDirValue(IPVModel model) {
		String path = ""; //$NON-NLS-1$
		IPVElement element = model.getElementWithID(model.getElementsRootID());
		List<IPVElement> children = element.getChildren();
		if (children.size() > 0) {
			path = ModelLogic.getPropertyValue(children.get(0), "srcdir", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return new Path(path);
	}

	/**
	 * Returns null for input types other than FileEditorInput and RemoteEditorInput.
	 */
	private IFile getFileForInput(IEditorInput input) {
		IFile result = null;
		if (input instanceof FileEditorInput) {
			result = ((FileEditorInput) input).getFile();
		} else if (input instanceof RemoteEditorInput) {
			RemoteEditorInput re = (RemoteEditorInput) input;
			result = re.getFile();
		}
		return result;
	}

}
