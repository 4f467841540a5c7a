/*
 * Binds the five view fields of ResultAdapterDelegate.VH under the source view and clears them
 * again in unbind. root is looked up as a plain View, while icon, title, subtitle and rightText
 * are checked against their classes. The icon id comes from another package's R class, the same
 * one named in the @BindView on VH.icon.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

/** @noinspection ALL*/
public class ResultAdapterDelegate$VH_ViewBinding implements Unbinder {
    private ResultAdapterDelegate.VH target;

    public ResultAdapterDelegate$VH_ViewBinding(ResultAdapterDelegate.VH target, View source) {
        this.target = target;

        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.icon = Utils.findRequiredViewAsType(source, com.batch.android.R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitle'", TextView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    }

    @Override
    public void unbind() {
        ResultAdapterDelegate.VH oldTarget = this.target;

        // The target also serves as the bound flag: null means unbind has already run, so a second
        // call throws.
        if (oldTarget == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        oldTarget.root = null;
        oldTarget.icon = null;
        oldTarget.title = null;
        oldTarget.subtitle = null;
        oldTarget.rightText = null;
    }
}
