/*
 * Binds the five views of a thumbnails row into its view holder, and clears them on unbind. Every
 * lookup is required and typed, so a layout without one of these ids, or with a view of another
 * class, fails when the binding is built. Unbinding is allowed once; a second call throws.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;

public class AutomotiveThumbnailsAdapterDelegate$VH_ViewBinding implements Unbinder {
    private AutomotiveThumbnailsAdapterDelegate.VH target;

    public AutomotiveThumbnailsAdapterDelegate$VH_ViewBinding(AutomotiveThumbnailsAdapterDelegate.VH target2, View source) {
        this.target = target2;
        // Here the imported R is the library one, so only the icon id uses it. The other ids are
        // written out with the app's R class.
        target2.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target2.title = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.title_text, "field 'title'", TextView.class);
        target2.other = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.other_text, "field 'other'", TextView.class);
        target2.content = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.content_container, "field 'content'", RecyclerView.class);
        target2.header = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.row_header, "field 'header'", LinearLayout.class);
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
        AutomotiveThumbnailsAdapterDelegate.VH target2 = this.target;
        if (target2 != null) {
            // Nulls each field so the holder stops referencing views from the layout it was bound
            // to.
            this.target = null;
            target2.icon = null;
            target2.title = null;
            target2.other = null;
            target2.content = null;
            target2.header = null;
            return;
        }
        // A second unbind throws because the target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
