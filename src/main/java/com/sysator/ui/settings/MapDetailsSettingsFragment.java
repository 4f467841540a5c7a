/*
 * Settings screen for map details: two toggles bound to the map's 3D perspective and 3D buildings
 * settings, and one row that opens MapPoisSettingsFragment. onViewCreated installs an adapter with
 * one delegate for toggle items and one for plain rows, and refresh rebuilds the whole item list.
 * refresh uses listAdapter, so it needs onViewCreated to have run first.
 */
package com.sysator.ui.settings;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys.ViewName;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;

public class MapDetailsSettingsFragment extends SettingsFragment {

    @Override
    public final ViewName getScreen() {
        return ViewName.SETTINGS_DISPLAY_MAP_MAP_DETAILS;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarTitle(R.string.settings_display_map_details_header);

        // Both delegates are needed because refresh builds toggle items as well as a plain row.
        listAdapter = new DelegationAdapter.Builder()
                .addDelegate(new SettingsToggleAdapterDelegate())
                .addDelegate(new SettingsAdapterDelegate())
                .build();

        settingsList.setAdapter(listAdapter);
        settingsList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
    }

    @Override
    public final void refresh() {
        final List<Object> items = new ArrayList<>();

        // setSettings binds the toggle to the given setting; a new builder for each toggle keeps
        // one row's title from leaking into the next.
        SettingsToggleAdapterDelegate.Builder builder = new SettingsToggleAdapterDelegate.Builder();
        builder.title = getString(R.string.settings_map_view_3d_perspective_lbl);
        items.add(builder.setSettings(appSettings.map().map3dPerspective()).build());

        builder = new SettingsToggleAdapterDelegate.Builder();
        builder.title = getString(R.string.settings_map_view_3d_buildings_lbl);
        items.add(builder.setSettings(appSettings.map().buildings()).build());

        // The row has no setting of its own; its click listener opens the visible POI settings
        // screen.
        SettingsAdapterDelegate.SettingsRowBuilder rowBuilder = new SettingsAdapterDelegate.SettingsRowBuilder();
        rowBuilder.title = getString(R.string.settings_map_visible_pois_lbl);
        rowBuilder.clickListener = v -> onNavigationClicked(v);
        items.add(rowBuilder.build());

        // Replaces the list on each call rather than updating single rows.
        listAdapter.setItems(items);
    }

    private void onNavigationClicked(View v) {
        openFragment(MapPoisSettingsFragment.class);
    }

}
