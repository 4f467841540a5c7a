/*
 * Writes three BehaviorSubject fields of a RouteSimulationPresenter into a Bundle and reads them
 * back. Each field is looked up by its name in a shared bundler map. save and restore use the same
 * three keys.
 */
package com.sysator.ui.route_planner;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import com.sysator.rx.util.DeprecatedSubjectBundler;

import java.util.HashMap;

/**
 * Saves and restores the subject fields of RouteSimulationPresenter.
 *
 * @see RouteSimulationPresenter
 */
public class RouteSimulationPresenter$$StateSaver<T extends RouteSimulationPresenter> extends Injector.Object<T> {

  /**
   * The map is keyed by field name. Each entry holds the bundler that knows how to write that
   * subject.
   */
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  /**
   * The helper pairs the map with this class's name to read and write entries.
   */
  private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.ui.route_planner.RouteSimulationPresenter$$StateSaver", BUNDLERS);

  static {
    // One raw-typed variable is reused for all three bundlers; the type argument only documents
    // the subject's element type.
    DeprecatedSubjectBundler bundler = new DeprecatedSubjectBundler<Boolean>();
    BUNDLERS.put("demoRunningBehaviorSubject", bundler);
    bundler = new DeprecatedSubjectBundler<Integer>();
    BUNDLERS.put("indexSubject", bundler);
    bundler = new DeprecatedSubjectBundler<RouteSimulationPresenter.SimulationSpeed>();
    BUNDLERS.put("multiplierEnumBehaviorSubject", bundler);
  }

  @Override
  public void save(T target, Bundle state) {
    // boxSubject is not in this list, so a saved Rect does not survive.
    HELPER.putWithBundler(state, "demoRunningBehaviorSubject", target.demoRunningBehaviorSubject);
    HELPER.putWithBundler(state, "indexSubject", target.indexSubject);
    HELPER.putWithBundler(state, "multiplierEnumBehaviorSubject", target.multiplierEnumBehaviorSubject);
  }

  @Override
  public void restore(T target, Bundle state) {
    // restore swaps in new subject objects, so it must run before anything subscribes to these
    // fields, or subscribers stay attached to the old subjects.
    target.demoRunningBehaviorSubject = (rx.subjects.BehaviorSubject<java.lang.Boolean>)HELPER.getWithBundler(state, "demoRunningBehaviorSubject");
    target.indexSubject = (rx.subjects.BehaviorSubject<java.lang.Integer>)HELPER.getWithBundler(state, "indexSubject");
    target.multiplierEnumBehaviorSubject = (rx.subjects.BehaviorSubject<com.sysator.ui.route_planner.RouteSimulationPresenter.SimulationSpeed>)HELPER.getWithBundler(state, "multiplierEnumBehaviorSubject");
  }
}
