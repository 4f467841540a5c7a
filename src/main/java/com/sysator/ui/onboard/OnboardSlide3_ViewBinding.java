/*
 * Butter Knife binding for OnboardSlide3. It assigns the radar line and text views, and unbind
 * clears them; unbind may run only once.
 */
package com.sysator.ui.onboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class OnboardSlide3_ViewBinding implements Unbinder {
    private OnboardSlide3 target;

    public OnboardSlide3_ViewBinding(OnboardSlide3 target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks this id.
        target.radarLine = Utils.findRequiredView(source, R.id.radar_line, "field 'radarLine'");
        target.text = Utils.findRequiredView(source, com.batch.android.R.id.text, "field 'text'");
    }

    @Override
    public void unbind() {
        OnboardSlide3 target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radarLine = null;
        target.text = null;
    }
}
