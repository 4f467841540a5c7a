/*
 * Binds PoiCategoryAdapterDelegate.VH to its row. image and text are looked up with a class check,
 * while item is taken as a plain View and can be any view type. unbind sets all three fields and
 * the target to null.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

/** @noinspection ALL*/
public class PoiCategoryAdapterDelegate$VH_ViewBinding implements Unbinder {
    private PoiCategoryAdapterDelegate.VH target;

    public PoiCategoryAdapterDelegate$VH_ViewBinding(PoiCategoryAdapterDelegate.VH target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'image'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.category_text, "field 'text'", TextView.class);
        target.item = Utils.findRequiredView(source, R.id.category_item, "field 'item'");
    }

    @Override
    public void unbind() {
        PoiCategoryAdapterDelegate.VH oldTarget = this.target;

        // A cleared target marks a binding that is already finished, so a repeated unbind throws
        // IllegalStateException.
        if (oldTarget == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        oldTarget.image = null;
        oldTarget.text = null;
        oldTarget.item = null;
    }
}
