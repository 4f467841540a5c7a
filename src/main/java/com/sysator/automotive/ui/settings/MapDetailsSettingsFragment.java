/*
 * Builds the map details settings screen: a back toolbar and a list mixing toggle rows and one
 * plain row. Two toggles are bound to the map settings for 3D perspective and buildings, and the
 * plain row opens the POI category screen. populateSettings writes into the adapter created in
 * onViewCreated, so it must run after the view is set up, or it reaches the inherited listAdapter
 * before it is built here.
 */
package com.sysator.automotive.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsAdapterDelegate;
import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsToggleAdapterDelegate;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;

import java.util.ArrayList;
import java.util.List;

public class MapDetailsSettingsFragment extends AutomotiveSettingsFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBackToolbar(R.string.settings_display_map_details_header);
        // Both delegates are registered because this list mixes toggle rows with a plain
        // navigation row.
        listAdapter = new DelegationAdapter.Builder()
                .addDelegate(new AutomotiveSettingsAdapterDelegate())
                .addDelegate(new AutomotiveSettingsToggleAdapterDelegate())
                .build();

        settingsList.setAdapter(listAdapter);
        settingsList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void populateSettings() {
        //All the settings entries
        List settings = new ArrayList<>();

        // 3D Perspective
        AutomotiveSettingsToggleAdapterDelegate.Builder toggle3dPerspective = new AutomotiveSettingsToggleAdapterDelegate.Builder();
        toggle3dPerspective.title = getString(R.string.settings_map_view_3d_perspective_lbl);
        // The toggle row takes its state from the setting object passed to setSetting; only the
        // title is set as a plain field before build().
        settings.add(toggle3dPerspective.setSetting(appSettings.map().map3dPerspective()).build());

        // Buildings
        AutomotiveSettingsToggleAdapterDelegate.Builder toggleBuildings = new AutomotiveSettingsToggleAdapterDelegate.Builder();
        toggleBuildings.title = getString(R.string.settings_map_view_3d_buildings_lbl);
        settings.add(toggleBuildings.setSetting(appSettings.map().buildings()).build());

        //POIs
        AutomotiveSettingsAdapterDelegate.Builder visiblePois = new AutomotiveSettingsAdapterDelegate.Builder();
        visiblePois.title = getString(R.string.settings_map_visible_pois_lbl);
        // The click handler is a method reference to this fragment, so the row itself does not
        // know which screen it opens.
        visiblePois.clickListener = this::onNavigationClicked;
        settings.add(visiblePois.build());
        // Replaces the adapter's items with the three rows in the order they were added:
        // perspective, buildings, then POIs.
        this.listAdapter.setItems(settings);
    }

    private void onNavigationClicked(View view) {
        // The clicked view is ignored, so any click on the POI row leads to the same screen.
        openFragment(MapPoiCategoriesSettingsFragment.class, null);
    }
}
