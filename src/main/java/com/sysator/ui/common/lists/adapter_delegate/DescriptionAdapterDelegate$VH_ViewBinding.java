/*
 * Looks up the views of a DescriptionAdapterDelegate.VH row by id and stores them in the holder's
 * six fields: icon, title, toggle label, two description views and header. The constructor fills
 * every field at once and fails if a required view is missing or has another type. unbind works
 * only once, since a second call finds the stored target already null and throws.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;
import com.sysator.ui.common.lists.views.EllipsizeTextView;

public class DescriptionAdapterDelegate$VH_ViewBinding implements Unbinder {
    private DescriptionAdapterDelegate.VH target;

    /**
     * Binding happens in the constructor, so the holder's fields are ready as soon as this object
     * exists. The quoted field name passed with each id only appears in the error raised when that
     * lookup fails.
     */
    public DescriptionAdapterDelegate$VH_ViewBinding(DescriptionAdapterDelegate.VH target, View view) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(view, com.kartatech.kartaauto.acr.R.id.title_text, "field 'title'", TextView.class);
        target.other = Utils.findRequiredViewAsType(view, com.kartatech.kartaauto.acr.R.id.other_text, "field 'other'", TextView.class);
        target.descriptionCollapsed = Utils.findRequiredViewAsType(view, com.kartatech.kartaauto.acr.R.id.description_collapsed, "field 'descriptionCollapsed'", EllipsizeTextView.class);
        target.descriptionExpanded = Utils.findRequiredViewAsType(view, com.kartatech.kartaauto.acr.R.id.description_expanded, "field 'descriptionExpanded'", TextView.class);
        target.header = Utils.findRequiredViewAsType(view, com.kartatech.kartaauto.acr.R.id.row_header, "field 'header'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying the target to a local and nulling the field before clearing the views makes any
        // repeat call hit the null check and throw, rather than clear the views a second time.
        DescriptionAdapterDelegate.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.other = null;
        target.descriptionCollapsed = null;
        target.descriptionExpanded = null;
        target.header = null;
    }
}
