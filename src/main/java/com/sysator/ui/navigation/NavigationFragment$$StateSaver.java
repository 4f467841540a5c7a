/*
 * Writes NavigationFragment's saved fields into a Bundle and reads them back, one key per field,
 * each key spelled like its field. The library's Injector.Object supplies the target and the
 * Bundle, and HELPER does the typed put and get calls. For the one non-primitive field, HELPER
 * finds the custom bundler in BUNDLERS by key.
 */
package com.sysator.ui.navigation;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import com.sysator.rx.util.DeprecatedSubjectBundler;

import java.util.HashMap;

public class NavigationFragment$$StateSaver<T extends NavigationFragment> extends Injector.Object<T> {

  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * HELPER is built around the same map object, and static initializers run in order, so the put
   * in the static block lands before any save or restore can run.
   */
  private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.ui.navigation.NavigationFragment$$StateSaver", BUNDLERS);

  static {
    // fullScreen is a subject, not a primitive, so it needs this bundler. This key string must
    // match the one used in save and restore.
    BUNDLERS.put("fullScreen", new DeprecatedSubjectBundler<java.lang.Boolean>());
  }

  @Override
  public void save(T target, Bundle state) {
    // Save and restore use the same keys and types; renaming a field in one method without the
    // other loses that value on restore.
    HELPER.putWithBundler(state, "fullScreen", target.fullScreen);
    HELPER.putBoolean(state, "gpsPopupShowing", target.gpsPopupShowing);
    HELPER.putFloat(state, "navigationBottomBarPercentage", target.navigationBottomBarPercentage);
    HELPER.putFloat(state, "navigationMapComponentsPercentage", target.navigationMapComponentsPercentage);
    HELPER.putFloat(state, "navigationTopComponentsPercentage", target.navigationTopComponentsPercentage);
    HELPER.putFloat(state, "rtmlPercentage", target.rtmlPercentage);
    HELPER.putFloat(state, "soundControlPercentage", target.soundControlPercentage);
    HELPER.putFloat(state, "topBarShownPercentage", target.topBarShownPercentage);
  }

  @Override
  public void restore(T target, Bundle state) {
    // Replaces the fullScreen field with the subject returned by the bundler rather than pushing a
    // value into the existing subject.
    target.fullScreen = HELPER.getWithBundler(state, "fullScreen");
    target.gpsPopupShowing = HELPER.getBoolean(state, "gpsPopupShowing");
    target.navigationBottomBarPercentage = HELPER.getFloat(state, "navigationBottomBarPercentage");
    target.navigationMapComponentsPercentage = HELPER.getFloat(state, "navigationMapComponentsPercentage");
    target.navigationTopComponentsPercentage = HELPER.getFloat(state, "navigationTopComponentsPercentage");
    target.rtmlPercentage = HELPER.getFloat(state, "rtmlPercentage");
    target.soundControlPercentage = HELPER.getFloat(state, "soundControlPercentage");
    target.topBarShownPercentage = HELPER.getFloat(state, "topBarShownPercentage");
  }

}
