/*
 * Binds the progress fragment's cancel button, progress bar and illustration. No listeners are
 * attached here, because the fragment sets the cancel listener itself in onViewCreated. unbind
 * only clears the three fields.
 */
package com.sysator.automotive.ui.apk_update;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.RoundedProgressView;

public final class AutomotiveApkUpdateProgressFragment_ViewBinding implements Unbinder {
    private AutomotiveApkUpdateProgressFragment target;

    public AutomotiveApkUpdateProgressFragment_ViewBinding(AutomotiveApkUpdateProgressFragment target, View source) {
        this.target = target;
        // findRequiredView checks only that the view exists; there is no type check, matching the
        // field's plain View type.
        target.cancelButton = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RoundedProgressView.class);
        target.illustration = Utils.findRequiredViewAsType(source, R.id.illustration, "field 'illustration'", ImageView.class);
    }

    @Override
    public final void unbind() {
        AutomotiveApkUpdateProgressFragment viewFragment = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (viewFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewFragment.cancelButton = null;
            viewFragment.progressBar = null;
            viewFragment.illustration = null;
        }
    }
}
