/*
 * Hides one kind of diff from the compare tree: an element whose "srcfile" property was removed
 * while its "file" property changed to a single constant with the same content. For each
 * element-level change, show searches the element's child diff actions for exactly one matching
 * "file" change and exactly one matching "srcfile" removal, removes both, and stops showing that
 * element. perform must run accept before doChanges, because show calls remove during accept.
 */
package com.ps.consul.eclipse.ui.sourceimport.compare;

import com.ps.consul.eclipse.core.model.IPVProperty;
import com.ps.consul.eclipse.core.model.compare.DiffActionContainer;
import com.ps.consul.eclipse.core.model.compare.DifferConstants;
import com.ps.consul.eclipse.core.model.compare.IDiffAction;
import com.ps.consul.eclipse.core.model.compare.IDiffRebuildTask;
import com.ps.consul.eclipse.core.model.compare.rebuild.DiffActionVisitor;

import java.util.ArrayList;
import java.util.List;

public class IgnoreFileSrcFileRebildTask extends DiffActionVisitor implements IDiffRebuildTask {

	public void perform(List<IDiffAction> actions) {
		accept(actions);
		doChanges();

	}

	/**
	 * Example: srcfile "a.c" is removed and file changes to "a.c", so both actions are removed and
	 * false is returned. If either property has zero or several constants, or the contents differ,
	 * the base show decides.
	 */
	protected boolean show(IDiffAction action) {
		if (action.getDescription() == DifferConstants.CONSULMODEL_ELEMENT_LIST_ELEMENT_CHANGED) {
			IDiffAction file = findDiffAction((DiffActionContainer) action,
					DifferConstants.ELEMENT_PROPERTY_LIST_PROPERTY_CHANGED, "file");
			IDiffAction srcfile = findDiffAction((DiffActionContainer) action,
					DifferConstants.ELEMENT_PROPERTY_LIST_PROPERTY_REMOVED, "srcfile");
			if (file != null && srcfile != null) {
				IPVProperty f = (IPVProperty) file.getRightObject();
				IPVProperty s = (IPVProperty) srcfile.getLeftValue();
				if (f.getConstantList().size() == 1 && s.getConstantList().size() == 1
						&& f.getFirstConstant().getContent().equals(s.getFirstConstant().getContent())) {
					remove(file);
					remove(srcfile);
					return false;
				}
			}
		}
		return super.show(action);
	}

	/**
	 * Collects every child action with the given description whose property has the given name. It
	 * returns a result only when exactly one matches; zero or several matches give null, so show
	 * leaves the element alone.
	 */
	private IDiffAction findDiffAction(DiffActionContainer action, String desc, String name) {
		final List<IDiffAction> actions = new ArrayList<IDiffAction>();
		final String fdesc = desc;
		final String fname = name;
		DiffActionVisitor vis = new DiffActionVisitor() {
			protected boolean show(IDiffAction action) {
				// A removed property exists only on the left side, so its left value is checked;
				// for other descriptions the right object is checked.
				Object property = fdesc.equals(DifferConstants.ELEMENT_PROPERTY_LIST_PROPERTY_REMOVED) ? action.getLeftValue() : action.getRightObject();
				if (action.getDescription().equals(fdesc) && property instanceof IPVProperty && ((IPVProperty) property).getName().equals(fname)) {
					actions.add(action);
				}
				return super.show(action);
			}
		};
		vis.accept(action.getChildDiffActions());
		return actions.size() == 1 ? actions.get(0) : null;
	}

}
