/*
 * Connects the nine view fields of ManeuverAdapterDelegate.VH to views in a maneuver row and later
 * clears them. The constructor looks up each view by id under the source view, checks it against
 * the expected class, and keeps the holder as its target. unbind sets every field and the target
 * back to null, so each binding can be released only once.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

/** @noinspection ALL*/
public class ManeuverAdapterDelegate$VH_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this binding fills. It is null after unbind has run, and that is how
     * a second unbind is detected.
     */
    private ManeuverAdapterDelegate.VH target;

    public ManeuverAdapterDelegate$VH_ViewBinding(ManeuverAdapterDelegate.VH target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws an exception naming the field when the id is absent
        // under source or the view has another class. A layout missing any of these nine ids
        // therefore cannot be bound.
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
        ManeuverAdapterDelegate.VH oldTarget = this.target;

        // A repeated call finds the target already null and throws IllegalStateException instead
        // of passing silently.
        if (oldTarget == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clearing each reference means the holder no longer points at the row's views once the
        // binding is released.
        oldTarget.layout = null;
        oldTarget.maneuverIcon = null;
        oldTarget.firstTextLine = null;
        oldTarget.secondTextLine = null;
        oldTarget.maneuverInfo = null;
        oldTarget.maneuverTrafficText = null;
        oldTarget.maneuverTollText = null;
        oldTarget.maneuverTurnNumber = null;
        oldTarget.maneuverGoToIcon = null;
    }
}
