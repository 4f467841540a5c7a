/*
 * Shows a full-screen list of four ways to pick a route's starting point: current location,
 * search, recent places and favourites. onViewCreated wires the toolbar's main menu button to
 * requestDismiss and builds a RecyclerView backed by a single-delegate adapter, with themed
 * dividers one dp high. Each row carries its own click lambda. The location row passes null to
 * routingView.setDestination and then dismisses. The other three rows open a quick search, recents
 * or favourites fragment and leave this one in place.
 */
package com.sysator.automotive.ui.route_planner;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveSingleLineIconAdapterDelegate;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickFavoritesFragment;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickRecentsFragment;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickSearchFragment;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

public class AutomotiveChangeStartingPointFragment extends NFragment {

    /**
     * Filled from the inflated layout by AutomotiveChangeStartingPointFragment_ViewBinding and set
     * back to null by its unbind, so it is only usable while the view is bound.
     */
    @BindView(R.id.toolbar)
    AutomotiveToolbar toolbar;
    @BindView(R.id.recycler_view)
    AutomotiveRecyclerView recyclerView;


    @Override
    public final int getLayoutId() {
        // The layout must contain the toolbar and recycler_view ids, because the binding class
        // requires both and throws if either is absent.
        return R.layout.automotive_change_starting_point_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setMainMenuClickListener(v -> requestDismiss());
        final AutomotiveSingleLineIconAdapterDelegate svh = new AutomotiveSingleLineIconAdapterDelegate();
        final SingleDelegateAdapter<AutomotiveSingleLineIconAdapterDelegate.SingleLineIconItem> adapter = new SingleDelegateAdapter<>(svh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that adapter changes never change its own size, so inserts such as
        // the addItem calls below need no relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        int dividerColor = ViewUtils.getThemeColor(getContext(), R.attr.automotive_list_cell_divider_color);

        int dividerHeight = DisplayUtils.dpToPxRounded(1, getContext());
        final DividerDecoration itemDecoration = new DividerDecoration(dividerColor, dividerHeight);
        final PerItemDecoration.Builder decorationBuilder = new PerItemDecoration.Builder<>(adapter, itemDecoration);
        decorationBuilder.drawOnTop = true;
        final PerItemDecoration decoration = decorationBuilder.build();
        recyclerView.addItemDecoration(decoration);

        // Only the first row receives this theme colour. The other rows use the constructor
        // without a colour argument.
        Integer color = ViewUtils.getThemeColor(getContext(), R.attr.automotive_primary_color);
        // Rows appear in the order they are added: location, search, recents, favourites.
        adapter.addItem(new AutomotiveSingleLineIconAdapterDelegate.SingleLineIconItem(R.drawable.ai_list_my_location, color, R.string.routeplanner_my_location_lbl, v -> {
            routingView.setDestination(null);
            requestDismiss();
        }));
        adapter.addItem(new AutomotiveSingleLineIconAdapterDelegate.SingleLineIconItem(R.drawable.ai_list_search, R.string.routeplanner_search_lbl, v -> {
            openFragment(AutomotiveQuickSearchFragment.class, null);
        }));
        adapter.addItem(new AutomotiveSingleLineIconAdapterDelegate.SingleLineIconItem(R.drawable.ai_list_recent_places, R.string.routeplanner_recent_places_lbl, v -> {
            openFragment(AutomotiveQuickRecentsFragment.class, null);
        }));
        adapter.addItem(new AutomotiveSingleLineIconAdapterDelegate.SingleLineIconItem(R.drawable.ai_list_favourites, R.string.routeplanner_favourites_lbl, v -> {
            openFragment(AutomotiveQuickFavoritesFragment.class, null);
        }));
    }
}
