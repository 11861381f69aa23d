// Stand-in for the host product's logger (com.ps.object.Logger): writes to standard error.
package com.ps.object;

public class Logger
{
	public static void log(Throwable t)
	{
		t.printStackTrace();
	}

	public static void log(String msg)
	{
		System.err.println( msg );
	}
}
