/*
 * Finds the confirm button in the dialog view and routes its clicks to onConfirm through a
 * DebouncingOnClickListener, which ignores clicks that follow each other too quickly. unbind
 * removes that listener and drops the button reference before the parent unbinds. A second unbind
 * throws IllegalStateException.
 */
package com.sysator.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.NDialogMessage_ViewBinding;

public class RestoreSettingsDialogFragment_ViewBinding extends NDialogMessage_ViewBinding {
    private RestoreSettingsDialogFragment target;

    private View confirmButton;

    public RestoreSettingsDialogFragment_ViewBinding(final RestoreSettingsDialogFragment target, View source) {
        super(target, source);
        this.target = target;

        // Required lookup: a layout without confirm_button fails here, and the error names the
        // bound method.
        View view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onConfirm'");
        this.confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.confirmButton.setOnClickListener(null);
        this.confirmButton = null;

        super.unbind();
    }
}
