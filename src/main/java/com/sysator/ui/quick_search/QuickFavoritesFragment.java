/*
 * Lists favourite points that the presenter hands over through onResults, with tap, long-press and
 * row binding overridden. A home or work entry without a coordinate counts as unset: a tap pushes
 * the matching selection mode and opens QuickSearchFragment, a long press is refused, and the row
 * shows a call-to-action subtitle. Other rows use the default tap, and a long press opens
 * FavouritesFragment with the row's key.
 */
package com.sysator.ui.quick_search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.adapter_delegate.ResultAdapterDelegate;
import com.sysator.ui.common.lists.decoration.BottomSpacingDecoration;
import com.sysator.ui.common.views.EmptyStateView;
import com.sysator.util.DisplayUtils;

import java.util.List;

@nucleus5.factory.RequiresPresenter(value = QuickSearchResultsFragment.class)
public class QuickFavoritesFragment extends PresenterFragment<QuickSearchResultsFragment> implements QuickSearchResultsFragment.ResultsCallback {

    @BindView(R.id.quick_search_fav_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.empty_favorites_image) EmptyStateView emptyListImageView;

    private SingleDelegateAdapter<FavoritePoint> adapter;

    @Override
    public final int getLayoutResId() {
        return R.layout.quick_favorites_fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new SingleDelegateAdapter<>(new ResultAdapterDelegate<FavoritePoint>(numberFormatter, dialogController, imageLoader) {
            @Override
            public void placeOnTop(final int position, final FavoritePoint item) {
                trackingService.favoriteClicked(position);
                if (item.isHomeOrWork() && item.getCoordinate() == null) {
                    // The mode is pushed, with this fragment, before the search screen opens.
                    placeSelector.push(item.isHome() ? PlaceSelector.SelectionMode.HOME : PlaceSelector.SelectionMode.WORK, QuickFavoritesFragment.this);
                    openFragment(QuickSearchFragment.class, QuickSearchFragment.createArguments(true));
                } else {
                    super.placeOnTop(position, item);
                }
            }

            @Override
            public boolean onLongPressItem(final FavoritePoint item) {
                if (item.isHomeOrWork() && item.getCoordinate() == null) {
                    // Returning false reports the long press as not handled.
                    return false;
                } else {
                    openFragment(FavouritesFragment.class, FavouritesFragment.newArguments(item.getKey()));
                    return true;
                }
            }

            @Override
            public void bindResult(final VH holder, final FavoritePoint item) {
                super.bindResult(holder, item);
                // Any row without a coordinate gets the call to action, not only home or work.
                if (item.getCoordinate() == null) {
                    holder.subtitle.setVisibility(View.VISIBLE);
                    holder.subtitle.setText(R.string.tap_to_add_call_to_action);
                }

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Adds 1 dp, rounded to pixels, of spacing below each row.
        recyclerView.addItemDecoration(new BottomSpacingDecoration(DisplayUtils.dpToPxRounded(1.0F, getContext())));


    }

    @Override
    public void onResults(final List<FavoritePoint> list) {
        adapter.setItems(list);

        final boolean isLandscape = isLandscape();

        boolean shouldShowEmptyView = false;
        // The image shows only in portrait, with fewer than 3 rows, one of them an unset home or
        // work. Example: [unset home, work] shows it in portrait; the same list in landscape, an
        // empty list or any 3-row list hides it.
        if (list.size() < 3) {
            for (final FavoritePoint place : list) {
                if (place.isHomeOrWork() && place.getCoordinate() == null) {
                    shouldShowEmptyView = true;
                    break;
                }
            }

        }
        emptyListImageView.setVisibility(shouldShowEmptyView && !isLandscape ? View.VISIBLE : View.GONE);
    }
}
