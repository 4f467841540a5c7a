/*
 * Builds the settings screen where each map POI category gets an on/off toggle backed by app
 * settings. populateSettings fetches the categories from the geocoding service, sorts them by
 * title, turns each into a toggle item and hands the finished list to the adapter set up in
 * onViewCreated. Every toggle reads and writes the same shared list of visible category keys in
 * appSettings.
 */
package com.sysator.automotive.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsToggleAdapterDelegate;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.rx.util.RxConverters;
import com.sysator.search.SearchApi;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;

import java.util.ArrayList;
import java.util.List;


/**
 * Configure POI visibility on the map.
 */
public class MapPoiCategoriesSettingsFragment extends AutomotiveSettingsFragment {
    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.SETTINGS_DISPLAY_MAP_POI_CATEGORIES;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBackToolbar(R.string.settings_map_visible_pois_header);

        listAdapter = new DelegationAdapter.Builder()
                .addDelegate(new AutomotiveSettingsToggleAdapterDelegate())
                .build();

        settingsList.setAdapter(listAdapter);
        settingsList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void populateSettings() {
        // The stream emits once per category after sorting, then toList gathers them again, so the
        // adapter receives one complete list in title order.
        final MapPoiCategoriesSettingsFragment captured = this;
        // Sort the categories by name, flatten them back into single emissions and map each to a toggle item
        RxConverters.toObservable(geocodingService.resolveCategory(null, SearchApi.VisibilityFilter.ALL))
                .toSortedList(MapPoiCategoriesSettingsFragment::compareByName).flatMapIterable(sorted -> sorted)
                .compose(this.<PoiCategory>bindToLifecycle())
                .map(category -> captured.createToggleItem(category))
                .toList()
                .subscribe(items -> captured.submitItems(items));
    }

    private static Integer compareByName(final PoiCategory o1, final PoiCategory o2) {
        // String.compareTo compares UTF-16 code units and is case-sensitive: "Parking" sorts
        // before "cafe" because 'P' (80) is below 'c' (99).
        return o1.getTitle().compareTo(o2.getTitle());
    }

    private AutomotiveSettingsToggleAdapterDelegate.Item createToggleItem(final PoiCategory t) {
        final AutomotiveSettingsToggleAdapterDelegate.Builder builder = new AutomotiveSettingsToggleAdapterDelegate.Builder();
        builder.title = t.getTitle();
        final MapPoiCategoriesSettingsFragment captured = this;
        // The supplier reads the stored setting again on each call instead of capturing a
        // snapshot, so the toggle shows the latest value.
        builder.valueSource = () -> captured.isPoiEnabled(t);
        builder.listener = v -> captured.setPoiEnabled(t, v);
        return builder.build();
    }

    private boolean isPoiEnabled(final PoiCategory renderable) {
        return appSettings.pois().mainMapVisibleCategories().get().contains(renderable.getKey());
    }

    private void setPoiEnabled(final PoiCategory renderable, final boolean enabled) {
        // Works on a copy and writes it back with set, leaving the list returned by get
        // unmodified.
        final ArrayList<String> newList = new ArrayList<>(appSettings.pois().mainMapVisibleCategories().get());
        if (enabled) {
            newList.add(renderable.getKey());
        } else {
            // add appends without checking for an existing key; remove(Object) drops only the
            // first equal key and does nothing if the key is absent.
            newList.remove(renderable.getKey());
        }

        appSettings.pois().mainMapVisibleCategories().set(newList);
    }

    private void submitItems(final List<AutomotiveSettingsToggleAdapterDelegate.Item> items) {
        listAdapter.setItems(items);
    }
}
