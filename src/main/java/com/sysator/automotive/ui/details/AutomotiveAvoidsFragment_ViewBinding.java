/*
 * ButterKnife binding for AutomotiveAvoidsFragment: it finds the three switches and the button
 * container in the inflated view and assigns them to the fragment's fields, on top of what the
 * base dialog binding sets up, and clears them again on unbind.
 */
package com.sysator.automotive.ui.details;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog_ViewBinding;

public class AutomotiveAvoidsFragment_ViewBinding extends AutomotiveAbstractDialog_ViewBinding {
    private AutomotiveAvoidsFragment target;

    public AutomotiveAvoidsFragment_ViewBinding(AutomotiveAvoidsFragment target, View source) {
        // The base dialog binding runs first, so its views are in place before these are assigned.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the given
        // type.
        target.switchAvoidTolls = Utils.findRequiredViewAsType(source, R.id.switch_avoid_tolls, "field 'switchAvoidTolls'", SwitchCompat.class);
        target.switchAvoidHighways = Utils.findRequiredViewAsType(source, R.id.switch_avoid_highways, "field 'switchAvoidHighways'", SwitchCompat.class);
        target.switchAvoidFerry = Utils.findRequiredViewAsType(source, R.id.switch_avoid_ferry, "field 'switchAvoidFerry'", SwitchCompat.class);
        target.containerForOptions = Utils.findRequiredViewAsType(source, R.id.dialog_container_for_buttons, "field 'containerForOptions'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AutomotiveAvoidsFragment target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchAvoidTolls = null;
        target.switchAvoidHighways = null;
        target.switchAvoidFerry = null;
        target.containerForOptions = null;

        // This class's fields are cleared before the base binding releases its own.
        super.unbind();
    }
}
