/*
 * Finds the single image view of an ImageAdapterDelegate.VH by id and stores it in the holder,
 * failing if it is missing or is not an ImageView. unbind clears the field and throws if it is
 * called a second time.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;

public class ImageAdapterDelegate$VH_ViewBinding implements Unbinder {
    private ImageAdapterDelegate.VH target;

    public ImageAdapterDelegate$VH_ViewBinding(ImageAdapterDelegate.VH target, View view) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageAdapterDelegate.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
    }
}
