/*
 * Binds the three views of a single-line icon row into its view holder, and clears them again on
 * unbind. Each lookup is required and typed, so a missing id or a view of the wrong class fails
 * when the binding is built, not later when the row is drawn.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveSingleLineIconAdapterDelegate$VH_ViewBinding implements Unbinder {
    private AutomotiveSingleLineIconAdapterDelegate.VH target;

    public AutomotiveSingleLineIconAdapterDelegate$VH_ViewBinding(AutomotiveSingleLineIconAdapterDelegate.VH target2, View source) {
        this.target = target2;
        target2.dialogRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'dialogRoot'", ViewGroup.class);
        // The icon id comes from the library's R class, while the root and title ids come from the
        // app's R class.
        target2.icon = Utils.findRequiredViewAsType(source, com.batch.android.R.id.icon, "field 'icon'", ImageView.class);
        target2.text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'text'", TextView.class);
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
        AutomotiveSingleLineIconAdapterDelegate.VH target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.dialogRoot = null;
            target2.icon = null;
            target2.text = null;
            return;
        }
        // Reached on a second unbind, because the first one set the target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
