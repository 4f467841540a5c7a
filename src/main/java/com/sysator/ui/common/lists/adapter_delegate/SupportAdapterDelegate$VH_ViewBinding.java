/*
 * Connects a support row holder's root, icon and title fields to the views with those ids in the
 * inflated row, and nulls them on unbind. root is kept as a plain View because only its alpha and
 * click listener are used. A second unbind throws because the target is cleared first.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class SupportAdapterDelegate$VH_ViewBinding implements Unbinder {
    private SupportAdapterDelegate.VH target;

    public SupportAdapterDelegate$VH_ViewBinding(SupportAdapterDelegate.VH target, View source) {
        this.target = target;

        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.icon = Utils.findRequiredViewAsType(source, com.batch.android.R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        SupportAdapterDelegate.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.icon = null;
        target.title = null;
    }
}
