/*
 * Shows every POI category as a toggle row and stores which categories are visible on the main
 * map. refresh builds the rows from the category list sorted by title, and a row starts switched
 * on when its key is in the saved selection. Each row's listener edits that same selection list,
 * writes it back to the settings and calls refresh to rebuild the rows. onViewCreated must run
 * before refresh, because it creates the adapter that refresh fills and configures the empty view
 * that refresh shows or hides.
 */
package com.sysator.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.DefaultItemAnimator
import com.kartatech.kartaauto.acr.R
import com.sysator.common.services.analytics.AnalyticsKeys
import com.sysator.common.services.geocoding.model.PoiCategory
import com.sysator.search.SearchApi
import com.sysator.ui.common.fragments.BasePresenter
import com.sysator.ui.common.lists.adapter.DelegationAdapter
import com.sysator.ui.store.StoreFragment
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class MapPoisSettingsFragment : SettingsFragment<BasePresenter<*>>() {

    override fun getScreen() = AnalyticsKeys.ViewName.SETTINGS_DISPLAY_MAP_POI_CATEGORIES

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(R.string.settings_map_visible_pois_header)

        // Rows come from SettingsAdapterDelegate and headers from SettingsHeaderAdapterDelegate.
        // The order here fixes the view type each one gets.
        listAdapter = DelegationAdapter.Builder()
                .addDelegate(SettingsAdapterDelegate())
                .addDelegate(SettingsHeaderAdapterDelegate())
                .build()

        settingsList.adapter = listAdapter
        settingsList.itemAnimator = DefaultItemAnimator()

        emptyView.setFirstLine(R.string.no_maps_installed_warning)
        emptyView.setSecondLine(R.string.no_maps_installed_call_to_action)
        emptyView.setButtonText(R.string.downloads_btn)
        emptyView.setImage(R.drawable.edge_no_map_installed)

        // Shown when no categories resolve. Its button leads to the store, subject to
        // openFragmentIfAllowed.
        emptyView.setEmptyStateBtnListener(View.OnClickListener {
            openFragmentIfAllowed(StoreFragment::class.java)
        })
    }

    override fun refresh() {
        // Each refresh makes a fresh mutable copy, so the toggle listeners can add and remove keys
        // without touching the list that the settings returned.
        val selectedPois = ArrayList(appSettings.pois().mainMapVisibleCategories().get())

        geocodingService.resolveCategory(null, SearchApi.VisibilityFilter.ALL).toList()
                .map { categories -> categories.apply { sortBy { it.title } } }
                .flatMapPublisher { Flowable.fromIterable(it) }
                .compose(applyTransformers<PoiCategory>())
                .map(ItemMapper(this, selectedPois))
                .toList()
                .subscribe(Consumer<List<Any>> { items ->
                    listAdapter.setItems(items)
                    emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                })
    }

    private class ItemMapper(private val fragment: MapPoisSettingsFragment, private val selected: MutableList<String>)
        : Function<PoiCategory, Any> {

        @Throws(Exception::class)
        override fun apply(t: PoiCategory): Any {
            return SettingsAdapterDelegate.SettingsRowBuilder()
                    .apply { title = t.title }
                    .withToggle(selected.contains(t.key))
                    .apply { clickListener = ToggleClickListener(fragment, selected, t) }
                    .build()
        }
    }

    private class ToggleClickListener(private val fragment: MapPoisSettingsFragment, private val selected: MutableList<String>,
                                      private val category: PoiCategory) : View.OnClickListener {

        override fun onClick(v: View?) {
            val enabled = (v as CompoundButton).isChecked
            if (enabled) {
                selected.add(category.key)
            } else {
                selected.remove(category.key)
            }
            // Saves the whole edited list. refresh then rebuilds every row from the saved value,
            // so the new listeners share a new copy.
            fragment.appSettings.pois().mainMapVisibleCategories().set(selected)
            fragment.refresh()
        }
    }
}
