// Stand-in for the host product's table column settings (com.ps.consul.eclipse.ui.viewer.consultable.ColumnDescriptor).
package com.ps.consul.eclipse.ui.viewer.consultable;

import com.ps.consul.eclipse.ui.images.imagevalueproviders.IImageValueProvider;
import com.ps.consul.eclipse.ui.viewer.comparators.ConsulComparator;

public class ColumnDescriptor
{
	public int weight = 10;
	public ConsulComparator columnComparator;
	public IImageValueProvider imageProvider;
}
