/*
 * Binds the compass pointer view into AutomotiveCompassButton and clears it on unbind. The lookup
 * is required, so a layout without the pointer id fails when binding. A second unbind throws.
 */
package com.sysator.automotive.ui.common.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveCompassButton_ViewBinding implements Unbinder {
    private AutomotiveCompassButton target;

    public AutomotiveCompassButton_ViewBinding(AutomotiveCompassButton target2, View source) {
        this.target = target2;
        // An untyped required lookup, so any View subclass with this id is accepted.
        target2.directionPointer = Utils.findRequiredView(source, R.id.direction_pointer, "field 'directionPointer'");
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
        AutomotiveCompassButton target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.directionPointer = null;
            return;
        }
        // Thrown when unbind runs after the target has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
