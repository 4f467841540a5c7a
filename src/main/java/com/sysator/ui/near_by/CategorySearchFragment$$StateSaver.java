/*
 * Saves and restores five CategorySearchFragment fields in a Bundle: the child categories, search
 * box visibility, query, selected category and top category id. Each key must be the same in save
 * and restore.
 */
package com.sysator.ui.near_by;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.sysator.common.services.geocoding.model.PoiCategory;

import java.util.ArrayList;
import java.util.HashMap;

public class CategorySearchFragment$$StateSaver<T extends CategorySearchFragment> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final InjectionHelper HELPER =
      new InjectionHelper(
          "com.sysator.ui.near_by.CategorySearchFragment$$StateSaver",
          BUNDLERS);

  @Override
  public void save(T target, Bundle state) {
    HELPER.putSerializable(state, "childCategories", target.childCategories);
    HELPER.putBoolean(state, "isSearchBoxVisible", target.isSearchBoxVisible);
    HELPER.putString(state, "query", target.query);
    HELPER.putSerializable(state, "selectedCategory", target.selectedCategory);
    // Stored as a boxed Integer so that a null topCategoryId, which is left when no top category
    // argument was given, survives the round trip.
    HELPER.putBoxedInt(state, "topCategoryId", target.topCategoryId);
  }

  @Override
  public void restore(T target, Bundle state) {
    // Raw ArrayList cast: the list is written as a Serializable, so its elements come back as
    // whatever was saved.
    target.childCategories = (ArrayList) HELPER.getSerializable(state, "childCategories");
    // The primitive boolean round-trips directly and restores whether the search field was open.
    target.isSearchBoxVisible = HELPER.getBoolean(state, "isSearchBoxVisible");
    target.query = HELPER.getString(state, "query");
    target.selectedCategory = (PoiCategory) HELPER.getSerializable(state, "selectedCategory");
    target.topCategoryId = HELPER.getBoxedInt(state, "topCategoryId");
  }
}
