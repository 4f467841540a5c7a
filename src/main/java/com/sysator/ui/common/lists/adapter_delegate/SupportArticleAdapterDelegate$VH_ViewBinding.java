/*
 * Stores a support article row's root, title and subtitle views, found by id in the inflated row,
 * into the holder, and nulls them on unbind. A lookup throws when its id is missing or the view
 * has another type, and a second unbind throws because the target is cleared on the first call.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class SupportArticleAdapterDelegate$VH_ViewBinding implements Unbinder {
    private SupportArticleAdapterDelegate.VH target;

    public SupportArticleAdapterDelegate$VH_ViewBinding(SupportArticleAdapterDelegate.VH target, View source) {
        this.target = target;

        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SupportArticleAdapterDelegate.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.title = null;
        target.subtitle = null;
    }
}
