/*
 * Connects the category row holder's image, text and clickable container to their views by id, and
 * clears them again on unbind. Every lookup is required, so a missing id throws while the row is
 * being created. Calling unbind a second time throws.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotivePoiCategoryAdapterDelegate$VH_ViewBinding implements Unbinder {
    private AutomotivePoiCategoryAdapterDelegate.VH target;

    public AutomotivePoiCategoryAdapterDelegate$VH_ViewBinding(AutomotivePoiCategoryAdapterDelegate.VH target, View source) {
        this.target = target;
        target.image = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'image'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.category_text, "field 'text'", TextView.class);
        // Found as a plain View with no type check, because only a click listener is attached to
        // it.
        target.item = Utils.findRequiredView(source, R.id.category_item, "field 'item'");
    }

    @Override
    public void unbind() {
        AutomotivePoiCategoryAdapterDelegate.VH target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.image = null;
            target.text = null;
            target.item = null;
        }
    }
}
