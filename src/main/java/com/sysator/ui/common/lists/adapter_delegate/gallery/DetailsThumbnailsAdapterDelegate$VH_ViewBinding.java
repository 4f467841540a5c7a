/*
 * Wires the five view fields of DetailsThumbnailsAdapterDelegate.VH to their views inside a row
 * and sets them back to null on unbind. Each lookup runs under the given source view and fails at
 * once if the ID is missing or the view has the wrong type.
 */
package com.sysator.ui.common.lists.adapter_delegate.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;

public class DetailsThumbnailsAdapterDelegate$VH_ViewBinding implements Unbinder {
    private DetailsThumbnailsAdapterDelegate.VH target;

    public DetailsThumbnailsAdapterDelegate$VH_ViewBinding(DetailsThumbnailsAdapterDelegate.VH target, View source) {
        this.target = target;

        // The icon ID comes from a different R class than the other four, so the row layout must
        // hold a view with that exact resource ID.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.title_text, "field 'title'", TextView.class);
        target.other = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.other_text, "field 'other'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.content_container, "field 'content'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.row_header, "field 'header'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DetailsThumbnailsAdapterDelegate.VH target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.other = null;
        target.content = null;
        target.header = null;
    }
}
