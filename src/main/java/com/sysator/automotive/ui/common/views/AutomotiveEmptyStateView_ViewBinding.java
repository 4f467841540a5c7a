/*
 * Binds the image and the two text views of AutomotiveEmptyStateView, and clears them on unbind.
 * Each lookup is required and typed, so a layout lacking any of these ids, or holding another view
 * class under one, fails when binding. Unbind may be called only once; a second call throws.
 */
package com.sysator.automotive.ui.common.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveEmptyStateView_ViewBinding implements Unbinder {
    private AutomotiveEmptyStateView target;

    public AutomotiveEmptyStateView_ViewBinding(AutomotiveEmptyStateView target2, View source) {
        this.target = target2;
        target2.emptyStateImage = Utils.findRequiredViewAsType(source, R.id.empty_state_image, "field 'emptyStateImage'", ImageView.class);
        target2.emptyStatePrimaryTextView = Utils.findRequiredViewAsType(source, R.id.empty_state_primary_text, "field 'emptyStatePrimaryTextView'", TextView.class);
        target2.emptyStateSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.empty_state_secondary_text, "field 'emptyStateSecondaryTextView'", TextView.class);
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
        AutomotiveEmptyStateView target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.emptyStateImage = null;
            target2.emptyStatePrimaryTextView = null;
            target2.emptyStateSecondaryTextView = null;
            return;
        }
        // Reached when unbind is called again after the target was set to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
