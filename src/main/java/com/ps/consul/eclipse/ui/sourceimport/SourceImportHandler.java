/*
 * Builds a transient tree of external elements from a directory on disk so the sync framework can
 * compare it with a model. init resolves the root path, creates the root component and walks the
 * directory recursively. During the walk it filters paths with the configuration's include and
 * exclude patterns and asks the configuration's handler to turn files into parts and sources. The
 * result is one map from each parent to its set of children, which getExternalChildren and
 * getElementCount read. init must run before the query methods; otherwise they see an empty map
 * and a null root.
 */
package com.ps.consul.eclipse.ui.sourceimport;

import com.ps.consul.eclipse.core.model.IPVElement;
import com.ps.consul.eclipse.core.model.IPVModel;
import com.ps.consul.eclipse.sync.SyncPlugin;
import com.ps.consul.eclipse.sync.internal.ISourceHandler;
import com.ps.consul.eclipse.sync.model.IExternalElement;
import com.ps.consul.eclipse.sync.model.IExternalReference;
import com.ps.consul.eclipse.sync.model.IExternalRelation;
import com.ps.consul.eclipse.sync.model.IExternalRestriction;
import com.ps.consul.eclipse.ui.sourceimport.extelements.ExternalComponent;
import com.ps.consul.eclipse.ui.sourceimport.extelements.ExternalPart;
import com.ps.consul.eclipse.ui.sourceimport.extelements.ExternalRootElement;
import com.ps.consul.eclipse.ui.sourceimport.extelements.ExternalSource;
import com.ps.consul.eclipse.ui.sourceimport.extelements.HashableExternalElement;
import com.ps.consul.eclipse.ui.sourceimport.wizards.configurations.SourceImportWizardConfiguration;
import com.ps.object.Logger;
import com.ps.xml.ID;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Handles the import process between hard disk and local transient model.
 * 
 *
 */
public class SourceImportHandler implements ISourceHandler {

  /**
   * EXT_ID
   */
  public static final String EXT_ID = "com.ps.consul.eclipse.ui.sourceimport.SourceImportHandler";

  /**
   *PROPERTY_CONFIG_KEY
   */
  public static final String PROPERTY_CONFIG_KEY = "config";

  /**
   * PROPERTY_CONFIG_DATA
   */
  public static final String PROPERTY_CONFIG_DATA = "sourceimport:configuration:settings";

  /**
   * id of the import handler
   */
  private String m_HandlerID = "";

  /**
   * associated configuration
   */
  private SourceImportWizardConfiguration m_Configuration = null;

  /**
   * associated root component
   */
  private ExternalComponent m_RootComponent = null;

  /**
   * associated root path
   */
  private IPath m_RootPath = null;

  /**
   * Created on the first getRootElement call and reused afterwards, so a later init with another
   * root or name still gets the first element.
   */
  private ExternalRootElement m_FamilyElement = null;

  /**
   * HashMap storing concrete items mapping each external component
   */
  private final HashMap<HashableExternalElement, Set<HashableExternalElement>> m_ElementsMap = new HashMap<HashableExternalElement, Set<HashableExternalElement>>();

  /**
   * generate a model id using filesystem path and configuration/handler
   * 
   * @param modelRootPath
   * @param configuration
   * @return
   */
  public static ID generateModelID(IPath modelRootPath,
      SourceImportWizardConfiguration configuration) {
    // Hashes the resolved root path followed by "#model", so a resolved path P hashes the string
    // "P#model"; equal resolved paths under equal configurations give equal input to the hash.
    return SyncPlugin
        .getDefault()
        .getHashedValue(
            SourcePathResolver.resolve(modelRootPath.toFile(), configuration)
                + "#model");
  }

  /**
   * initialize import handler with given root path
   * 
   * @param sourceRoot
   */
  public void init(IPath sourceRoot,
      SourceImportWizardConfiguration configuration, IPVModel model) {
    ID mid = null;
    // A root element built with no parent, used only to compare its ID with the model root's ID.
    IExternalElement family = new ExternalRootElement(null, SourcePathResolver
        .resolve(sourceRoot.toFile(), configuration), model.getName(),
        configuration);
    IPVElement root = model.getRoot();
    // When the model's root is not this folder's root element, the model ID becomes the parent ID
    // for the whole tree. When they match, mid stays null and every element is created without a
    // parent ID.
    if (!family.getID().equals(root.getID())) {
      mid = model.getID();
    }
    init(sourceRoot, configuration, model.getName(), mid);
  }

  /**
   * initialize import handler with given root path
   * 
   * @param sourceRoot
   */
  public void init(IPath sourceRoot,
      SourceImportWizardConfiguration configuration, String modelName, ID mid) {
    m_Configuration = configuration;
    // Called before m_RootPath is set; getRootElement resolves the path itself and caches the
    // element for later calls.
    IExternalElement family = getRootElement(mid, sourceRoot, modelName);
    File path = sourceRoot.toFile();
    m_RootPath = SourcePathResolver.resolve(path, m_Configuration);
    // The root component gets the family element's ID as its parent only when a model ID was
    // given.
    m_RootComponent = new ExternalComponent((mid == null ? null : family
        .getID()), m_RootPath);
    // The root needs its own map entry before the walk, because addElementToMap ignores parents
    // that have no entry.
    m_ElementsMap.put(m_RootComponent, new HashSet<HashableExternalElement>());

    // A root that is a plain file or does not exist yields only the root component, with no
    // children.
    if (path.isDirectory()) {
      File[] childs = path.listFiles();
      // listFiles() returns null if the directory cannot be read
      if (childs != null) {
        for (int i = 0; i < childs.length; i++) {
          File child = childs[i];
          addToMapRecursive(m_RootComponent, m_RootPath, child, mid);
        }
      }
    }
  }

  /**
   * Add new paths and files to the source import model.
   * 
   * @param parent
   *          - parent external element
   * @param parentDir
   *          - relative directory path
   * @param absPath
   *          - path to filesystem object (directory or file
   * @param mid
   *          - optional model id
   * @return TRUE if the path has been added, FALSE otherwise
   */
  private boolean addToMapRecursive(HashableExternalElement parent,
      IPath parentDir, File absPath, ID mid) {

    // only use parentid if mid is not null
    ID parentid = (mid == null ? null : parent.getID());

    // Directories are filtered too, so a directory rejected by the patterns hides its whole
    // subtree without being read.
    if (isApplicable(absPath)) {
      if (absPath.isDirectory()) {
        // Builds the directory's path relative to the root. An empty parent gives just the name;
        // otherwise the result is parent, separator and name, so "src" and "ui" give "src/ui" on
        // Unix.
        String parentDirPath = parentDir.toOSString();
        if (parentDirPath != null && parentDirPath.length() > 0)
          parentDirPath += File.separator;
        IPath directoryPath = new Path(parentDirPath + absPath.getName());

        boolean containsResult = false;

        ExternalComponent component = new ExternalComponent(parentid,
            m_RootPath, directoryPath);
        // The directory is entered in the map and linked to its parent before recursing, so its
        // children can attach to it; it is unlinked again below if nothing under it was kept.
        m_ElementsMap.put(component, new HashSet<HashableExternalElement>());
        addElementToMap(parent, component);

        // With hiding off, every applicable directory is kept even when empty. With hiding on, a
        // directory survives only if some file under it produced a part.
        containsResult |= !m_Configuration.hideMTComponents();

        File[] childs = absPath.listFiles();
        if (childs != null) {
          for (int i = 0; i < childs.length; i++) {
            File child = childs[i];
            containsResult |= addToMapRecursive(component, directoryPath,
                child, mid);
          }
        } else {
          // An unreadable directory is logged and, with hiding on, dropped as empty.
          Logger.log(Messages.SourceImportHandler_0 + absPath.toString());
        }
        if (!containsResult) {
          m_ElementsMap.remove(component);
          removeElementFromMap(parent, component);
        }
        return containsResult;

      } else if (absPath.isFile()) {

        // The configuration's handler decides whether a file becomes a part; a null part means the
        // file is skipped and does not keep its directory alive.
        ExternalPart part = m_Configuration.getHandler().getPart(parentid,
            absPath);
        if (part == null)
          return false;
        // The source's parent ID follows the same rule as elsewhere: it is the part's ID only when
        // a model ID was given.
        ExternalSource container = m_Configuration.getHandler().getSource(
            (parentid == null ? null : part.getID()), absPath);
        addElementToMap(parent, part);

        // A part equal to one already in the map keeps its existing child set, so this source
        // joins that set instead of replacing it.
        if (!m_ElementsMap.containsKey(part)) {
          m_ElementsMap.put(part,
              new HashSet<HashableExternalElement>());
        }
        // Sources are only children and never map keys, so asking for a source's children yields
        // an empty array.
        addElementToMap(part, container);
        return true;
      }
    }
    return false;
  }
  
  /**
   * Checks if a file or directory is part of the scope to import/show. This depends on include
   * and exclude patterns. 
   * @param path
   * @return
   */
  private boolean isApplicable(File path) {
    // Starts as applicable. With no include pattern every path passes that test, and with no
    // exclude pattern nothing is excluded.
    boolean result = true;
    
    try {
      String rootPath = m_Configuration.getValue(ISourceImportConstants.IMPORT_ROOT_PATH);
      File rootPathFile = new File(rootPath);
      // Patterns are matched against this path relative to the configured import root, not against
      // the absolute path.
      String relativeFolderPath = SourcePathResolver.getRelativePath(rootPathFile, path);
      
      String includePattern = m_Configuration.getIncludePattern();
      if (includePattern != null) {
        result = relativeFolderPath.matches(includePattern);
      }
      if (result) {
        String excludePattern = m_Configuration.getExcludePattern();
        if (excludePattern != null) {
          result = !relativeFolderPath.matches(excludePattern); 
        }
      }
      
    } catch (Exception e) {
      // If any step throws, the error is logged and the path counts as applicable.
      Logger.log(e);
    }
    return result;
  }
  
  /**
   * @param parent
   * @param child
   */
  private void addElementToMap(HashableExternalElement parent,
      HashableExternalElement child) {
    // Parents with no map entry are ignored silently, which is why every parent is entered in the
    // map before its children are added.
    if (m_ElementsMap.containsKey(parent)) {
      Set<HashableExternalElement> childSet = m_ElementsMap.get(parent);
      childSet.add(child);
    }
  }

  /**
   * @param parent
   * @param child
   */
  private void removeElementFromMap(HashableExternalElement parent,
      HashableExternalElement child) {
    if (m_ElementsMap.containsKey(parent)) {
      Set<HashableExternalElement> childSet = m_ElementsMap.get(parent);
      childSet.remove(child);
    }
  }

  /**
   * Creates the root element only once; the parent ID and name passed to later calls are ignored.
   */
  private IExternalElement getRootElement(ID parentid, IPath sourceRoot,
      String name) {
    if (m_FamilyElement == null) {
      File path = sourceRoot.toFile();
      m_FamilyElement = new ExternalRootElement(parentid, SourcePathResolver
          .resolve(path, m_Configuration), name, m_Configuration);
    }
    return m_FamilyElement;
  }

  public IExternalElement getRootElement() {
    // Null until init has run.
    return m_FamilyElement;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ps.consul.eclipse.sync.internal.ISourceHandler#getToolID()
   */
  public String getToolID() {
    return "Filesystem";
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ps.consul.eclipse.sync.internal.ISourceHandler#getExternalRootElements
   * (com.ps.consul.eclipse.sync.model.IExternalReference)
   */
  public IExternalElement[] getExternalRootElements(
      IExternalReference rootReference) throws InvocationTargetException {
    // The reference argument is ignored; the single root is the component built by init.
    return new IExternalElement[] { m_RootComponent };
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ps.consul.eclipse.sync.internal.ISourceHandler#getExternalChildren
   * (com.ps.consul.eclipse.sync.model.IExternalElement)
   */
  public IExternalElement[] getExternalChildren(IExternalElement element)
      throws InvocationTargetException {
    // Looks the element up by equality in the map; elements that were never keys, such as sources
    // or unknown elements, get an empty array.
    Set<HashableExternalElement> children = m_ElementsMap.get(element);
    if (children != null) {
      IExternalElement[] res = children.toArray(new IExternalElement[children
          .size()]);
      if (m_Configuration.useSorting()) {
        // Sorts by class followed by name as one string, so elements group by class first and then
        // by name. Without sorting, the order follows the hash set and can vary.
        Arrays.sort(res, new Comparator<IExternalElement>() {

          public int compare(IExternalElement o1, IExternalElement o2) {
            return (o1.getKlass() + o1.getVName())
                .compareTo(o2.getKlass() + o2.getVName());
          }
        });
      }
      return res;
    }
    return new IExternalElement[0];
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ps.consul.eclipse.sync.internal.ISourceHandler#getExternalRelations
   * (com.ps.consul.eclipse.sync.model.IExternalReference)
   */
  public IExternalRelation[] getExternalRelations(
      IExternalReference rootReference) throws InvocationTargetException {
    // No relations are produced from the filesystem; callers receive null, not an empty array.
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ps.consul.eclipse.sync.internal.ISourceHandler#getElementCount(com.ps
   * .consul.eclipse.sync.model.IExternalReference)
   */
  public int getElementCount(IExternalReference rootReference) {
    // Counts map keys: the root component, each kept directory and each distinct part; sources are
    // not counted.
    return m_ElementsMap.size();
  }

  public IExternalRestriction[] getExternalRestrictions(
      IExternalReference rootReference) {
    // No restrictions are produced either; callers receive null.
    return null;
  }

  public void setID(String id) {
    m_HandlerID = id;
  }

  public String getID() {
    return m_HandlerID;
  }

}
