/*
 * ButterKnife binding for CompassButton. The constructor looks up the required direction pointer
 * in the source view and assigns it to the target; unbind clears it again.
 */
package com.sysator.ui.common.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class CompassButton_ViewBinding implements Unbinder {
    private CompassButton target;

    public CompassButton_ViewBinding(CompassButton target, View source) {
        this.target = target;

        target.directionPointer = Utils.findRequiredView(source, R.id.direction_pointer, "field 'directionPointer'");
    }

    @Override
    public void unbind() {
        CompassButton target = this.target;
        // A second unbind throws, because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.directionPointer = null;
    }
}
