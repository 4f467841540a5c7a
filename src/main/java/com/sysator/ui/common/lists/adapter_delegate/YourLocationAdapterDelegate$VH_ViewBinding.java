/*
 * Resolves the four views of a YourLocationAdapterDelegate.VH holder by id and assigns them to its
 * fields. unbind sets all four back to null and drops the target. The layout field receives the
 * row button container, typed only as a ViewGroup.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class YourLocationAdapterDelegate$VH_ViewBinding implements Unbinder {
  private YourLocationAdapterDelegate.VH target;

  public YourLocationAdapterDelegate$VH_ViewBinding(YourLocationAdapterDelegate.VH target,
      View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.maneuver_row_btn, "field 'layout'", ViewGroup.class);
    target.maneuverIcon = Utils.findRequiredViewAsType(source, R.id.maneuver_icon, "field 'maneuverIcon'", ImageView.class);
    target.firstTextLine = Utils.findRequiredViewAsType(source, R.id.maneuver_first_line, "field 'firstTextLine'", TextView.class);
    target.secondTextLine = Utils.findRequiredViewAsType(source, R.id.maneuver_second_line, "field 'secondTextLine'", TextView.class);
  }

  @Override
  public void unbind() {
    YourLocationAdapterDelegate.VH target = this.target;
    // The target is nulled before the fields, so a repeated unbind fails fast instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.maneuverIcon = null;
    target.firstTextLine = null;
    target.secondTextLine = null;
  }
}
