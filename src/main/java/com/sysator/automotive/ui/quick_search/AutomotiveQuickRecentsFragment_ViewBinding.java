/*
 * ButterKnife binding that looks up the recents screen's list, empty-state container and view,
 * toolbar and edit button in the inflated layout and sets them to null on unbind.
 */
package com.sysator.automotive.ui.quick_search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;

public class AutomotiveQuickRecentsFragment_ViewBinding implements Unbinder {
  private AutomotiveQuickRecentsFragment target;

  /**
   * The target's annotated fields are filled directly from the inflated source view.
   */
  public AutomotiveQuickRecentsFragment_ViewBinding(AutomotiveQuickRecentsFragment target,
                                                    View source) {
    this.target = target;

    // Each findRequired lookup throws if its id is absent, so the layout must contain all five
    // views; the typed lookups also cast to the expected class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutomotiveRecyclerView.class);
    target.quickRecentsEmptyViewContainer = Utils.findRequiredView(source, R.id.quick_recents_empty_view_container, "field 'quickRecentsEmptyViewContainer'");
    target.quickRecentsEmptyView = Utils.findRequiredViewAsType(source, R.id.quick_recents_empty_view, "field 'quickRecentsEmptyView'", AutomotiveEmptyStateView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
    target.btnOpenEditMode = Utils.findRequiredView(source, R.id.actionbar_edit, "field 'btnOpenEditMode'");
  }

  @Override
  public void unbind() {
    AutomotiveQuickRecentsFragment target = this.target;
    // The cleared target guards against unbinding twice, which throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five references are dropped so the fragment no longer holds the destroyed views.
    target.recyclerView = null;
    target.quickRecentsEmptyViewContainer = null;
    target.quickRecentsEmptyView = null;
    target.toolbar = null;
    target.btnOpenEditMode = null;
  }
}
