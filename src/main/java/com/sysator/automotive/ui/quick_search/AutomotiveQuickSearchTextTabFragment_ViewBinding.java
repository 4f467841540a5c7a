/*
 * Connects the tab fragment's recycler view and empty-state views to its inflated layout, and
 * clears those fields again on unbind.
 */
package com.sysator.automotive.ui.quick_search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;

public class AutomotiveQuickSearchTextTabFragment_ViewBinding implements Unbinder {

    private AutomotiveQuickSearchTextTabFragment target;

    public AutomotiveQuickSearchTextTabFragment_ViewBinding(final AutomotiveQuickSearchTextTabFragment target,
            View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong type, so the tab layout
        // must contain all three views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutomotiveRecyclerView.class);
        target.emptyStateContainer = Utils.findRequiredView(source, R.id.empty_state_container, "field 'emptyStateContainer'");
        target.emptyStateView =
                Utils.findRequiredViewAsType(source, R.id.empty_state_view, "field 'emptyStateView'", AutomotiveEmptyStateView.class);
    }

    @Override
    public void unbind() {
        AutomotiveQuickSearchTextTabFragment target = this.target;
        // Unbinding twice throws. After the first call the three fields are null, so the fragment
        // must not touch them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recyclerView = null;
        target.emptyStateContainer = null;
        target.emptyStateView = null;
    }
}
