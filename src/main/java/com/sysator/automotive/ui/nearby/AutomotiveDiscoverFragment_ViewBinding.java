/*
 * Connects AutomotiveDiscoverFragment's view fields to the views in its inflated layout, then
 * clears them again. The constructor looks up each id in source and stores the view in the
 * target's package-visible field, failing if a required view is missing or has the wrong type.
 * unbind drops the target and nulls every field, so the fragment keeps no views afterwards, and a
 * second unbind throws.
 */
package com.sysator.automotive.ui.nearby;

import android.view.View;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;

public class AutomotiveDiscoverFragment_ViewBinding implements Unbinder {
  private AutomotiveDiscoverFragment target;

  public AutomotiveDiscoverFragment_ViewBinding(AutomotiveDiscoverFragment target, View source) {
    this.target = target;

    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutomotiveRecyclerView.class);
    target.spinner = butterknife.internal.Utils.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.noResultsContainer = butterknife.internal.Utils.findRequiredView(source, R.id.discover_empty_view, "field 'noResultsContainer'");
    target.discoverEmptyState = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.discover_empty_state, "field 'discoverEmptyState'", AutomotiveEmptyStateView.class);
    target.noInternetContainer = butterknife.internal.Utils.findRequiredView(source, R.id.discover_no_internet, "field 'noInternetContainer'");
    target.noInternetEmptyState = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.discover_no_internet_empty_state, "field 'noInternetEmptyState'", AutomotiveEmptyStateView.class);
  }

  @Override
  public void unbind() {
    AutomotiveDiscoverFragment target = this.target;
    // target is null only after an earlier unbind, so unbinding twice fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.spinner = null;
    target.noResultsContainer = null;
    target.discoverEmptyState = null;
    target.noInternetContainer = null;
    target.noInternetEmptyState = null;
  }
}
