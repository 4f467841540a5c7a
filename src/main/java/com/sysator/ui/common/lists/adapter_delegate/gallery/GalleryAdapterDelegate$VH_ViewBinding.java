/*
 * Wires GalleryAdapterDelegate.VH's recyclerView field to the thumbnails RecyclerView in the row,
 * failing at once if the ID is missing or not a RecyclerView, and clears it on unbind.
 */
package com.sysator.ui.common.lists.adapter_delegate.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class GalleryAdapterDelegate$VH_ViewBinding implements Unbinder {
    private GalleryAdapterDelegate.VH target;

    public GalleryAdapterDelegate$VH_ViewBinding(GalleryAdapterDelegate.VH target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gallery_thumbnails_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GalleryAdapterDelegate.VH target = this.target;
        // Unbind works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
