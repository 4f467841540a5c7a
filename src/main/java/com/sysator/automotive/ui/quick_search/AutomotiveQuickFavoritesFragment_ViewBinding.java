/*
 * ButterKnife binding that looks up the favorites screen's list, toolbar and edit button in the
 * inflated layout and clears them again on unbind.
 */
package com.sysator.automotive.ui.quick_search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;

public class AutomotiveQuickFavoritesFragment_ViewBinding implements Unbinder {
  private AutomotiveQuickFavoritesFragment target;

  /**
   * Each findRequired lookup throws if its id is missing from the layout, so the layout must
   * contain all three views.
   */
  public AutomotiveQuickFavoritesFragment_ViewBinding(AutomotiveQuickFavoritesFragment target,
                                                      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutomotiveRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
    target.btnOpenEditMode = Utils.findRequiredView(source, R.id.actionbar_edit, "field 'btnOpenEditMode'");
  }

  @Override
  public void unbind() {
    AutomotiveQuickFavoritesFragment target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.btnOpenEditMode = null;
  }
}
