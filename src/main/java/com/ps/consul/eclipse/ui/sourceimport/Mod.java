/*
 * Asks the core plugin's module registry to check this plugin, passing a fixed numeric value and
 * the plugin's ID; init passes any CoreException from that check to its caller. Two private
 * helpers instead pass a Calendar date to the registry, built from a start date plus a number of
 * months.
 */
package com.ps.consul.eclipse.ui.sourceimport;

import com.ps.consul.eclipse.core.ConsulCorePlugin;
import com.ps.consul.eclipse.core.internal.IModuleRegistry;

import java.util.Calendar;

import org.eclipse.core.runtime.CoreException;

public class Mod {

  public static void init() throws CoreException {
    IModuleRegistry reg = ConsulCorePlugin.getDefault().getModuleRegistry();
    reg.check(411740996929289L, "com.ps.consul.eclipse.ui.sourceimport"); //$NON-NLS-1$
  }

  @SuppressWarnings("unused")
  private static void check(int y, int m, int d, String name)
      throws CoreException {
    IModuleRegistry reg = ConsulCorePlugin.getDefault().getModuleRegistry();
    Calendar cal = Calendar.getInstance();
    // Calendar months are zero-based, so m must already be in that form; the registry receives the
    // date five months after y-m-d.
    cal.set(y, m, d);
    cal.add(Calendar.MONTH, 5);
    reg.check(cal, name);
  }

  @SuppressWarnings("unused")
  private static void check(int y, int m, int d, int months, String name)
      throws CoreException {
    IModuleRegistry reg = ConsulCorePlugin.getDefault().getModuleRegistry();
    Calendar cal = Calendar.getInstance();
    cal.set(y, m, d);
    // Adds one month less than the count given, so months = 1 passes the start date itself and
    // months = 6 passes the date five months later.
    cal.add(Calendar.MONTH, months - 1);
    reg.check(cal, name);
  }

}
