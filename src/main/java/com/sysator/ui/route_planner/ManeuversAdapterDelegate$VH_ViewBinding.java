/*
 * Binds a maneuver row's icon, two text lines, turn number and touchable surface by id into a
 * ManeuversAdapterDelegate.VH. unbind clears those fields and its own target, so it works only
 * once.
 */
package com.sysator.ui.route_planner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class ManeuversAdapterDelegate$VH_ViewBinding implements Unbinder {
  private ManeuversAdapterDelegate.VH target;

  public ManeuversAdapterDelegate$VH_ViewBinding(ManeuversAdapterDelegate.VH target, View source) {
    this.target = target;

    target.maneuverIcon = Utils.findRequiredViewAsType(source, R.id.maneuver_icon, "field 'maneuverIcon'", ImageView.class);
    target.firstLine = Utils.findRequiredViewAsType(source, R.id.maneuver_first_line, "field 'firstLine'", TextView.class);
    target.secondLine = Utils.findRequiredViewAsType(source, R.id.maneuver_second_line, "field 'secondLine'", TextView.class);
    target.turnNumber = Utils.findRequiredViewAsType(source, R.id.maneuver_turn_number, "field 'turnNumber'", TextView.class);
    // The touch surface is fetched as a ViewGroup, so a layout that gives this id to a non-group
    // view fails binding.
    target.touchableSurface = Utils.findRequiredViewAsType(source, R.id.touchable_surface, "field 'touchableSurface'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ManeuversAdapterDelegate.VH target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maneuverIcon = null;
    target.firstLine = null;
    target.secondLine = null;
    target.turnNumber = null;
    target.touchableSurface = null;
  }
}
