/*
 * Saves and restores AutomotiveDiscoverSearchFragment's search box visibility and query text in a
 * Bundle, using keys equal to the field names. The fragment's onViewCreated then applies the
 * restored values to its views.
 */
package com.sysator.automotive.ui.nearby;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class AutomotiveDiscoverSearchFragment$$StateSaver<T extends AutomotiveDiscoverSearchFragment> extends Injector.Object<T> {

  /**
   * Stays empty because no custom bundlers are registered, so both values go through the helper's
   * plain boolean and string methods.
   */
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final InjectionHelper HELPER = new InjectionHelper(AutomotiveDiscoverSearchFragment$$StateSaver.class.getName(), BUNDLERS);

  @Override
  public void save(T target, Bundle state) {
    HELPER.putBoolean(state, "isSearchBoxVisible", target.isSearchBoxVisible);
    HELPER.putString(state, "query", target.query);
  }

  @Override
  public void restore(T target, Bundle state) {
    target.isSearchBoxVisible =  HELPER.getBoolean(state, "isSearchBoxVisible");
    target.query = HELPER.getString(state, "query");
  }
}
