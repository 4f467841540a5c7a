/*
 * Butter Knife binding for OnboardSlide2. It assigns the warning icon and text views from the
 * inflated layout, and unbind clears them; unbind may run only once.
 */
package com.sysator.ui.onboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class OnboardSlide2_ViewBinding implements Unbinder {
    private OnboardSlide2 target;

    public OnboardSlide2_ViewBinding(OnboardSlide2 target, View source) {
        this.target = target;

        // A missing id makes findRequiredView throw, naming the field in its message.
        target.warningIcon = Utils.findRequiredView(source, R.id.warning_icon, "field 'warningIcon'");
        target.text = Utils.findRequiredView(source, com.batch.android.R.id.text, "field 'text'");
    }

    @Override
    public void unbind() {
        OnboardSlide2 target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.warningIcon = null;
        target.text = null;
    }
}
