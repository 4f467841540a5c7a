/*
 * Looks up the views of a DiscoverAdapterDelegate.VH row by id and stores them in the holder's
 * eight fields: icon, title, toggle label, results container, header and three result slots. The
 * constructor binds them all at once and fails on a missing view or one of another type. unbind
 * nulls the stored target before clearing each field, so it works once and throws on any later
 * call.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;
import com.sysator.ui.common.lists.views.DiscoverResultItem;

public class DiscoverAdapterDelegate$VH_ViewBinding implements Unbinder {
    private DiscoverAdapterDelegate.VH target;

    /**
     * The quoted field name passed with each id only appears in the exception raised when that
     * view cannot be found or cast.
     */
    public DiscoverAdapterDelegate$VH_ViewBinding(DiscoverAdapterDelegate.VH target, View view) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(view, com.kartatech.kartaauto.acr.R.id.title_text, "field 'title'", TextView.class);
        target.other = Utils.findRequiredViewAsType(view, com.kartatech.kartaauto.acr.R.id.other_text, "field 'other'", TextView.class);
        target.content = Utils.findRequiredViewAsType(view, com.kartatech.kartaauto.acr.R.id.results_layout, "field 'content'", LinearLayout.class);
        target.header = Utils.findRequiredViewAsType(view, com.kartatech.kartaauto.acr.R.id.row_header, "field 'header'", LinearLayout.class);
        // The three result slots are DiscoverResultItem views, which the delegate shows, hides and
        // fills by list index 0, 1 and 2.
        target.result1 = Utils.findRequiredViewAsType(view, com.kartatech.kartaauto.acr.R.id.discover_result1, "field 'result1'", DiscoverResultItem.class);
        target.result2 = Utils.findRequiredViewAsType(view, com.kartatech.kartaauto.acr.R.id.discover_result2, "field 'result2'", DiscoverResultItem.class);
        target.result3 = Utils.findRequiredViewAsType(view, com.kartatech.kartaauto.acr.R.id.discover_result3, "field 'result3'", DiscoverResultItem.class);
    }

    @Override
    public void unbind() {
        // After this call every view field of the holder is null, so binding data to the same
        // holder again would throw a NullPointerException.
        DiscoverAdapterDelegate.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.other = null;
        target.content = null;
        target.header = null;
        target.result1 = null;
        target.result2 = null;
        target.result3 = null;
    }
}
