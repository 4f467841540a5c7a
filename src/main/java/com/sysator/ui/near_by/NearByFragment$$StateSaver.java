/*
 * Saves and restores two NearByFragment fields in a Bundle: the app bar expanded flag as a boolean
 * and the current search result as a Serializable. BUNDLERS stays empty, so no custom bundlers
 * take part. The key strings must match between save and restore.
 */
package com.sysator.ui.near_by;

import android.os.Bundle;

import com.sysator.common.services.search2.SearchResult;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class NearByFragment$$StateSaver<T extends NearByFragment> extends Injector.Object<T> {

  private static final HashMap<String, Bundler<?>> BUNDLERS =
      new HashMap<String, Bundler<?>>();
  private static final InjectionHelper HELPER =
      new InjectionHelper("com.sysator.ui.near_by.NearByFragment$$StateSaver", BUNDLERS);

  @Override
  public void save(T target, Bundle outState) {
    InjectionHelper helper = HELPER;
    helper.putBoolean(outState, "appBarExpanded", target.appBarExpanded);
    helper.putSerializable(outState, "searchResult", target.searchResult);
  }

  @Override
  public void restore(T target, Bundle savedState) {
    InjectionHelper helper = HELPER;
    target.appBarExpanded = helper.getBoolean(savedState, "appBarExpanded");
    // The cast relies on the value stored under "searchResult" being a SearchResult written by
    // save.
    target.searchResult = (SearchResult) helper.getSerializable(savedState, "searchResult");
  }
}
