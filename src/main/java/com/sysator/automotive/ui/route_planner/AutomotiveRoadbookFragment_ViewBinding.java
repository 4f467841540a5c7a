/*
 * Connects AutomotiveRoadbookFragment's recyclerView and toolbar fields to views found by id under
 * a source view, and nulls them in unbind. Either id missing or of the wrong type makes the
 * constructor throw. A second unbind throws IllegalStateException because target is cleared first.
 */
package com.sysator.automotive.ui.route_planner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;

public class AutomotiveRoadbookFragment_ViewBinding implements Unbinder {
  private AutomotiveRoadbookFragment target;

  public AutomotiveRoadbookFragment_ViewBinding(AutomotiveRoadbookFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutomotiveRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
  }

  @Override
  public void unbind() {
    AutomotiveRoadbookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
  }
}
