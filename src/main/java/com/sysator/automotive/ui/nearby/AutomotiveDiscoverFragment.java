/*
 * Shows the nearby discover screen as a three-column grid with one tile per category that has
 * results, all built from the SearchResult passed in its arguments. onCreate reads that result and
 * registers a factory, so the DiscoverFragment2 presenter is built with it. The presenter then
 * drives the screen through setLoading, setViewState and setItems. A tile's click opens
 * AutomotiveDiscoverSearchFragment with that category's results and the same origin result.
 * setItems relies on the adapter created in onViewCreated.
 */
package com.sysator.automotive.ui.nearby;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveDiscoverAdapterDelegate;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.decoration.GridSpacingDecoration;
import com.sysator.ui.near_by.DiscoverFragment2;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.text.TextHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AutomotiveDiscoverFragment extends PresenterFragment<DiscoverFragment2>
        implements DiscoverFragment2.DiscoverView {


    @BindView(R.id.recycler_view)
    AutomotiveRecyclerView recyclerView;
    @BindView(R.id.spinner)
    View spinner;
    @BindView(R.id.discover_empty_view)
    View noResultsContainer;
    @BindView(R.id.discover_empty_state)
    AutomotiveEmptyStateView discoverEmptyState;
    @BindView(R.id.discover_no_internet)
    View noInternetContainer;
    @BindView(R.id.discover_no_internet_empty_state)
    AutomotiveEmptyStateView noInternetEmptyState;

    /**
     * Origin result from the arguments. It is passed to the presenter and forwarded unchanged to
     * every category search opened from this screen.
     */
    private SearchResult searchResult;
    @Inject
    AutomotiveIllustrations imageProvider;

    private SingleDelegateAdapter<AutomotiveDiscoverAdapterDelegate.DiscoverItem> adapter;


    /**
     * Stores the origin result under the "searchResult" key that onCreate reads back, so this must
     * be how the fragment's arguments are built.
     */
    public static Bundle newArguments(SearchResult searchResult) {
        return new BundleArgs.BundleBuilder().putSerializable("searchResult", searchResult).bundle;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before the factory is registered because createPresenter uses this field.
        // getArguments() must not be null, so the fragment has to be created with newArguments.
        searchResult = (SearchResult) getArguments().getSerializable("searchResult");
        // The factory is handed over before super.onCreate runs and after searchResult is set, so
        // any presenter built from it receives the argument.
        onProgress((nucleus5.factory.PresenterFactory<DiscoverFragment2>) this::createPresenter);
        super.onCreate(savedInstanceState);
    }


    private DiscoverFragment2 createPresenter() {
        return new DiscoverFragment2(searchResult);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fills the @Inject fields such as imageProvider. onAttach comes before onViewCreated in
        // the fragment lifecycle, so imageProvider is ready there.
        Application.getAppComponent().inject(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        discoverEmptyState.setImage(imageProvider.getNothingNearbyIllustration());
        noInternetEmptyState.setImage(imageProvider.getNoInternetIllustration());

        adapter = new SingleDelegateAdapter<>(new AutomotiveDiscoverAdapterDelegate(getContext(), imageLoader));

        // Three columns, and the same count of 3 goes to GridSpacingDecoration below, with a 16dp
        // gap rounded to whole pixels.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(
                new GridSpacingDecoration(3, DisplayUtils.dpToPxRounded(16.0F, getContext())));

    }


    /**
     * At most one empty-state container is shown: EMPTY shows the no-results view, NO_NETWORK
     * shows the no-internet view, and any other state hides both. The spinner is handled
     * separately by setLoading.
     */
    @Override
    public final void setViewState(final int viewState) {
        noResultsContainer.setVisibility(viewState == DiscoverFragment2.ViewState.EMPTY ?
                View.VISIBLE : View.GONE);
        noInternetContainer.setVisibility(viewState == DiscoverFragment2.ViewState.NO_NETWORK ?
                View.VISIBLE : View.GONE);
    }


    @Override
    public final void setItems(List<SearchService.SearchCategoryData> searchResultsByCategory) {
        List<AutomotiveDiscoverAdapterDelegate.DiscoverItem> items = new ArrayList<>();

        AutomotiveDiscoverAdapterDelegate.DiscoverItem item;

        for (SearchService.SearchCategoryData scd : searchResultsByCategory) {
            // Categories whose results are null or empty get no tile, so size below is always at
            // least 1.
            if (scd.results != null && !scd.results.isEmpty()) {
                int size = scd.results.size();

                // The label picks its string from the count, e.g. 4 results formats
                // places_number_results_lbl with 4, while exactly 1 uses places_one_result_lbl.
                // Both strings get size as their argument.
                item = new AutomotiveDiscoverAdapterDelegate.DiscoverItem(scd.discoverData.fallbackDrawable,
                        scd.discoverData.lowercaseName,
                        TextHelper.formatLocal(getResources().getString(size > 1 ?
                                R.string.places_number_results_lbl : R.string.places_one_result_lbl), size), v -> {
                    openSearch(scd, v);
                });

                items.add(item);
            }
        }

        // Replaces the whole list on each call; an input with no non-empty categories leaves the
        // grid empty.
        adapter.setItems(items);

    }


    /**
     * Copies the results into a new ArrayList because newArguments takes that type. This screen's
     * searchResult is passed on as the origin.
     */
    private void openSearch(SearchService.SearchCategoryData searchCategoryData, View v) {
        openFragment(AutomotiveDiscoverSearchFragment.class,
                AutomotiveDiscoverSearchFragment.newArguments(searchCategoryData.discoverData,
                        new ArrayList<SearchResult>(searchCategoryData.results), searchResult));
    }


    @Override
    public final void setLoading(boolean loading) {
        // Only the spinner changes here, and the empty-state containers keep whatever setViewState
        // last set.
        spinner.setVisibility(loading ? View.VISIBLE : View.GONE);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.automotive_discover_fragment;
    }
}
