/*
 * ButterKnife binder that assigns CategoriesFragment's recycler view and empty-state view from the
 * inflated layout and sets them to null in unbind.
 */
package com.sysator.ui.near_by;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.EmptyStateView;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.category_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noMapsView = Utils.findRequiredViewAsType(source, R.id.no_maps, "field 'noMapsView'", EmptyStateView.class);
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the old view hierarchy.
    target.recyclerView = null;
    target.noMapsView = null;
  }
}
