/*
 * Binds a LocatorListHeaderAD.VH to its row by assigning the root, title and subtitle views found
 * by id, and clears them in unbind, which throws if called twice. root is looked up without a type
 * check because its field is a plain View.
 */
package com.sysator.ui.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class LocatorListHeaderAD$VH_ViewBinding implements Unbinder {
    private LocatorListHeaderAD.VH target;

    public LocatorListHeaderAD$VH_ViewBinding(LocatorListHeaderAD.VH target, View source) {
        this.target = target;

        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        final LocatorListHeaderAD.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.title = null;
        target.subtitle = null;
    }
}
