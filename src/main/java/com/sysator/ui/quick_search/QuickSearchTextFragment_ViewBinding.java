/*
 * Binds QuickSearchTextFragment's tab layout, recycler view and empty state view from the inflated
 * view by id. Each lookup throws if the view is missing or of the wrong type. unbind clears those
 * fields so the fragment stops holding the old view tree.
 */
package com.sysator.ui.quick_search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.EmptyStateView;

public class QuickSearchTextFragment_ViewBinding implements Unbinder {
  private QuickSearchTextFragment target;

  public QuickSearchTextFragment_ViewBinding(QuickSearchTextFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.quick_search_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.empty_state_view, "field 'emptyStateView'", EmptyStateView.class);
  }

  @Override
  public void unbind() {
    QuickSearchTextFragment target = this.target;
    // Unbinding twice throws, because the target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.emptyStateView = null;
  }
}
