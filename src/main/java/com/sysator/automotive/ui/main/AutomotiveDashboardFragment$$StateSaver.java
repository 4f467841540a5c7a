/*
 * Persists the dashboard fragment's two animation progress floats into a Bundle and reads them
 * back through the state library's InjectionHelper, keyed by field name. Save and restore must use
 * the same keys, so renaming a key in only one of the two methods breaks restoring.
 */
package com.sysator.automotive.ui.main;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class AutomotiveDashboardFragment$$StateSaver<T extends AutomotiveDashboardFragment> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.automotive.ui.main.AutomotiveDashboardFragment$$StateSaver", BUNDLERS);

  @Override
  public void save(T target, Bundle state) {
    InjectionHelper helper = HELPER;
    helper.putFloat(state, "buttonsComponentsPercentage", target.buttonsComponentsPercentage);
    helper.putFloat(state, "dashboardComponentsPercentage", target.dashboardComponentsPercentage);
  }

  /**
   * Writes the values straight into the target's fields, so this has to run before anything reads
   * those percentages.
   */
  @Override
  public void restore(T target, Bundle state) {
    InjectionHelper helper = HELPER;
    target.buttonsComponentsPercentage = helper.getFloat(state, "buttonsComponentsPercentage");
    target.dashboardComponentsPercentage = helper.getFloat(state, "dashboardComponentsPercentage");
  }
}
