/*
 * Saves and restores four fields of a RoutePlannerFragment in a Bundle for the android-state
 * library. The three booleans are written under keys named after their fields. The
 * BehaviorProcessor goes through the BehaviorSubjectBundler registered in BUNDLERS. save and
 * restore must use identical keys, so renaming a field means editing both methods together.
 */
package com.sysator.ui.route_planner;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.sysator.rx.util.BehaviorSubjectBundler;

import java.util.HashMap;

public class RoutePlannerFragment$$StateSaver<T extends RoutePlannerFragment> extends Injector.Object<T>{
  private static final java.util.HashMap<String, Bundler<?>> BUNDLERS = new java.util.HashMap<String, Bundler<?>>();


  private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.ui.route_planner.RoutePlannerFragment$$StateSaver", BUNDLERS);

  static {
    // The key must match the one passed to putWithBundler and getWithBundler below, because HELPER
    // is given this map to find the bundler for that key.
    BUNDLERS.put("showingRoadbookProcessor", new BehaviorSubjectBundler<Boolean>());
  }

  @Override
  public void save(T target, Bundle state) {
    HELPER.putBoolean(state, "showingAvoids", target.showingAvoids);
    HELPER.putBoolean(state, "showingRoadbook", target.showingRoadbook);
    HELPER.putWithBundler(state, "showingRoadbookProcessor", target.showingRoadbookProcessor);
    HELPER.putBoolean(state, "touchingMap", target.touchingMap);
  }

  @Override
  public void restore(T target, Bundle state) {
    target.showingAvoids = (boolean) HELPER.getBoolean(state, "showingAvoids");
    target.showingRoadbook = (boolean) HELPER.getBoolean(state, "showingRoadbook");
    target.showingRoadbookProcessor = (io.reactivex.processors.BehaviorProcessor<Boolean>) HELPER.getWithBundler(state, "showingRoadbookProcessor");
    target.touchingMap = (boolean) HELPER.getBoolean(state, "touchingMap");
  }

}
