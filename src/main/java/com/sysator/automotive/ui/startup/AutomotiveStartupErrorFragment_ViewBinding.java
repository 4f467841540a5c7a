/*
 * Connects the error fragment's fields to views in its inflated layout, wires the retry button's
 * clicks to onRetryClicked, and undoes all of it in unbind. The constructor fails if a required
 * view is missing or has the wrong type, and the description strings name the field in that error.
 * The button view is kept in its own field so its listener can be cleared later.
 */
package com.sysator.automotive.ui.startup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public final class AutomotiveStartupErrorFragment_ViewBinding implements Unbinder {
    private AutomotiveStartupErrorFragment target;

    private View buttonView;

    public AutomotiveStartupErrorFragment_ViewBinding(final AutomotiveStartupErrorFragment target, final View source) {

        this.target = target;

        View buttonView = Utils.findRequiredView(source, R.id.ase_button, "field 'button' and method 'onRetryClicked'");
        target.button = Utils.castView(buttonView, R.id.ase_button, "field 'button'", Button.class);
        this.buttonView = buttonView;
        // The debouncing listener drops clicks that arrive too close together, adding to the
        // fragment's own retrying guard.
        buttonView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onRetryClicked();
            }
        });

        target.waitingButton = Utils.findRequiredView(source, R.id.ase_loading_map, "field 'waitingButton'");
        target.noConnectionImage = Utils.findRequiredViewAsType(source, R.id.ase_no_connection_image, "field 'noConnectionImage'", ImageView.class);
    }

    @Override
    public final void unbind() {
        final AutomotiveStartupErrorFragment target = this.target;
        // A second call to unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;
        target.waitingButton = null;
        target.noConnectionImage = null;

        // Removing the listener stops the detached view from calling back into a fragment whose
        // bindings are gone.
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
