/*
 * Base screen for settings lists. It supplies the layout with a toolbar, a list, an empty view and
 * a banner, and sets up a vertical RecyclerView with divider decoration. It calls the subclass's
 * refresh each time the fragment becomes visible. Subclasses provide listAdapter and build their
 * rows, using addHeader to insert section headers without a divider. The decoration reads items
 * through a provider that asks listAdapter on each call, so listAdapter must be set before the
 * list draws.
 */
package com.sysator.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.ui.common.fragments.BasePresenter;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.adapter.ItemProvider;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.ItemDrawer;
import com.sysator.ui.common.lists.decoration.NoOpDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.ui.common.views.EmptyStateView;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.List;
import java.util.Map;

public abstract class SettingsFragment<P extends BasePresenter> extends PresenterFragment<P> {

    /**
     * Holds the per-item divider decoration that onViewCreated builds and adds to settingsList; it
     * is null until then.
     */
    protected PerItemDecoration<Object> adapter = null;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.settings_list) RecyclerView settingsList;
    @BindView(R.id.empty_view) EmptyStateView emptyView;
    @BindView(R.id.nbanner) NBanner nBanner;
    protected DelegationAdapter listAdapter;

    @Override
    public final int getLayoutRes() {
        return R.layout.settings_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nBanner.setContainer(this);

        // A fixed size tells RecyclerView that changes to the items don't change the list's own
        // size.
        settingsList.setHasFixedSize(true);
        settingsList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Items are read lazily through listAdapter, so the decoration always sees the adapter's
        // current contents.
        ItemProvider<Object> itemGetter = new ItemProvider<Object>() {
            @Override
            public int getItemCount() {
                return listAdapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return getItemAt(position);
            }
        };

        // divider color and thickness
        int color = ViewUtils.getThemeColor(getContext(), R.attr.settings_list_cells_divider_color);
        // 1dp as a rounded pixel count, passed to the divider as its second argument.
        int contentLeft = DisplayUtils.dpToPxRounded(1.0F, getContext());
        DividerDecoration dividerDecoration = new DividerDecoration(color, contentLeft);

        PerItemDecoration.Builder builder = new PerItemDecoration.Builder<>(itemGetter, dividerDecoration);
        builder.drawOnTop = true;
        adapter = builder.build();

        settingsList.addItemDecoration(adapter);
    }

    private Object getItemAt(int viewPos) {
        return listAdapter.getItem(viewPos);
    }

    public abstract void refresh();

    /**
     * The host must be an AppCompatActivity. The toolbar becomes the support action bar before the
     * title is set, and its icons are then tinted with the theme's app bar icon color.
     */
    protected final void setToolbarTitle(int titleRes) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);

        ActionBar actionBar = activity.getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleRes);
        }

        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);
    }

    @Override
    public final void onFragmentVisible() {
        super.onFragmentVisible();
        refresh();
    }

    /**
     * Adds a header item for str and maps it to NoOpDecoration.NONE in itemDecorations. The header
     * drops its extra padding only when items is still empty. For example, the first call on a new
     * list hides the padding, and every later call keeps it.
     */
    protected static void addHeader(String str, List<Object> items, Map<Object, ItemDrawer> itemDecorations) {
        SettingsHeaderAdapterDelegate.SettingsHeaderBuilder builder = new SettingsHeaderAdapterDelegate.SettingsHeaderBuilder();
        builder.title = str;
        builder.hideExtraPadding = items.isEmpty();
        SettingsHeaderAdapterDelegate.SettingsHeaderItem s = builder.build();

        items.add(s);
        itemDecorations.put(s, NoOpDecoration.NONE);
    }
}
