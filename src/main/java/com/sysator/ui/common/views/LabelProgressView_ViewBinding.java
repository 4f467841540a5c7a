/*
 * ButterKnife binding for LabelProgressView. The constructor requires both label text views and
 * the progress bar, checking each one's type. unbind drops the target and then nulls all three
 * fields.
 */
package com.sysator.ui.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class LabelProgressView_ViewBinding implements Unbinder {
    private LabelProgressView target;

    public LabelProgressView_ViewBinding(LabelProgressView target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails immediately, with the field name in the message.
        target.leftLabelText = Utils.findRequiredViewAsType(source, R.id.left_label_text, "field 'leftLabelText'", TextView.class);
        target.rightLabelText = Utils.findRequiredViewAsType(source, R.id.right_label_text, "field 'rightLabelText'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", RoundedProgressView.class);
    }

    @Override
    public void unbind() {
        LabelProgressView target = this.target;
        // Calling unbind twice throws IllegalStateException, because the target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftLabelText = null;
        target.rightLabelText = null;
        target.progressBar = null;
    }
}
