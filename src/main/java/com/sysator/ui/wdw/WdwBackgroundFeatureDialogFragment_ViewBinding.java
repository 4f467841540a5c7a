/*
 * Binds the message TextView of WdwBackgroundFeatureDialogFragment on top of the bindings made by
 * NDialogFragment_ViewBinding, and releases it in reverse order.
 */
package com.sysator.ui.wdw;

import android.view.View;
import android.widget.TextView;

import com.batch.android.R;
import com.sysator.ui.common.fragments.NDialogFragment_ViewBinding;

public final class WdwBackgroundFeatureDialogFragment_ViewBinding extends NDialogFragment_ViewBinding {
    private WdwBackgroundFeatureDialogFragment target;

    public WdwBackgroundFeatureDialogFragment_ViewBinding(WdwBackgroundFeatureDialogFragment target, View source) {
        super(target, source);
        this.target = target;
        // Fails at once if the source view has no view with this id, or if that view is not a
        // TextView.
        target.message = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    }

    @Override
    public final void unbind() {
        WdwBackgroundFeatureDialogFragment target = this.target;
        // The target reference doubles as the bound flag, so a second unbind call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.message = null;
        // The parent's bindings are released after this class has cleared its own field.
        super.unbind();
    }
}
