/*
 * Shows the saved favorite places in a list and adapts its toolbar to how deep the screen sits in
 * the fragment stack. The presenter delivers favorites through onResults, which fills the adapter
 * and decides whether the edit button is shown. Tapping home or work when it has no coordinate
 * starts place selection instead of opening the entry.
 */
package com.sysator.automotive.ui.quick_search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveResultAdapterDelegate;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.automotive.ui.main_menu.MainMenuFragment;
import com.sysator.automotive.ui.main_menu.MainMenuItem;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.List;

/**
 * The presenter delivers results to this view through ResultsCallback.
 */
@nucleus5.factory.RequiresPresenter(QuickSearchLoaderFragment.class)
public class AutomotiveQuickFavoritesFragment extends PresenterFragment<QuickSearchLoaderFragment> implements QuickSearchLoaderFragment.ResultsCallback {

    @BindView(R.id.recycler_view) AutomotiveRecyclerView recyclerView;
    @BindView(R.id.toolbar) AutomotiveToolbar toolbar;
    @BindView(R.id.actionbar_edit) View btnOpenEditMode;

    /**
     * True when the screen sits near the stack bottom; it selects the menu icon and allows the
     * edit button to appear.
     */
    private boolean mainMenuMode = true;

    private SingleDelegateAdapter<FavoritePoint> adapter;

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_quick_favorites_fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stack positions up to 2 count as main-menu mode: position 1 shows the menu icon and the
        // edit button, while position 3 shows a back arrow and hides the button.
        mainMenuMode = nFragmentManager.getStackPosition(getTag()) <= 2;
        toolbar.setMainMenuIcon(mainMenuMode ? R.drawable.ai_action_menu : R.drawable.ai_action_arrow_back);
        toolbar.setMainMenuClickListener(this::onMainMenuClicked);
        btnOpenEditMode.setVisibility(mainMenuMode ? View.VISIBLE : View.INVISIBLE);
        btnOpenEditMode.setOnClickListener(this::onNavigationClicked);

        // Overrides opening so that home or work entries without a coordinate go to place
        // selection; all other entries use the default behaviour.
        final AutomotiveResultAdapterDelegate delegate = new AutomotiveResultAdapterDelegate(numberFormatter, dialogController, imageLoader) {
            @Override
            public final void openItem(final int position, final SearchResult result) {
                final FavoritePoint favoritePoint = (FavoritePoint) result;
                if (favoritePoint.isHomeOrWork() && favoritePoint.getCoordinate() == null) {
                    // Registers this fragment with the home or work selection mode before the
                    // search screen opens.
                    AutomotiveQuickFavoritesFragment.this.placeSelector.push(favoritePoint.isHome() ? PlaceSelector.SelectionMode.HOME : PlaceSelector.SelectionMode.WORK, AutomotiveQuickFavoritesFragment.this);
                    // Opens the search screen with an empty query and the flag set to true.
                    AutomotiveQuickFavoritesFragment.this.openFragment(AutomotiveQuickSearchFragment.class, AutomotiveQuickSearchFragment.createArguments("", true));
                } else {
                    super.openItem(position, result);
                }
            }
        };

        // onResults uses this adapter, so results must not arrive before the view is created.
        adapter = new SingleDelegateAdapter<>(delegate);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        final int dividerColor = ViewUtils.getThemeColor(getContext(), R.attr.automotive_list_cell_divider_color);
        final int dividerHeight = DisplayUtils.dpToPxRounded(1, getContext());
        final DividerDecoration dividerDecoration = new DividerDecoration(dividerColor, dividerHeight);
        final PerItemDecoration.Builder builder = new PerItemDecoration.Builder<>(adapter, dividerDecoration);
        // Dividers are drawn over the item content rather than beneath it.
        builder.drawOnTop = true;
        final PerItemDecoration perItemDecoration = builder.build();
        recyclerView.addItemDecoration(perItemDecoration);
    }


    /**
     * In main-menu mode this opens the main menu with Favorites marked; otherwise it leaves this
     * screen.
     */
    private void onMainMenuClicked(final View view) {
        if (mainMenuMode) {
            openFragment(MainMenuFragment.class, MainMenuFragment.createArguments(MainMenuItem.FAVORITES));
        } else {
            requestDismiss();
        }
    }

    private void onNavigationClicked(final View view) {
        openFragment(AutomotiveQuickSearchSelectionFragment.class, null);
    }

    /**
     * With more than two favorites the edit button follows mainMenuMode. With two or fewer it
     * shows only if at least one has a coordinate: home and work both unset keep it hidden.
     */
    @Override
    public final void onResults(final List<FavoritePoint> results) {
        adapter.setItems(results);

        if (results.size() <= 2) {
            btnOpenEditMode.setVisibility(View.INVISIBLE);
            for (final FavoritePoint point : results) {
                if (point.getCoordinate() != null) {
                    btnOpenEditMode.setVisibility(mainMenuMode ? View.VISIBLE : View.INVISIBLE);
                }
            }
        } else {
            btnOpenEditMode.setVisibility(mainMenuMode ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
