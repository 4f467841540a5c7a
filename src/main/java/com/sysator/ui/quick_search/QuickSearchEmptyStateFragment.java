/*
 * Shows a fixed empty-state screen whose image, two text lines and analytics screen name all
 * depend on placeSelector's current mode. HOME and SET_NAVIGATE_HOME choose the home variant, and
 * every other mode chooses the work variant.
 */
package com.sysator.ui.quick_search;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.views.EmptyStateView;

public class QuickSearchEmptyStateFragment extends NFragment {

    @BindView(R.id.quick_search_empty_state_view) EmptyStateView emptyStateView;

    @Override
    public final int getLayoutResId() {
        return R.layout.quick_search_empty_state_fragment;
    }

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        // The same home test repeats three times in onViewCreated, so a new home-like mode has to
        // be added in all four places.
        return placeSelector.getMode() == PlaceSelector.SelectionMode.HOME || placeSelector.getMode() == PlaceSelector.SelectionMode.SET_NAVIGATE_HOME ? AnalyticsKeys.ViewName.FAVOURITES_HOME : AnalyticsKeys.ViewName.FAVOURITES_WORK;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyStateView.setImage(placeSelector.getMode() == PlaceSelector.SelectionMode.HOME || placeSelector.getMode() == PlaceSelector.SelectionMode.SET_NAVIGATE_HOME ? R.drawable.empty_favorites_home : R.drawable.empty_favorites_work);
        emptyStateView.setFirstLine(placeSelector.getMode() == PlaceSelector.SelectionMode.HOME || placeSelector.getMode() == PlaceSelector.SelectionMode.SET_NAVIGATE_HOME ? R.string.favourites_home_lbl : R.string.favourites_work_lbl);
        emptyStateView.setSecondLine(placeSelector.getMode() == PlaceSelector.SelectionMode.HOME || placeSelector.getMode() == PlaceSelector.SelectionMode.SET_NAVIGATE_HOME ? R.string.favourites_home_call_to_action : R.string.favourites_work_call_to_action);
    }
}
