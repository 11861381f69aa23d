// Stand-in for the host product's difference descriptions (com.ps.consul.eclipse.core.model.compare.DifferConstants).
package com.ps.consul.eclipse.core.model.compare;

public interface DifferConstants
{
	String CONSULMODEL_ELEMENT_LIST_ELEMENT_CHANGED = "consulmodel.element.changed";
	String ELEMENT_PROPERTY_LIST_PROPERTY_CHANGED = "element.property.changed";
	String ELEMENT_PROPERTY_LIST_PROPERTY_REMOVED = "element.property.removed";
}
