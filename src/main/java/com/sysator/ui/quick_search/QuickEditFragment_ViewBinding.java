/*
 * Binds the four @BindView fields of a QuickEditFragment from the inflated view tree, and nulls
 * them again on unbind.
 */
package com.sysator.ui.quick_search;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.EmptyStateView;

public class QuickEditFragment_ViewBinding implements Unbinder {

    private QuickEditFragment target;

    public QuickEditFragment_ViewBinding(final QuickEditFragment target, final View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is missing or the view has another type;
        // the quoted string names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.textViewSelectedItemsCounter = Utils.findRequiredViewAsType(source, R.id.textview_selected_items_counter, "field 'textViewSelectedItemsCounter'", TextView.class);
        target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.empty_state_view, "field 'emptyStateView'", EmptyStateView.class);
    }

    @Override
    public void unbind() {
        final QuickEditFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.textViewSelectedItemsCounter = null;
        target.emptyStateView = null;
    }
}
