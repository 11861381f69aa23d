// Stand-in for the host product's column comparator (com.ps.consul.eclipse.ui.viewer.comparators.ConsulComparator).
package com.ps.consul.eclipse.ui.viewer.comparators;

import java.util.Comparator;

public interface ConsulComparator extends Comparator<Object>
{
	int compare(Object o1, Object o2, boolean reverse);
}
