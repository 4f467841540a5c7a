/*
 * Binds the single empty-state view of a QuickSearchEmptyStateFragment, and nulls it on unbind.
 */
package com.sysator.ui.quick_search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.EmptyStateView;

public class QuickSearchEmptyStateFragment_ViewBinding implements Unbinder {

    private QuickSearchEmptyStateFragment target;

    public QuickSearchEmptyStateFragment_ViewBinding(final QuickSearchEmptyStateFragment target, final View source) {
        this.target = target;

        target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.quick_search_empty_state_view, "field 'emptyStateView'", EmptyStateView.class);
    }

    @Override
    public void unbind() {
        final QuickSearchEmptyStateFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyStateView = null;
    }
}
