/*
 * Connects the search result row holder's root, icon, title, subtitle and right-hand text to views
 * by id, and clears them on unbind. All five lookups are required, so each id must exist in the
 * row layout. unbind works once; a second call throws.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveResultAdapterDelegate$VH_ViewBinding implements Unbinder {
    private AutomotiveResultAdapterDelegate.VH target;

    public AutomotiveResultAdapterDelegate$VH_ViewBinding(AutomotiveResultAdapterDelegate.VH target, View source) {
        this.target = target;
        // root is found as a plain View because the delegate only sets its background.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        // The icon id comes from the com.batch.android R class, not the app's own R, matching the
        // annotation on VH.
        target.icon = Utils.findRequiredViewAsType(source, com.batch.android.R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitle'", TextView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    }

    @Override
    public void unbind() {
        AutomotiveResultAdapterDelegate.VH target = this.target;
        // A null target means the bindings were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.root = null;
            target.icon = null;
            target.title = null;
            target.subtitle = null;
            target.rightText = null;
        }
    }
}
