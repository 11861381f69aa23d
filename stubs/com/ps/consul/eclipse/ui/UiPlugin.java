// Stand-in for the host product's UI plug-in (com.ps.consul.eclipse.ui.UiPlugin).
package com.ps.consul.eclipse.ui;

import com.ps.consul.eclipse.ui.images.ComposeImageManager;

public class UiPlugin
{
	private static final UiPlugin s_Default = new UiPlugin();
	private final ComposeImageManager m_ImageManager = new ComposeImageManager();

	public static UiPlugin getDefault()
	{
		return s_Default;
	}

	public ComposeImageManager getImageManager()
	{
		return m_ImageManager;
	}
}
