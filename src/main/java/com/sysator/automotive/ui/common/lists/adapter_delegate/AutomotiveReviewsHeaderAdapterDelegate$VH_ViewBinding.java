/*
 * Connects the reviews header row's icon, title, other text and header container to views by id,
 * and clears them on unbind. In this file the imported R is com.batch.android.R, which supplies
 * only the icon id; the other three ids are fully qualified with the app's R. All lookups are
 * required, and unbind may run only once.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;

public class AutomotiveReviewsHeaderAdapterDelegate$VH_ViewBinding implements Unbinder {
    private AutomotiveReviewsHeaderAdapterDelegate.VH target;

    public AutomotiveReviewsHeaderAdapterDelegate$VH_ViewBinding(AutomotiveReviewsHeaderAdapterDelegate.VH target, View source) {
        this.target = target;
        // R here is com.batch.android.R, the same class VH's annotation uses for the icon.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.title_text, "field 'title'", TextView.class);
        target.other = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.other_text, "field 'other'", TextView.class);
        // The header must be a LinearLayout, because that is the type VH declares for it.
        target.header = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.row_header, "field 'header'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AutomotiveReviewsHeaderAdapterDelegate.VH target = this.target;
        // A null target means unbind was already called.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.icon = null;
            target.title = null;
            target.other = null;
            target.header = null;
        }
    }
}
