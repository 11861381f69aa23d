/*
 * Lets the user choose where an imported model goes, using a filtered workspace tree and a
 * NameFilePane for the model name and file name. The tree selection listener turns the chosen
 * element into a target object and a container path. Folders, remote projects and remote
 * directories become a folder target and enable the name pane. An existing model file or model
 * element becomes an element target, fills in the name pane and disables it. The name listener
 * builds the model file from the container path and the typed file name. isValid checks names and
 * file existence only for folder targets, and every change fires this pane's modify listeners.
 */
package com.ps.consul.eclipse.ui.sourceimport.panes;

import com.ps.consul.eclipse.core.ConsulCorePlugin;
import com.ps.consul.eclipse.core.IModelManager;
import com.ps.consul.eclipse.core.model.IPVElement;
import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.core.remote.RemoteEntry;
import com.ps.consul.eclipse.core.remote.RemoteProjectInfo;
import com.ps.consul.eclipse.ui.panes.ItemPane;
import com.ps.consul.eclipse.ui.panes.OCLValidator;
import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.TargetModelLabelProvider;
import com.ps.consul.eclipse.ui.viewer.project.ConsulProjectFilter;
import com.ps.consul.eclipse.ui.viewer.project.DirFilter;
import com.ps.consul.eclipse.ui.viewer.project.NoOfflineProjectFilter;
import com.ps.consul.eclipse.ui.viewer.project.RemoteProjectTreeContentProvider;
import com.ps.consul.eclipse.ui.views.project.ConsulProjectEvaluator;
import com.ps.object.Logger;
import com.ps.object.URLUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.text.MessageFormat;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class TargetPane extends ChangableItemPane {

  private Group m_TargetGroup;
  private TreeViewer m_TargetTreeViewer;
  private NameFilePane m_NameFilePane;

  /**
   * Folder in which the model file is created. The selection listener sets it and the name
   * listener reads it.
   */
  private IPath m_ContainerFullPath;
  /**
   * Holds an IContainer or an IPVElement, or whatever element the tree gave when no branch
   * replaced it. It is null after an empty selection, and getTargetResource returns it as is.
   */
  private Object m_SelectionTarget;
  private String m_ModelName;
  private String m_ModelFileName;
  /**
   * File whose existence makes isValid fail. It stays null until a file name is entered.
   */
  private File m_ModelFile;

  private OCLValidator m_ModelNameValidator = new OCLValidator(false, false);

  /**
   * IPaneModifyListener to detect the modification of the model name / filename; the model file extension is appended when it is missing
   */
  private class NameFilePaneModifyListener implements IPaneModifyListener {

    public void modifyPane(ItemPane pane) {
      // Needs a container path from an earlier tree selection. The name pane starts disabled, and
      // the selection listener enables it only in branches that also set that path.
      if (pane instanceof NameFilePane nfp) {
        File container = m_ContainerFullPath.toFile();
        m_ModelFileName = nfp.getFileName();
        // A name that ConsulProjectEvaluator.isComponentModel accepts is kept. Any other name gets
        // ".ccfm" appended; for example, if "core" is rejected it becomes "core.ccfm".
        String fname = (ConsulProjectEvaluator.isComponentModel(m_ModelFileName)) ? m_ModelFileName : m_ModelFileName + ".ccfm";
        m_ModelFile = new File(container, fname);
        m_ModelName = nfp.getModelName();
      }

      fireModifyListeners();
    }

  }

  /**
   * ISelectionChangedListener for the target tree viewer
   */
  private class TreeSelectionListener implements ISelectionChangedListener {

    /**
     * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
     */
    public void selectionChanged(SelectionChangedEvent event) {
      // Only the first selected element is used, even though the tree allows multiple selection.
      ISelection sel = event.getSelection();
      if (sel instanceof IStructuredSelection) {
        IStructuredSelection selection = (IStructuredSelection) sel;
        if (!selection.isEmpty()) {
          m_SelectionTarget = selection.getFirstElement();
          if (m_SelectionTarget instanceof IContainer) {
            IContainer container = (IContainer) m_SelectionTarget;
            m_ContainerFullPath = container.getLocation();
            m_NameFilePane.setEnabled(true);
          } else if (m_SelectionTarget instanceof IFile) {
            IFile file = (IFile) m_SelectionTarget;
            // Unlike the container branch, this stores the file's workspace full path, not a
            // file-system folder location.
            m_ContainerFullPath = file.getFullPath();
            m_NameFilePane.setFile(file.getName());

            IModelManager manager = ConsulCorePlugin.getDefault()
                .getModelManager();
            try {
              // The file is opened as a "ps:ccfm" model, and the target is replaced by its root
              // element so the import goes into that existing model. If this fails, the error is
              // logged and the target stays the IFile.
              IPVModel model = manager.openModel(URLUtil.toFileURL(file),
                  "ps:ccfm");
              IPVElement elem = model.getElementWithID(model.getElementsRootID());
              m_SelectionTarget = elem;
              m_NameFilePane.setConsulModel(elem.getName());
              m_NameFilePane.setEnabled(false);
            } catch (MalformedURLException e1) {
              Logger.log(e1);
            } catch (CoreException e1) {
              Logger.log(e1);
            } catch (URISyntaxException e1) {
              Logger.log(e1);
            }
          } else if (m_SelectionTarget instanceof RemoteProjectInfo) {
            // A remote project is replaced by its project object, which the cast below requires to
            // be an IProject.
            m_SelectionTarget = ((RemoteProjectInfo) m_SelectionTarget).getProjectObject();
            m_ContainerFullPath = ((IProject) m_SelectionTarget).getLocation();
            m_NameFilePane.setEnabled(true, false);
          } else if (m_SelectionTarget instanceof RemoteEntry) {
            final RemoteEntry re = (RemoteEntry) m_SelectionTarget;
            // Only directory entries become folder targets. Any other entry stays as the
            // RemoteEntry, and isValid accepts it without name checks.
            if(re.isDirectory()) {
              m_ContainerFullPath = new Path(re.getMappedResourceName());
              m_SelectionTarget = ((IProject)re.getProject().getProjectObject()).getFolder(re.getMappedResourceRelativeName());
              m_NameFilePane.setEnabled(true, false);
            }
          } else if (m_SelectionTarget instanceof IPVElement) {
            IPVElement element = (IPVElement) m_SelectionTarget;

            m_NameFilePane.setConsulModel(element.getName());
            IModelManager manager = ConsulCorePlugin.getDefault()
                .getModelManager();
            // Example: a model URL path "/ws/proj/core.ccfm" puts "core.ccfm" in the file field
            // and leaves "/ws/proj" as the container.
            m_ContainerFullPath = new Path(manager.getModelUrl(
                element.getModelContainer().getID()).getPath());
            m_NameFilePane.setFile(m_ContainerFullPath.lastSegment());
            m_ContainerFullPath = m_ContainerFullPath.removeLastSegments(1);
            m_NameFilePane.setEnabled(false);
          }
          // Moves a model file built earlier into the newly selected folder, so isValid checks the
          // new location. For example, "/a/core.ccfm" becomes "/b/core.ccfm" after selecting "/b".
          if (m_ModelFile != null && m_SelectionTarget instanceof IContainer) {
            m_ModelFile = new File(m_ContainerFullPath.toFile(), m_ModelFile.getName());
          }
        } else {
          // The container path is kept, but the cleared target makes isValid fail until something
          // is selected again.
          m_SelectionTarget = null;
          m_NameFilePane.setEnabled(false);
        }
        fireModifyListeners();
      }
    }
  }

  private IStructuredContentProvider m_Prov;

  public TargetPane(Composite parent, int style, IResource targetSelection) {
    super(parent, style);
    m_Prov = new RemoteProjectTreeContentProvider();
    setLayout(new GridLayout(1, true));

    // create group
    m_TargetGroup = new Group(this, SWT.NONE);
    m_TargetGroup.setLayout(new GridLayout(1, false));
    m_TargetGroup.setText(Messages.TargetPane_0);
    m_TargetGroup.setToolTipText(Messages.TargetPane_1);
    m_TargetGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

    // create targetFolder label
    Label targetFolderText = new Label(m_TargetGroup, SWT.NONE);
    GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
    data.horizontalIndent = 0;
    data.verticalIndent = 3;
    targetFolderText.setLayoutData(data);
    targetFolderText.setText(Messages.TargetPane_2);

    // create target tree
    createTargetTree(m_TargetGroup, m_Prov);

    // create nameFilePane
    m_NameFilePane = new NameFilePane(m_TargetGroup, SWT.NONE);
    ((GridLayout) m_NameFilePane.getLayout()).marginHeight = 0;
    m_NameFilePane.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
    m_NameFilePane.addModifyListener(new NameFilePaneModifyListener());
    m_NameFilePane.setEnabled(false);

    setTargetSelection(targetSelection);
  }

  public void setTargetSelection(IResource targetSelection) {
    // A file resource selects its parent folder. Setting the viewer's selection fires the
    // selection listener, so the initial target is resolved the same way as a user click.
    if (targetSelection != null && m_TargetTreeViewer != null) {
      IContainer selection = null;
      if (targetSelection instanceof IContainer) {
        selection = (IContainer) targetSelection;
      } else {
        selection = targetSelection.getParent();
      }
      m_TargetTreeViewer.setSelection(new StructuredSelection(selection));
    }
  }

  public String getModelFileName() {
    return m_ModelFileName;
  }

  public Object getTargetResource() {
    return m_SelectionTarget;
  }

  public String getModelName() {
    return m_ModelName;
  }

  private void createTargetTree(Composite pane,
      IStructuredContentProvider provider) {
    m_TargetTreeViewer = new TreeViewer(pane, SWT.MULTI | SWT.H_SCROLL
        | SWT.V_SCROLL | SWT.BORDER);
    GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
    data.heightHint = textHeightHint(10);
    m_TargetTreeViewer.getTree().setLayoutData(data);
    m_TargetTreeViewer.getTree().setFont(pane.getFont());
    m_TargetTreeViewer.getTree().setToolTipText(Messages.TargetPane_4);

    m_TargetTreeViewer.setContentProvider(provider);

    m_TargetTreeViewer.setLabelProvider(new TargetModelLabelProvider());

    // The three filters narrow the workspace tree to the entries that may serve as targets.
    m_TargetTreeViewer.addFilter(new ConsulProjectFilter());
    m_TargetTreeViewer.addFilter(new NoOfflineProjectFilter());
    m_TargetTreeViewer.addFilter(new DirFilter());

    m_TargetTreeViewer.setInput(ResourcesPlugin.getWorkspace());

    m_TargetTreeViewer.addSelectionChangedListener(new TreeSelectionListener());
  }

  @Override
  public boolean isValid() {
    // Checks run in a fixed order: a target exists, a model name is present, the name passes the
    // validator, a file name is present, and the file does not exist yet. The first check that
    // fails sets its message. Model element targets skip the name checks because the name pane
    // already shows their existing name and file.
    if (m_SelectionTarget == null) {
      // no target selected in the tree
      setErrorMessage(Messages.TargetPane_5);
      return false;
    } else if (m_SelectionTarget instanceof IContainer) {
      if (m_ModelName == null) {
        setErrorMessage(Messages.TargetPane_6);
        return false;
      }
      // The validator returns an error text or null, and that text is placed into TargetPane_7.
      String error = m_ModelNameValidator.isValid(m_ModelName, false);
      if (error != null) {
        setErrorMessage(MessageFormat.format(Messages.TargetPane_7, error));
        return false;
      }

      if (m_ModelFileName == null) {
        setErrorMessage(Messages.TargetPane_8);
        return false;
      }
      if (m_ModelFile != null && m_ModelFile.exists()) {
        setErrorMessage(Messages.TargetPane_9);
        return false;
      }
    }
    setErrorMessage(null);
    return true;
  }
}
