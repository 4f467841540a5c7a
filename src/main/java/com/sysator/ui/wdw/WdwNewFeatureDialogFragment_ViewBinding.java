/*
 * Binds the message TextView of WdwNewFeatureDialogFragment on top of the parent dialog bindings,
 * and releases it again before the parent's.
 */
package com.sysator.ui.wdw;

import android.view.View;
import android.widget.TextView;

import com.batch.android.R;
import com.sysator.ui.common.fragments.NDialogFragment_ViewBinding;

public final class WdwNewFeatureDialogFragment_ViewBinding extends NDialogFragment_ViewBinding {
    private WdwNewFeatureDialogFragment target;

    public WdwNewFeatureDialogFragment_ViewBinding(WdwNewFeatureDialogFragment target, View source) {
        super(target, source);
        this.target = target;
        // Fails at once if the view is missing or is not a TextView.
        target.message = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    }

    @Override
    public final void unbind() {
        WdwNewFeatureDialogFragment target = this.target;
        // The target reference acts as the bound flag, so a second unbind call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.message = null;
        super.unbind();
    }
}
