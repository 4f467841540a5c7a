/*
 * ButterKnife binding for FloatingSquaredButton. The constructor requires the icon view as an
 * AppCompatImageView and assigns it to the target; unbind clears it.
 */
package com.sysator.ui.common.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;

public class FloatingSquaredButton_ViewBinding implements Unbinder {
    private FloatingSquaredButton target;

    public FloatingSquaredButton_ViewBinding(FloatingSquaredButton target, View source) {
        this.target = target;

        target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        FloatingSquaredButton target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconView = null;
    }
}
