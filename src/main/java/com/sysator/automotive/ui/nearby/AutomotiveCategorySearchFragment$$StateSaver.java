/*
 * Copies the search fragment's isSearchBoxVisible and query fields into a Bundle and back, using
 * keys of the same names. This lets the search mode and text survive recreation. save and restore
 * must use matching keys, and both fields are package-private so this class in the same package
 * can reach them.
 */
package com.sysator.automotive.ui.nearby;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class AutomotiveCategorySearchFragment$$StateSaver<T extends AutomotiveCategorySearchFragment> extends Injector.Object<T> {

  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.automotive.ui.nearby.AutomotiveCategorySearchFragment$$StateSaver", BUNDLERS);

  @Override
  public void save(T injectionTarget, Bundle state) {
    HELPER.putBoolean(state, "isSearchBoxVisible", injectionTarget.isSearchBoxVisible);
    HELPER.putString(state, "query", injectionTarget.query);
  }

  @Override
  public void restore(T injectionTarget, Bundle state) {
    injectionTarget.isSearchBoxVisible = HELPER.getBoolean(state, "isSearchBoxVisible");
    injectionTarget.query = HELPER.getString(state, "query");
  }
}
