/*
 * Butter Knife binding for OnboardSlide4 that assigns its single text view and clears it on
 * unbind. The id is taken from the com.batch.android.R class imported here.
 */
package com.sysator.ui.onboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;

public class OnboardSlide4_ViewBinding implements Unbinder {
    private OnboardSlide4 target;

    public OnboardSlide4_ViewBinding(OnboardSlide4 target, View source) {
        this.target = target;

        // A missing view makes findRequiredView throw, with 'text' named in the message.
        target.text = Utils.findRequiredView(source, R.id.text, "field 'text'");
    }

    @Override
    public void unbind() {
        OnboardSlide4 target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
    }
}
