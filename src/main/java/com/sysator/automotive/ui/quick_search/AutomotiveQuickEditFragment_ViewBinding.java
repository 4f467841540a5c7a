/*
 * ButterKnife binding that looks up the edit screen's toolbar, delete button and recycler view in
 * the inflated layout and clears them again on unbind.
 */
package com.sysator.automotive.ui.quick_search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;

public class AutomotiveQuickEditFragment_ViewBinding implements Unbinder {
  private AutomotiveQuickEditFragment target;

  /**
   * Each findRequired lookup throws if the id is absent from the layout.
   */
  public AutomotiveQuickEditFragment_ViewBinding(AutomotiveQuickEditFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
    target.actionbarDelete = Utils.findRequiredView(source, R.id.actionbar_delete, "field 'actionbarDelete'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutomotiveRecyclerView.class);
  }

  @Override
  public void unbind() {
    AutomotiveQuickEditFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.actionbarDelete = null;
    target.recyclerView = null;
  }
}
