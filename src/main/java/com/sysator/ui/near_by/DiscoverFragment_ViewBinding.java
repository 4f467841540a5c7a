/*
 * Looks up the five views of the discover layout, assigns them to DiscoverFragment's fields and
 * clears them again in unbind. No click handlers are wired here. unbind may run only once, because
 * a second call finds target already null and throws.
 */
package com.sysator.ui.near_by;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.EmptyStateView;
import com.sysator.ui.common.views.NSpinner;

public class DiscoverFragment_ViewBinding implements Unbinder {

    private DiscoverFragment target;

    public DiscoverFragment_ViewBinding(final DiscoverFragment target, final View source) {
        this.target = target;

        // Each lookup fails during binding when the id is missing or the view has a different
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.discovery_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyStateContainer = Utils.findRequiredView(source, R.id.empty_state_container, "field 'emptyStateContainer'");
        target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.empty_state_view, "field 'emptyStateView'", EmptyStateView.class);
        target.noNetContainer = Utils.findRequiredView(source, R.id.no_net_container, "field 'noNetContainer'");
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", NSpinner.class);
    }

    @Override
    public void unbind() {
        final DiscoverFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first is what lets a repeated unbind be detected and rejected.
        this.target = null;

        target.recyclerView = null;
        target.emptyStateContainer = null;
        target.emptyStateView = null;
        target.noNetContainer = null;
        target.spinner = null;
    }
}
