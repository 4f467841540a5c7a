/*
 * ButterKnife binding for EmptyStateView. The constructor resolves all eight @BindView fields in
 * the source view, checking the type of the image, both texts, the button and the spinner. unbind
 * drops the target and then nulls the same eight fields.
 */
package com.sysator.ui.common.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class EmptyStateView_ViewBinding implements Unbinder {
    private EmptyStateView target;

    public EmptyStateView_ViewBinding(EmptyStateView target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong type fails here, with
        // the field name in the message.
        target.emptyStateImage = Utils.findRequiredViewAsType(source, R.id.empty_state_image, "field 'emptyStateImage'", ImageView.class);
        target.emptyStatePrimaryTextView = Utils.findRequiredViewAsType(source, R.id.empty_state_primary_text, "field 'emptyStatePrimaryTextView'", TextView.class);
        target.emptyStateSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.empty_state_secondary_text, "field 'emptyStateSecondaryTextView'", TextView.class);
        target.solidColorView = Utils.findRequiredView(source, R.id.solid_color_view, "field 'solidColorView'");
        target.contentArea = Utils.findRequiredView(source, R.id.content_area, "field 'contentArea'");
        target.otherArea = Utils.findRequiredView(source, R.id.other_area, "field 'otherArea'");
        target.emptyStateButton = Utils.findRequiredViewAsType(source, R.id.empty_state_button, "field 'emptyStateButton'", Button.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.empty_state_spinner, "field 'spinner'", NSpinner.class);
    }

    @Override
    public void unbind() {
        EmptyStateView target = this.target;
        // Unbinding twice throws. The target is cleared first, so the binding keeps no reference
        // to it afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, EmptyStateView methods that touch them would throw, so
        // nothing may call into the view after unbind.
        target.emptyStateImage = null;
        target.emptyStatePrimaryTextView = null;
        target.emptyStateSecondaryTextView = null;
        target.solidColorView = null;
        target.contentArea = null;
        target.otherArea = null;
        target.emptyStateButton = null;
        target.spinner = null;
    }
}
