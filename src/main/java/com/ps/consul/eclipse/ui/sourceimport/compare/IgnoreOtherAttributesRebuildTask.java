/*
 * Limits the element-property diff to five source-import attributes. The constructor gives the
 * base removal task the five names, and isPropertyToRemove inverts the base decision for
 * properties owned by an element. Any other object is never removed by this task.
 */
package com.ps.consul.eclipse.ui.sourceimport.compare;

import com.ps.consul.eclipse.core.model.IPVElement;
import com.ps.consul.eclipse.core.model.IPVProperty;
import com.ps.consul.eclipse.ui.viewer.tree.diff.newsync.core.rebuild.RemovePropertiesRebuildTask;

import java.util.HashSet;
import java.util.Set;

public class IgnoreOtherAttributesRebuildTask extends RemovePropertiesRebuildTask {

	private static Set<String> USEDATTRS = new HashSet<String>();
	static {
		USEDATTRS.add("srcdir");
		USEDATTRS.add("srcfile");
		USEDATTRS.add("dir");
		USEDATTRS.add("file");
		USEDATTRS.add("type");
	}

	public IgnoreOtherAttributesRebuildTask() {
		super(USEDATTRS);
	}

	protected boolean isPropertyToRemove(Object object) {
		if (object instanceof IPVProperty && ((IPVProperty) object).getParentContainer() instanceof IPVElement) {
			if (super.isPropertyToRemove(object)) {
				return false;
			}
			return true;
		}
		return false;
	}

}
