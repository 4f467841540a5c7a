/*
 * Binds the spinner, the two text lines and the text container of AutomotiveLoadingStateView, and
 * clears them on unbind. Every lookup is required, and all but the container are typed, so a
 * layout missing any id fails when binding. A second unbind throws.
 */
package com.sysator.automotive.ui.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.NSpinner;

public class AutomotiveLoadingStateView_ViewBinding implements Unbinder {
    private AutomotiveLoadingStateView target;

    public AutomotiveLoadingStateView_ViewBinding(AutomotiveLoadingStateView target2, View source) {
        this.target = target2;
        target2.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", NSpinner.class);
        target2.emptyStatePrimaryTextView = Utils.findRequiredViewAsType(source, R.id.empty_state_primary_text, "field 'emptyStatePrimaryTextView'", TextView.class);
        target2.emptyStateSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.empty_state_secondary_text, "field 'emptyStateSecondaryTextView'", TextView.class);
        // An untyped required lookup, so any View subclass with this id is accepted.
        target2.textContainer = Utils.findRequiredView(source, R.id.text_container, "field 'textContainer'");
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
        AutomotiveLoadingStateView target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.spinner = null;
            target2.emptyStatePrimaryTextView = null;
            target2.emptyStateSecondaryTextView = null;
            target2.textContainer = null;
            return;
        }
        // Reached when unbind is called after the target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
