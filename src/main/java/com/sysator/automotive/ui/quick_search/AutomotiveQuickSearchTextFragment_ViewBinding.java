/*
 * Connects the text search fragment's tab layout, empty-state views and view pager to the inflated
 * layout, and clears those fields again on unbind.
 */
package com.sysator.automotive.ui.quick_search;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;

public class AutomotiveQuickSearchTextFragment_ViewBinding implements Unbinder {

    private AutomotiveQuickSearchTextFragment target;


    public AutomotiveQuickSearchTextFragment_ViewBinding(final AutomotiveQuickSearchTextFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has the wrong type, so the
        // layout must provide all four views.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.emptyStateContainer = Utils.findRequiredView(source, R.id.empty_state_container, "field 'emptyStateContainer'");
        target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.empty_state_view, "field 'emptyStateView'",
                AutomotiveEmptyStateView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AutomotiveQuickSearchTextFragment target = this.target;
        // Unbinding twice throws. After the first call the four fields stay null until a new
        // binding is made, so the fragment must not use them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tabLayout = null;
        target.emptyStateContainer = null;
        target.emptyStateView = null;
        target.viewPager = null;

    }
}
