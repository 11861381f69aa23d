package com.ps.consul.eclipse.ui.sourceimport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

import host.Host;

/** Test support: the host started on a temporary workspace, and SWT widgets found and used by their texts. */
public class UITestSupport
{
	/** Starts the host on the folder and creates the plug-in without starting it (behind the licence check). */
	public static SourceimportPlugin createPlugin(File workspace) throws Exception
	{
		Host.start( workspace );
		return new SourceimportPlugin();
	}

	public static void flush()
	{
		Display display = Display.getDefault();
		// readAndDispatch returns false once no event is pending, so this runs the queue until it
		// is empty.
		while ( display.readAndDispatch() )
		{
		}
	}

	/**
	 * The casts are guarded by type.isInstance.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Control> List<T> findAll(Composite root, Class<T> type, Predicate<T> test)
	{
		List<T> result = new ArrayList<T>();
		for ( Control child : root.getChildren() )
		{
			if ( type.isInstance( child ) && test.test( (T) child ) )
				result.add( (T) child );
			// The search always descends into composites, so matches nested inside a matching
			// composite are found too.
			if ( child instanceof Composite )
				result.addAll( findAll( (Composite) child, type, test ) );
		}
		return result;
	}

	/** The one visible control of the type that the test accepts. */
	public static <T extends Control> T find(Composite root, Class<T> type, Predicate<T> test)
	{
		// Only visible controls count, and exactly one must match. An ambiguous text fails instead
		// of picking the first hit.
		List<T> all = findAll( root, type, c -> c.isVisible() && test.test( c ) );
		if ( all.size() != 1 )
			throw new AssertionError( all.size() + " matching " + type.getSimpleName() + " controls" );
		return all.get( 0 );
	}

	public static Button button(Composite root, String text)
	{
		// Mnemonic markers are stripped, so "Next >" matches "&Next >".
		return find( root, Button.class, b -> b.getText().replace( "&", "" ).equals( text ) );
	}

	/** Clicks a button as the user does: a check box or radio button changes its state first. */
	public static void click(Button button)
	{
		// A radio button always ends up selected, a check box toggles, and a push button is left
		// as it is. The event is sent by hand because setSelection notifies no listeners.
		if ( (button.getStyle() & (SWT.CHECK | SWT.RADIO)) != 0 )
			button.setSelection( (button.getStyle() & SWT.RADIO) != 0 || !button.getSelection() );
		button.notifyListeners( SWT.Selection, new Event() );
		// The flush makes sure the listeners' effects are done before returning.
		flush();
	}

	/** Saves what the shell shows as a PNG (target/screenshots), to look at. */
	public static void screenshot(Shell shell, String name)
	{
		// GTK ends its transitions and paints new states late: wait, then repaint the whole shell
		for ( long end = System.currentTimeMillis() + 400; System.currentTimeMillis() < end; )
			flush();
		// The final true also repaints all children.
		shell.redraw( 0, 0, shell.getSize().x, shell.getSize().y, true );
		shell.update();
		flush();
		Point size = shell.getSize();
		Image image = new Image( shell.getDisplay(), size.x, size.y );
		// The copy is taken from what is on screen. The GC and the image hold native resources and
		// are disposed straight away.
		GC gc = new GC( shell );
		gc.copyArea( image, 0, 0 );
		gc.dispose();
		ImageData data = image.getImageData();
		image.dispose();
		ImageLoader loader = new ImageLoader();
		loader.data = new ImageData[] { data };
		// The path is relative to the working directory.
		new File( "target/screenshots" ).mkdirs();
		loader.save( "target/screenshots/" + name + ".png", SWT.IMAGE_PNG );
	}
}
