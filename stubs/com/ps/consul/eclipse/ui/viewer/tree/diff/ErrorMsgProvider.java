// Stand-in for the host product's error text provider (com.ps.consul.eclipse.ui.viewer.tree.diff.ErrorMsgProvider).
package com.ps.consul.eclipse.ui.viewer.tree.diff;

import java.lang.reflect.InvocationTargetException;

public class ErrorMsgProvider
{
	public static String getMsg(Exception e)
	{
		Throwable t = e instanceof InvocationTargetException ? ((InvocationTargetException) e).getTargetException() : e;
		return t.getMessage() != null ? t.getMessage() : t.toString();
	}
}
