/*
 * Binds the recycler view and empty-state view of a QuickRecentsFragment from the inflated view
 * tree, and nulls them on unbind.
 */
package com.sysator.ui.quick_search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.EmptyStateView;

public class QuickRecentsFragment_ViewBinding implements Unbinder {

    private QuickRecentsFragment target;

    public QuickRecentsFragment_ViewBinding(final QuickRecentsFragment target, final View source) {
        this.target = target;

        // Fails at once if the id is missing or the view has another type; the quoted string names
        // the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.quickRecentsEmptyView = Utils.findRequiredViewAsType(source, R.id.quick_recents_empty_view, "field 'quickRecentsEmptyView'", EmptyStateView.class);
    }

    @Override
    public void unbind() {
        final QuickRecentsFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.quickRecentsEmptyView = null;
    }
}
