/*
 * Binds every view of AutomotiveManeuverFragment as optional, so an id missing from the layout
 * chosen for the mode leaves its field null instead of failing. Those nulls are what the
 * fragment's per-method checks guard against. unbind nulls all ten fields and refuses to run
 * twice.
 */
package com.sysator.automotive.ui.navigation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveManeuverFragment_ViewBinding implements Unbinder {
  private AutomotiveManeuverFragment target;

  public AutomotiveManeuverFragment_ViewBinding(AutomotiveManeuverFragment target, View source) {
    this.target = target;

    // Each lookup is independent, and a view that is present must have the stated type.
    target.maneuverDistance = Utils.findOptionalViewAsType(source, R.id.maneuver_distance, "field 'maneuverDistance'", TextView.class);
    target.maneuverIcon = Utils.findOptionalViewAsType(source, R.id.maneuver_icon, "field 'maneuverIcon'", ImageView.class);
    target.maneuverTurnNumber = Utils.findOptionalViewAsType(source, R.id.maneuver_turn_number, "field 'maneuverTurnNumber'", TextView.class);
    target.signpostText = Utils.findOptionalViewAsType(source, R.id.signpost_text, "field 'signpostText'", TextView.class);
    target.signpostTextWithSpaces = Utils.findOptionalViewAsType(source, R.id.signpost_text_with_spaces, "field 'signpostTextWithSpaces'", TextView.class);
    target.signpostShieldContainer = Utils.findOptionalViewAsType(source, R.id.signpost_shield_container, "field 'signpostShieldContainer'", ViewGroup.class);
    target.exitNumberContainer = Utils.findOptionalViewAsType(source, R.id.maneuver_exit_number_container, "field 'exitNumberContainer'", ViewGroup.class);
    target.exitLeftIcon = Utils.findOptionalViewAsType(source, R.id.maneuver_exit_left_icon, "field 'exitLeftIcon'", ImageView.class);
    target.exitRightIcon = Utils.findOptionalViewAsType(source, R.id.maneuver_exit_right_icon, "field 'exitRightIcon'", ImageView.class);
    target.exitNumberText = Utils.findOptionalViewAsType(source, R.id.maneuver_exit_number_text, "field 'exitNumberText'", TextView.class);
  }

  @Override
  public void unbind() {
    AutomotiveManeuverFragment target = this.target;
    // A second unbind throws because target was nulled by the first, and no field is touched on
    // that second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maneuverDistance = null;
    target.maneuverIcon = null;
    target.maneuverTurnNumber = null;
    target.signpostText = null;
    target.signpostTextWithSpaces = null;
    target.signpostShieldContainer = null;
    target.exitNumberContainer = null;
    target.exitLeftIcon = null;
    target.exitRightIcon = null;
    target.exitNumberText = null;
  }
}
