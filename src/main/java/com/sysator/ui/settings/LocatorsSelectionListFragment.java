/*
 * Settings screen listing installed locators in a RecyclerView, with a row that opens the preview,
 * an installed header, one selectable row per locator and a link to the store. onViewCreated
 * builds the adapter, its item delegates and a divider decoration, then renders an empty list;
 * onUnitsLoaded, as the presenter's callback, replaces the items whenever a locator list arrives.
 * Tapping a locator row asks the presenter's service to select it.
 */
package com.sysator.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.common.services.locator.Locator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.NFragmentCallbacksAdapter;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.ItemDrawer;
import com.sysator.ui.common.lists.decoration.NoOpDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.ui.store.StoreFragment;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@nucleus5.factory.RequiresPresenter(value = SettingsUnitsFragment.class)
public class LocatorsSelectionListFragment extends PresenterFragment<SettingsUnitsFragment> implements SettingsUnitsFragment.UnitsCallback {
    @BindView(R.id.settings_locator_list_toolbar)
    Toolbar toolbar;
    @BindView(R.id.settings_locator_list)
    RecyclerView locatorList;
    @BindView(R.id.nbanner)
    NBanner nBanner;
    /**
     * Rebuilt in every onViewCreated; a one-shot callback nulls it on onFragmentPreCreated.
     */
    protected DelegationAdapter adapter;
    /**
     * Divider decoration whose per-item overrides are replaced on every onUnitsLoaded; it must be
     * built before onUnitsLoaded first runs.
     */
    private PerItemDecoration<Object> selectionTracker = null;
    int selectedIndex = 0;

    public LocatorsSelectionListFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nBanner.setContainer(this);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.settings_display_locator_header);
        }

        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);
        adapter = (new DelegationAdapter.Builder())
                .addDelegate(new SettingsHeaderAdapterDelegate())
                .addDelegate(new SettingsAdapterDelegate())
                .addDelegate(new LocatorListHeaderAD())
                .addDelegate(new LocatorListItemAD()).build();
        // Removes itself after firing, so each view creation clears the adapter at most once.
        addCallback(new NFragmentCallbacksAdapter() {
            @Override
            public final void onFragmentPreCreated(NFragment fragment) {
                adapter = null;
                removeCallback(this);
            }
        });
        this.locatorList.setHasFixedSize(true);
        RecyclerView locatorList = this.locatorList;
        locatorList.setLayoutManager(new LinearLayoutManager(getContext()));
        locatorList.setItemAnimator(new DefaultItemAnimator());
        locatorList.setAdapter(adapter);
        int color = ViewUtils.getThemeColor(getContext(), R.attr.list_cells_divider_color);
        int height = DisplayUtils.dpToPxRounded(1.0F, getContext());
        // Items default to a one-dp divider in the theme's divider color; the map passed to
        // setDecorations can give individual items a different drawer.
        PerItemDecoration.Builder builder = new PerItemDecoration.Builder<>(adapter, new DividerDecoration(color, height));
        builder.drawOnTop = true;
        selectionTracker = builder.build();
        locatorList.addItemDecoration(selectionTracker);
        // Renders the fixed rows straight away with no locators, so the list is not blank before
        // the first real list arrives.
        onUnitsLoaded(Collections.emptyList());
    }

    /**
     * Rebuilds the whole item list on each call: preview row, header, one row per locator in the
     * given order, then the store link.
     */
    @Override
    public void onUnitsLoaded(List<Locator> locators) {
        List<Object> items = new ArrayList<>();
        Map<Object, ItemDrawer> decorations = new HashMap<>();
        // The preview row captures this call's list, so the preview opens with whatever locators
        // were last loaded.
        items.add(new LocatorListHeaderAD.LocatorRow((view) -> {
            LocatorsSelectionListFragment.this.openPreview(locators, view);
        }));
        SettingsHeaderAdapterDelegate.SettingsHeaderBuilder headerBuilder = new SettingsHeaderAdapterDelegate.SettingsHeaderBuilder();
        headerBuilder.title = getString(R.string.settings_display_locator_installed_lbl_lowercase);
        SettingsHeaderAdapterDelegate.SettingsHeaderItem header = headerBuilder.build();
        items.add(header);
        // The header is mapped to the no-op drawer so no divider is drawn for it; all other items
        // keep the default divider.
        decorations.put(header, NoOpDecoration.NONE);

        for (Locator locator : locators) {
            // Each row's listener captures its own locator, and the checked state shown comes from
            // the locator.selected value at load time.
            items.add(new LocatorListItemAD.ItemModel(locator.name, locator.selected, (view) -> {
                LocatorsSelectionListFragment.this.onLocatorSelected(locator, view);
            }));
        }

        SettingsAdapterDelegate.SettingsRowBuilder footerBuilder = new SettingsAdapterDelegate.SettingsRowBuilder();
        footerBuilder.title = getString(R.string.settings_display_locator_buy_hint);
        footerBuilder.titleColor = ViewUtils.getThemeColor(getContext(), R.attr.general_link_text_color);
        footerBuilder.clickListener = (view) -> {
            onNavigationClicked(view);
        };
        items.add(footerBuilder.build());
        selectionTracker.setDecorations(decorations);
        adapter.setItems(items);
    }

    private void openPreview(List<Locator> locators, View view) {
        this.openFragment(LocatorsPreviewFragment.class, LocatorsPreviewFragment.createArguments(locators));
    }

    private void onLocatorSelected(Locator locator, View view) {
        getPresenter().unitsService.select(locator);
    }

    private void onNavigationClicked(View view) {
        this.openFragment(StoreFragment.class);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.settings_locator_list_fragment;
    }
}
