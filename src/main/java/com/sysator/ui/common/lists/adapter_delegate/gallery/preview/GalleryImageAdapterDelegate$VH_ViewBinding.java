/*
 * Wires the overlay, thumbnail, subtitle, action button and spinner fields of
 * GalleryImageAdapterDelegate.VH to their views in a cell and clears them on unbind. Every lookup
 * is required, so a layout lacking any of these IDs fails as soon as the holder is built; this
 * includes the layout used by ImagePreviewAdapterDelegate, whose holders are the same VH.
 */
package com.sysator.ui.common.lists.adapter_delegate.gallery.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.NSpinner;

public class GalleryImageAdapterDelegate$VH_ViewBinding implements Unbinder {
    private GalleryImageAdapterDelegate.VH target;

    public GalleryImageAdapterDelegate$VH_ViewBinding(GalleryImageAdapterDelegate.VH target, View source) {
        this.target = target;

        // The overlay is looked up as a plain View with no type check, since it is only used as a
        // tap target.
        target.thumbnailOverlay = Utils.findRequiredView(source, R.id.gallery_with_voice_thumbnail_overlay, "field 'thumbnailOverlay'");
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.gallery_with_voice_thumbnail, "field 'thumbnail'", ImageView.class);
        target.thumbnailSubtitle = Utils.findRequiredViewAsType(source, R.id.gallery_with_voice_subtitle, "field 'thumbnailSubtitle'", TextView.class);
        target.thumbnailActionBtn = Utils.findRequiredViewAsType(source, R.id.gallery_with_voice_action_btn, "field 'thumbnailActionBtn'", ImageView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.gallery_with_voice_playing_spinner, "field 'spinner'", NSpinner.class);
    }

    @Override
    public void unbind() {
        GalleryImageAdapterDelegate.VH target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumbnailOverlay = null;
        target.thumbnail = null;
        target.thumbnailSubtitle = null;
        target.thumbnailActionBtn = null;
        target.spinner = null;
    }
}
