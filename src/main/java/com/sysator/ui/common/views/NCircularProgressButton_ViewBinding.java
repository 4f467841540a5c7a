/*
 * Wires an NCircularProgressButton's progress ring, main and secondary icons and action frame to
 * child views under a source view through ButterKnife. It nulls them again on unbind.
 */
package com.sysator.ui.common.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.NCircularProgress;

public class NCircularProgressButton_ViewBinding implements Unbinder {
  private NCircularProgressButton target;

  /**
   * Each lookup throws if the id is missing, and the typed lookups also throw on a class mismatch.
   * The quoted field name appears in that error.
   */
  public NCircularProgressButton_ViewBinding(NCircularProgressButton target, View source) {
    this.target = target;

    target.circularProgress = Utils.findRequiredViewAsType(source, R.id.circular_progress, "field 'circularProgress'", NCircularProgress.class);
    target.downloadIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'downloadIconIv'", ImageView.class);
    target.secondaryIconIv = Utils.findRequiredViewAsType(source, R.id.secondary_icon_iv, "field 'secondaryIconIv'", ImageView.class);
    target.actionFl = Utils.findRequiredView(source, R.id.action_fl, "field 'actionFl'");
  }

  @Override
  public void unbind() {
    NCircularProgressButton target = this.target;
    // Unbinding twice throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circularProgress = null;
    target.downloadIconIv = null;
    target.secondaryIconIv = null;
    target.actionFl = null;
  }
}
