/*
 * Connects each view field of the maneuver row holder to the view with the matching id in the
 * inflated row, and clears those fields on unbind. The constructor fills all nine fields at once.
 * Each lookup throws if the id is missing or the view has the wrong type, so the row layout must
 * contain every listed id. unbind nulls the same fields and the stored target, which makes a
 * second call fail rather than do nothing.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveManeuverAdapterDelegate$VH_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here is how a finished binding is
     * recognised.
     */
    private AutomotiveManeuverAdapterDelegate.VH target;

    public AutomotiveManeuverAdapterDelegate$VH_ViewBinding(AutomotiveManeuverAdapterDelegate.VH target, View source) {
        this.target = target;
        // The quoted description only appears in the exception message when the lookup fails.
        target.layout = Utils.findRequiredViewAsType(source, R.id.maneuver_row_btn, "field 'layout'", ViewGroup.class);
        target.maneuverIcon = Utils.findRequiredViewAsType(source, R.id.maneuver_icon, "field 'maneuverIcon'", ImageView.class);
        target.firstTextLine = Utils.findRequiredViewAsType(source, R.id.maneuver_first_line, "field 'firstTextLine'", TextView.class);
        target.secondTextLine = Utils.findRequiredViewAsType(source, R.id.maneuver_second_line, "field 'secondTextLine'", TextView.class);
        target.maneuverInfo = Utils.findRequiredViewAsType(source, R.id.maneuver_info, "field 'maneuverInfo'", ViewGroup.class);
        target.maneuverTrafficText = Utils.findRequiredViewAsType(source, R.id.maneuver_traffic_text, "field 'maneuverTrafficText'", TextView.class);
        target.maneuverTollText = Utils.findRequiredViewAsType(source, R.id.maneuver_toll_text, "field 'maneuverTollText'", TextView.class);
        target.maneuverTurnNumber = Utils.findRequiredViewAsType(source, R.id.maneuver_turn_number, "field 'maneuverTurnNumber'", TextView.class);
        target.maneuverGoToIcon = Utils.findRequiredViewAsType(source, R.id.maneuver_go_to_icon, "field 'maneuverGoToIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        AutomotiveManeuverAdapterDelegate.VH target = this.target;
        // A second unbind finds the target already null and throws instead of silently returning.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The stored reference is dropped before the fields are cleared, so the guard above
            // catches any later call.
            this.target = null;
            target.layout = null;
            target.maneuverIcon = null;
            target.firstTextLine = null;
            target.secondTextLine = null;
            target.maneuverInfo = null;
            target.maneuverTrafficText = null;
            target.maneuverTollText = null;
            target.maneuverTurnNumber = null;
            target.maneuverGoToIcon = null;
        }
    }
}
