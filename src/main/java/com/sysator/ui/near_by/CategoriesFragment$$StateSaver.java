/*
 * Saves and restores CategoriesFragment.searchResult as a Serializable under the key
 * "searchResult", so the value survives fragment recreation.
 */
package com.sysator.ui.near_by;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.sysator.common.services.search2.SearchResult;

import java.util.HashMap;

public class CategoriesFragment$$StateSaver<T extends CategoriesFragment> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final InjectionHelper HELPER =
      new InjectionHelper(
          "com.sysator.ui.near_by.CategoriesFragment$$StateSaver",
          BUNDLERS);

  @Override
  public void save(T target, Bundle state) {
    // The key must match the one read in restore.
    HELPER.putSerializable(state, "searchResult", target.searchResult);
  }

  @Override
  public void restore(T target, Bundle state) {
    // An absent key yields null here. The cast assumes that whatever was saved under this key is a
    // SearchResult.
    target.searchResult = (SearchResult) HELPER.getSerializable(state, "searchResult");
  }
}
