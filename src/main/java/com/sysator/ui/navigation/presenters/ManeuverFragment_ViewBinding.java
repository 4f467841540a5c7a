/*
 * Binds the views of ManeuverFragment using ButterKnife's optional lookups. An id missing from the
 * inflated layout leaves the matching field null instead of failing, which is why the fragment
 * checks its views before use. unbind nulls every field and can run only once per binding.
 */
package com.sysator.ui.navigation.presenters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;

public class ManeuverFragment_ViewBinding implements Unbinder {
  private ManeuverFragment target;

  public ManeuverFragment_ViewBinding(ManeuverFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent and throws only when a view exists
    // with an incompatible type. The quoted description is used in that error message.
    target.maneuverDistance = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.maneuver_distance, "field 'maneuverDistance'", TextView.class);
    target.maneuverIcon = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.maneuver_icon, "field 'maneuverIcon'", ImageView.class);
    target.maneuverTurnNumber = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.maneuver_turn_number, "field 'maneuverTurnNumber'", TextView.class);
    target.signpostText = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.signpost_text, "field 'signpostText'", TextView.class);
    target.signpostTextWithSpaces = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.signpost_text_with_spaces, "field 'signpostTextWithSpaces'", TextView.class);
    target.signpostShieldContainer = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.signpost_shield_container, "field 'signpostShieldContainer'", ViewGroup.class);
    target.exitNumberContainer = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.maneuver_exit_number_container, "field 'exitNumberContainer'", ViewGroup.class);
    target.exitLeftIcon = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.maneuver_exit_left_icon, "field 'exitLeftIcon'", ImageView.class);
    target.exitRightIcon = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.maneuver_exit_right_icon, "field 'exitRightIcon'", ImageView.class);
    target.exitNumberText = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.maneuver_exit_number_text, "field 'exitNumberText'", TextView.class);
  }

  @Override
  public void unbind() {
    ManeuverFragment target = this.target;
    // A second unbind call throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment's null checks treat the views as gone after the view
    // is destroyed.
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
