/*
 * Copies four fields of the quick-search text fragment into a Bundle and back, keyed by field
 * name, so the active filter group, the last tab jump and the saved results survive recreation.
 * The subject field goes through a registered custom bundler; the others are stored as a boxed int
 * or as Serializable values.
 */
package com.sysator.automotive.ui.quick_search;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class AutomotiveQuickSearchTextFragment$$StateSaver <T extends com.sysator.automotive.ui.quick_search.AutomotiveQuickSearchTextFragment> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.automotive.ui.quick_search.AutomotiveQuickSearchTextFragment$$StateSaver", BUNDLERS);
  static {
    // Registering the bundler under the same key that save and restore use lets the helper find it
    // for the BehaviorSubject field.
    BUNDLERS.put("activeFilterGroup", new com.sysator.rx.util.DeprecatedSubjectBundler<>());
  }

  @Override
  public void save(T target, Bundle state) {
    HELPER.putWithBundler(state, "activeFilterGroup", target.activeFilterGroup);
    HELPER.putBoxedInt(state, "lastTabJumpIndex", target.lastTabJumpIndex);
    HELPER.putSerializable(state, "lastTabJumpSearchParams", target.lastTabJumpSearchParams);
    HELPER.putSerializable(state, "savedState", target.savedState);
  }

  @Override
  public void restore(T target, Bundle state) {
    // Restore reads the same four keys and casts back to the declared field types, so a renamed
    // key or changed type must be changed in both methods.
    target.activeFilterGroup = (rx.subjects.BehaviorSubject) HELPER.getWithBundler(state, "activeFilterGroup");
    target.lastTabJumpIndex = HELPER.getBoxedInt(state, "lastTabJumpIndex");
    target.lastTabJumpSearchParams = (AutomotiveQuickSearchTextFragment.SearchParams) HELPER.getSerializable(state, "lastTabJumpSearchParams");
    target.savedState = (AutomotiveQuickSearchTextFragment.SavedState) HELPER.getSerializable(state, "savedState");
  }
}
