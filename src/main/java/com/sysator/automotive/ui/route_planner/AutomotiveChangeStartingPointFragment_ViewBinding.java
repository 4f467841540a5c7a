/*
 * Connects AutomotiveChangeStartingPointFragment's toolbar and recyclerView fields to views found
 * by id under a source view, and clears them again in unbind. ButterKnife's Utils throws if either
 * id is missing or has the wrong type. unbind works once: it nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.sysator.automotive.ui.route_planner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;

public class AutomotiveChangeStartingPointFragment_ViewBinding implements Unbinder {
  private AutomotiveChangeStartingPointFragment target;

  public AutomotiveChangeStartingPointFragment_ViewBinding(
      AutomotiveChangeStartingPointFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutomotiveRecyclerView.class);
  }

  @Override
  public void unbind() {
    AutomotiveChangeStartingPointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
