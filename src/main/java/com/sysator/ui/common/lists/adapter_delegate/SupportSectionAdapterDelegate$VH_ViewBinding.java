/*
 * Finds a support section row's root and title views by id, stores them in the holder, and clears
 * both fields and its own target on unbind, after which a repeated unbind throws. A missing id, or
 * a title view that is not a TextView, makes the constructor throw.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class SupportSectionAdapterDelegate$VH_ViewBinding implements Unbinder {
    private SupportSectionAdapterDelegate.VH target;

    public SupportSectionAdapterDelegate$VH_ViewBinding(SupportSectionAdapterDelegate.VH target, View source) {
        this.target = target;

        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        SupportSectionAdapterDelegate.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.title = null;
    }
}
