/*
 * Binds the icon view of AutomotiveFloatingSquaredButton and clears it on unbind. The lookup is
 * required and typed, so the layout must hold an AppCompatImageView under this id. A second unbind
 * throws.
 */
package com.sysator.automotive.ui.common.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;

public class AutomotiveFloatingSquaredButton_ViewBinding implements Unbinder {
    private AutomotiveFloatingSquaredButton target;

    public AutomotiveFloatingSquaredButton_ViewBinding(AutomotiveFloatingSquaredButton target2, View source) {
        this.target = target2;
        // R here is the library class, so the id is that library's icon id.
        target2.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", AppCompatImageView.class);
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
        AutomotiveFloatingSquaredButton target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.iconView = null;
            return;
        }
        // Thrown when unbind is repeated after the target was cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
