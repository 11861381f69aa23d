/*
 * First page of a chooser wizard: it lists the import wizards held by an ImportWizardManager in a
 * two-column table (title with icon, description) and hands control to the chosen one. Selecting a
 * SourceImportCustomWizard shows its configuration description, remembers it as the next wizard
 * and marks the page complete. The next page is that wizard's starting page, prepared lazily in
 * getNextPage, and a double click jumps straight to it. The manager is created with the page and
 * disposed with it.
 */
package com.ps.consul.eclipse.ui.sourceimport.wizards.pages;

import com.ps.consul.eclipse.core.IValueProvider;
import com.ps.consul.eclipse.ui.UiPlugin;
import com.ps.consul.eclipse.ui.pvimport.wizards.ConsulImportWizard;
import com.ps.consul.eclipse.ui.pvimport.wizards.IVariantsImportWizard;
import com.ps.consul.eclipse.ui.sourceimport.ImportWizardManager;
import com.ps.consul.eclipse.ui.sourceimport.Messages;
import com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider.WizardDescValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider.WizardTitleImageValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.panes.valueprovider.WizardTitleValueProvider;
import com.ps.consul.eclipse.ui.sourceimport.wizards.SourceImportCustomWizard;
import com.ps.consul.eclipse.ui.viewer.consultable.ColumnDescriptor;
import com.ps.consul.eclipse.ui.viewer.consultable.ConsulTableViewer;
import com.ps.consul.eclipse.ui.viewer.consultable.columnlayouting.ColumnManager;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;

public class SourceTypeWizardPage extends WizardPage
{

    private ConsulTableViewer m_Viewer = null;

    private IWizard m_NextWizard;

    private ImportWizardManager m_WizardManager = new ImportWizardManager();

    private WizardTitleValueProvider m_WizardTitleValueProvider = new WizardTitleValueProvider();

    private WizardTitleImageValueProvider m_WizardTitleImageValueProvider = new WizardTitleImageValueProvider();

    private WizardDescValueProvider m_WizardDescValueProvider = new WizardDescValueProvider();

    /**
     * Column providers in display order; the title image provider is not listed because it only
     * supplies icons for the title column, as set in setColumnLayout.
     */
    private IValueProvider[] m_VProvs = { m_WizardTitleValueProvider,
            m_WizardDescValueProvider };

    private class WizardManagerContentProvider implements
            IStructuredContentProvider
    {

        public Object[] getElements(Object inputElement)
        {
            // Each wizard held in the manager's map becomes one row; any other input yields an
            // empty table.
            if (inputElement instanceof ImportWizardManager man)
                return man.getWizards().values().toArray();
            else
                return new Object[0];
        }

        public void dispose()
        {
        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
        {
        }

    }

    private class DoubleClickListener implements IDoubleClickListener
    {

        public void doubleClick(DoubleClickEvent event)
        {
            // getNextPage also prepares the chosen wizard, so a double click does the same work as
            // pressing Next; nothing is shown when no starting page comes back, as happens without
            // a workbench.
            IWizardPage page = getNextPage();
            if (page != null)
            {
                getWizard().getContainer().showPage(page);
            }
        }

    }

    private class SelectionChangedListener implements ISelectionChangedListener
    {

        public void selectionChanged(SelectionChangedEvent event)
        {
            ISelection sel = event.getSelection();
            // Only a non-empty structured selection whose first element is a
            // SourceImportCustomWizard enables Next; every other case falls through to mark the
            // page incomplete, while m_NextWizard keeps its previous value.
            if (!sel.isEmpty() && sel instanceof IStructuredSelection)
            {
                Object obj = ( (IStructuredSelection) sel ).getFirstElement();
                if (obj instanceof SourceImportCustomWizard desc)
                {
                    setMessage(desc.getConfiguration().getDescription());
                    m_NextWizard = desc;
                    setPageComplete(true);
                    return;
                }
            }
            setPageComplete(false);
        }
    }

    /**
     * Creates a new instance of the source type wizard page.
     */
    public SourceTypeWizardPage()
    {
        super(Messages.SourceTypeWizardPage_0, Messages.SourceTypeWizardPage_1,
                UiPlugin.getDefault().getImageManager().getImageDescriptor(
                        "VARIANTS_WIZ"));
    }

    public void createControl(Composite par)
    {
        // Wraps the table in a composite with 10-pixel margins and a heading label above it.
        Composite parent = new Composite(par, SWT.NONE);
        GridLayout grid = new GridLayout();
        grid.marginWidth = 10;
        grid.marginHeight = 10;
        parent.setLayout(grid);
        Label label = new Label(parent, SWT.NONE);
        label.setText(Messages.SourceTypeWizardPage_2);
        ColumnManager colMan = new ColumnManager(null);
        // SWT.SINGLE allows at most one selected row, which matches the selection listener taking
        // only the first element.
        m_Viewer = new ConsulTableViewer(parent, colMan, SWT.BORDER
                | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE | SWT.FULL_SELECTION,
                0);
        setControl(parent);
        m_Viewer.setInput(m_WizardManager);
        m_Viewer.setContentProvider(new WizardManagerContentProvider());
        m_Viewer.addDoubleClickListener(new DoubleClickListener());
        m_Viewer.getViewer().addSelectionChangedListener(
                new SelectionChangedListener());
        parent.setData("name", "VariantImportViewer");
        setColumnLayout(colMan);
        colMan.setAvailableColumns(m_VProvs);
        // Starts incomplete until a wizard is selected in the table.
        setPageComplete(false);
    }

    private void setColumnLayout(ColumnManager colMan)
    {
        ColumnDescriptor colDesc = colMan
                .getColumnDescriptor(m_WizardTitleValueProvider);
        // Weights 40 and 60 split the table width between title and description, so the
        // description column gets the larger share.
        colDesc.weight = 40;
        colDesc.imageProvider = m_WizardTitleImageValueProvider;
        colDesc = colMan.getColumnDescriptor(m_WizardDescValueProvider);
        colDesc.weight = 60;
    }

    public IWizardPage getNextPage()
    {
        // Each call re-initialises the chosen wizard with the current workbench selection and then
        // re-applies the common window title.
        IWizardPage nextPage = activateWizard(m_NextWizard);
        ( (Wizard) m_NextWizard )
                .setWindowTitle(ConsulImportWizard.WINDOW_TITLE);
        return nextPage;

    }

    private IWizardPage activateWizard(IWizard wizard)
    {
        IWizardPage result = null;
        // Without a workbench the wizard is neither initialised nor asked for pages, and null is
        // returned.
        IWorkbench wb = com.ps.consul.eclipse.core.Runtime.getWorkbench();
        if (wb != null)
        {
            if (wizard instanceof IVariantsImportWizard)
            {
                IVariantsImportWizard w = (IVariantsImportWizard) wizard;
                // The wizard receives the workbench's current selection only when that selection
                // is structured; otherwise its init is skipped.
                ISelection s = wb.getActiveWorkbenchWindow()
                        .getSelectionService().getSelection();
                if (s instanceof IStructuredSelection)
                    w.init(wb, (IStructuredSelection) s);
            }
            initialiseWizard(wizard);
            result = wizard.getStartingPage();
        }
        return result;
    }

    /**
     * Initialise the given wizard
     * @param wizard
     *            the wizard to initialise
     */
    private void initialiseWizard(IWizard wizard)
    {
        // The page-count check keeps pages from being added twice when the user moves back and
        // forth past this page.
        if (wizard != null && wizard.getPageCount() == 0)
        {
            wizard.addPages();
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.DialogPage#dispose()
     */
    @Override
    public void dispose()
    {
        super.dispose();
        m_WizardManager.dispose();
    }

}
