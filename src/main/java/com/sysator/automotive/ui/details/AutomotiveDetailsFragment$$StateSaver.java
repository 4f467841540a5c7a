/*
 * Saves and restores the details fragment's panel state across recreation through the
 * android-state Injector API. save writes detailsShown, detailsShownPercentage and shouldFitToBox
 * into the Bundle under keys equal to their field names, and restore reads them back under the
 * same keys.
 */
package com.sysator.automotive.ui.details;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class AutomotiveDetailsFragment$$StateSaver<T extends AutomotiveDetailsFragment> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

  /**
   * The helper is keyed by this class's fully qualified name. BUNDLERS is never filled here,
   * because each saved field is a primitive with its own put and get call.
   */
  private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.automotive.ui.details.AutomotiveDetailsFragment$$StateSaver", BUNDLERS);

  @Override
  public void save(T target, Bundle state) {
    HELPER.putBoolean(state, "detailsShown", target.detailsShown);
    HELPER.putFloat(state, "detailsShownPercentage", target.detailsShownPercentage);
    HELPER.putBoolean(state, "shouldFitToBox", target.shouldFitToBox);
  }

  @Override
  public void restore(T target, Bundle state) {
    target.detailsShown = HELPER.getBoolean(state, "detailsShown");
    target.detailsShownPercentage = HELPER.getFloat(state, "detailsShownPercentage");
    target.shouldFitToBox = HELPER.getBoolean(state, "shouldFitToBox");
  }
}
