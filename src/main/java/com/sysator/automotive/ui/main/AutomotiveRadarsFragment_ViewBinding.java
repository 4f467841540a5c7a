/*
 * Looks up the radars views inside a given root view and stores them on an
 * AutomotiveRadarsFragment's fields, then clears those same fields when unbind is called.
 */
package com.sysator.automotive.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveRadarsFragment_ViewBinding implements Unbinder {

    private AutomotiveRadarsFragment target;

    public AutomotiveRadarsFragment_ViewBinding(AutomotiveRadarsFragment target, View view) {
        this.target = target;

        // If an id is missing from the layout, ButterKnife raises an error that quotes the field
        // description given here.
        target.radarsContainer = Utils.findRequiredView(view, R.id.radars_container, "field 'radarsContainer'");
        target.radarsDistanceText = Utils.findRequiredViewAsType(view, R.id.radars_distance, "field 'radarsDistanceText'", TextView.class);
        target.radarsVelocityText = Utils.findRequiredViewAsType(view, R.id.radars_velocity, "field 'radarsVelocityText'", TextView.class);
        target.radarsImageStart = Utils.findRequiredView(view, R.id.radars_image_start, "field 'radarsImageStart'");
        target.radarsImageEnd = Utils.findRequiredView(view, R.id.radars_image_end, "field 'radarsImageEnd'");
    }

    @Override
    public void unbind() {
        AutomotiveRadarsFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields means a second unbind call hits the exception
        // above instead of running again.
        this.target = null;

        target.radarsContainer = null;
        target.radarsDistanceText = null;
        target.radarsVelocityText = null;
        target.radarsImageStart = null;
        target.radarsImageEnd = null;
    }
}
