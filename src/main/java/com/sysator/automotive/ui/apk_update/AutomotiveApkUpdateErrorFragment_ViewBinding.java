/*
 * Connects the error fragment to its layout. The constructor fills the message and illustration
 * fields and attaches click listeners that call onCancelClicked and onRetryClicked. unbind undoes
 * all of this and may be called only once.
 */
package com.sysator.automotive.ui.apk_update;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public final class AutomotiveApkUpdateErrorFragment_ViewBinding implements Unbinder {
    private AutomotiveApkUpdateErrorFragment target;
    /**
     * The button views are kept only so that unbind can detach their listeners.
     */
    private View cancelButtonView;
    private View retryButtonView;

    public AutomotiveApkUpdateErrorFragment_ViewBinding(final AutomotiveApkUpdateErrorFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so a layout change fails here rather than later.
        target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMsg'", TextView.class);
        target.illustration = Utils.findRequiredViewAsType(source, R.id.illustration, "field 'illustration'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
        cancelButtonView = view;
        // A debouncing listener filters out rapid repeated taps, so one burst of taps starts at
        // most one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onCancelClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClicked'");
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onRetryClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        AutomotiveApkUpdateErrorFragment viewFragment = this.target;
        // A null target marks the bindings as already cleared, so a second unbind throws instead
        // of clearing twice.
        if (viewFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewFragment.errorMsg = null;
            viewFragment.illustration = null;
            this.cancelButtonView.setOnClickListener(null);
            this.cancelButtonView = null;
            this.retryButtonView.setOnClickListener(null);
            this.retryButtonView = null;
        }
    }
}
