/*
 * Wires the btnDismiss view's clicks to WdwDialogFragment.dismissClicked through a debounced
 * listener; no fields are assigned on the target. Unbind removes the listener and drops the
 * references.
 */
package com.sysator.ui.wdw;

import android.view.View;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;

public final class WdwDialogFragment_ViewBinding implements Unbinder {
    private WdwDialogFragment target;

    private View dismissButtonView;

    public WdwDialogFragment_ViewBinding(WdwDialogFragment target, View source) {
        this.target = target;

        View view;
        // Fails if the source view has no btnDismiss view.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btnDismiss, "method 'dismissClicked'");
        dismissButtonView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                // This uses the constructor parameter the listener captured, not the field, so
                // clearing the field does not stop calls; only removing the listener does.
                target.dismissClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        // A second unbind call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        dismissButtonView.setOnClickListener(null);
        dismissButtonView = null;
    }
}
