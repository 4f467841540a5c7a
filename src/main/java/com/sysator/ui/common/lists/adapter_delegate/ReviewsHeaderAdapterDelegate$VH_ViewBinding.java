/*
 * Fills a reviews header holder's icon, title, second label and row container fields from the
 * inflated row, and nulls them again on unbind. bindViewHolder reads all four fields, so the
 * binding has to be made before any bind. unbind clears its own target first, so a second call
 * throws.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;

public class ReviewsHeaderAdapterDelegate$VH_ViewBinding implements Unbinder {
    private ReviewsHeaderAdapterDelegate.VH target;

    public ReviewsHeaderAdapterDelegate$VH_ViewBinding(ReviewsHeaderAdapterDelegate.VH target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.title_text, "field 'title'", TextView.class);
        target.other = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.other_text, "field 'other'", TextView.class);
        // header is the container that receives the header's click listener. A missing id or a
        // view of another type makes the lookup throw.
        target.header = Utils.findRequiredViewAsType(source, com.kartatech.kartaauto.acr.R.id.row_header, "field 'header'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ReviewsHeaderAdapterDelegate.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.other = null;
        target.header = null;
    }
}
