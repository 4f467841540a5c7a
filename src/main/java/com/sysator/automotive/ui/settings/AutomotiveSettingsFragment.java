/*
 * Abstract base for settings screens. It gives the bound RecyclerView a linear layout and a
 * divider decoration that asks each item how it should be drawn, and it calls populateSettings
 * each time the fragment becomes visible. The decoration reads items through listAdapter, which
 * this class never assigns, so a subclass must set it before the list is drawn. addHeader appends
 * a header item and registers a no-op drawer for it. The toolbar helpers set either a main-menu
 * button or a back button.
 */
package com.sysator.automotive.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.automotive.ui.main_menu.MainMenuFragment;
import com.sysator.automotive.ui.main_menu.MainMenuItem;
import com.sysator.automotive.ui.settings.adapter.AutomotiveSettingsHeaderAdapterDelegate;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.adapter.ItemProvider;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.ItemDrawer;
import com.sysator.ui.common.lists.decoration.NoOpDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.List;
import java.util.Map;

public abstract class AutomotiveSettingsFragment<P extends RxFragment> extends PresenterFragment<P> {
    @BindView(R.id.recycler_view)
    RecyclerView settingsList;
    @BindView(R.id.toolbar)
    AutomotiveToolbar toolbar;
    /**
     * Not assigned here; the ItemProvider in onViewCreated reads counts and items from it, so it
     * must be non-null by the time the decoration queries it.
     */
    protected DelegationAdapter listAdapter;
    /**
     * Holds the decoration built in onViewCreated; null until then.
     */
    protected PerItemDecoration<Object> delegateAdapter = null;

    private Object getItemAt(int position) {
        return this.listAdapter.getItem(position);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tells RecyclerView its own size does not depend on adapter contents, so item changes do
        // not force a full relayout.
        this.settingsList.setHasFixedSize(true);
        RecyclerView list = this.settingsList;
        Context context = this.getContext();
        list.setLayoutManager(new LinearLayoutManager(context));
        // The provider reads the adapter on every call instead of copying items, so the decoration
        // follows later changes to the list.
        ItemProvider itemProvider = new ItemProvider() {
            @Override
            public int getItemCount() {
                return listAdapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return getItemAt(position);
            }
        };
        int dividerColor = ViewUtils.getThemeColor(this.getContext(), R.attr.automotive_list_cell_divider_color);
        int dividerHeight = DisplayUtils.dpToPxRounded(1.0F, this.getContext());
        DividerDecoration divider = new DividerDecoration(dividerColor, dividerHeight);
        PerItemDecoration.Builder builder = new PerItemDecoration.Builder(itemProvider, divider);
        builder.drawOnTop = true;
        PerItemDecoration decoration = builder.build();
        this.delegateAdapter = decoration;
        this.settingsList.addItemDecoration(this.delegateAdapter);
    }

    protected final void setupMainMenuToolbar() {
        this.toolbar.setMainMenuIcon(R.drawable.ai_action_menu);
        // The clicked view is ignored; the menu always opens with SETTINGS as its selected item.
        this.toolbar.setMainMenuClickListener((clicked) -> this.openMainMenu(clicked));
    }

    private void openMainMenu(View view) {
        this.openFragment(MainMenuFragment.class, MainMenuFragment.createArguments(MainMenuItem.SETTINGS));
    }

    /**
     * Sets the title and a back-arrow icon; tapping the icon dismisses this screen through
     * requestDismiss.
     */
    protected final void setupBackToolbar(int titleRes) {
        this.toolbar.setTitle(titleRes);
        this.toolbar.setMainMenuIcon(R.drawable.ai_action_arrow_back);
        this.toolbar.setMainMenuClickListener((clicked) -> this.onNavigationClicked(clicked));
    }

    private void onNavigationClicked(View view) {
        this.requestDismiss();
    }

    /**
     * Invoked on every visibility change to visible, after the base class has handled it.
     */
    public abstract void populateSettings();

    /**
     * Resolves the string resource, then delegates to the static overload.
     */
    protected final void addHeader(int titleRes, List<Object> items, Map<Object, ItemDrawer> drawers) {
        this.addHeader(this.getString(titleRes), items, drawers);
    }

    protected static void addHeader(String title, List<Object> items, Map<Object, ItemDrawer> drawers) {
        AutomotiveSettingsHeaderAdapterDelegate.Builder builder = new AutomotiveSettingsHeaderAdapterDelegate.Builder();
        builder.title = title;
        // A header is compact only when the list is still empty. For example, the first addHeader
        // call on an empty list builds a compact header, and every later call builds a full one.
        builder.compact = items.isEmpty();
        AutomotiveSettingsHeaderAdapterDelegate.Item header = builder.build();
        items.add(header);
        // The header's drawer entry is NoOpDecoration.NONE, so whatever reads drawers gets a no-op
        // for it.
        drawers.put(header, NoOpDecoration.NONE);
    }

    @Override
    public final void onFragmentVisible() {
        // The base class finishes its visibility handling before settings are repopulated.
        super.onFragmentVisible();
        this.populateSettings();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_settings_fragment;
    }
}
