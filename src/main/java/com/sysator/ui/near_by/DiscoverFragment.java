/*
 * Shows discovery categories, each with its own list of search results, in a vertical list, and
 * reacts to taps on them. The DiscoverFragment2 presenter is built from the SearchResult passed in
 * the arguments. It drives this view through setViewState, setLoading and setItems. onViewCreated
 * must create the adapter before setItems runs, because setItems uses it without a check. Tapping
 * a result opens its details on top. Tapping a category header opens DiscoverSearchFragment with
 * that category, a copy of its results and the origin result.
 */
package com.sysator.ui.near_by;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.category.DiscoverData;
import com.sysator.common.services.search.SearchService;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.adapter_delegate.DiscoverAdapterDelegate;
import com.sysator.ui.common.views.EmptyStateView;
import com.sysator.ui.common.views.NSpinner;
import com.sysator.util.BundleArgs;

import java.util.ArrayList;
import java.util.List;

@nucleus5.factory.RequiresPresenter(value = DiscoverFragment2.class)
public class DiscoverFragment extends PresenterFragment<DiscoverFragment2> implements DiscoverFragment2.DiscoverView {

    @BindView(R.id.discovery_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_state_container)
    View emptyStateContainer;
    @BindView(R.id.empty_state_view)
    EmptyStateView emptyStateView;
    @BindView(R.id.no_net_container)
    View noNetContainer;
    @BindView(R.id.spinner)
    NSpinner spinner;

    private SingleDelegateAdapter<DiscoverAdapterDelegate.DiscoverItem> adapter;

    private SearchResult searchResult;

    /**
     * Stores the origin result under "searchResult", the key onCreate reads back. onCreate reads
     * the arguments without a null check, so the fragment needs arguments built by this method.
     */
    public static Bundle newArguments(SearchResult searchResult) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("searchResult", searchResult)
                .bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before the presenter factory is registered, because createPresenter passes this
        // field to DiscoverFragment2.
        searchResult = (SearchResult) getArguments().getSerializable("searchResult");
        showResults(this::createPresenter);
        super.onCreate(savedInstanceState);
    }

    private DiscoverFragment2 createPresenter() {
        return new DiscoverFragment2(searchResult);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.discover_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The delegate gets the image loader and number formatter inherited from the base class,
        // plus the current orientation flag.
        DiscoverAdapterDelegate delegate = new DiscoverAdapterDelegate(imageLoader, numberFormatter, isLandscape());
        adapter = new SingleDelegateAdapter<>(delegate);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Declares that adapter changes do not change the RecyclerView's own size, so RecyclerView
        // can skip re-measuring itself when the items are updated.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void setViewState(int state) {
        // CONTENT hides every placeholder. NO_NETWORK and EMPTY each show one placeholder and
        // report it through trackingService. Any other value leaves visibility unchanged.
        if (state == DiscoverFragment2.ViewState.CONTENT) {
            emptyStateContainer.setVisibility(View.GONE);
            emptyStateView.setVisibility(View.GONE);
            noNetContainer.setVisibility(View.GONE);
        } else if (state == DiscoverFragment2.ViewState.NO_NETWORK) {
            emptyStateContainer.setVisibility(View.GONE);
            emptyStateView.setVisibility(View.GONE);
            noNetContainer.setVisibility(View.VISIBLE);
            trackingService.showNoNetwork();
        } else if (state == DiscoverFragment2.ViewState.EMPTY) {
            emptyStateContainer.setVisibility(View.VISIBLE);
            emptyStateView.setVisibility(View.VISIBLE);
            noNetContainer.setVisibility(View.GONE);
            trackingService.showEmpty();
        }
    }

    @Override
    public final void setLoading(boolean loading) {
        spinner.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Wraps each category and its results in a DiscoverItem with its own listener, then replaces
     * the adapter's contents in the same order. For example, three categories give three rows, and
     * an empty list clears the list.
     */
    @Override
    public final void setItems(List<SearchService.SearchCategoryData> items) {
        SingleDelegateAdapter<DiscoverAdapterDelegate.DiscoverItem> adapter = this.adapter;

        final List<DiscoverAdapterDelegate.DiscoverItem> viewModelItems = new ArrayList<>(items.size());
        for (SearchService.SearchCategoryData data : items) {
            final DiscoverData item = data.discoverData;
            final List<SearchResult> results = data.results;
            viewModelItems.add(new DiscoverAdapterDelegate.DiscoverItem(item, results, new DiscoverAdapterDelegate.DiscoverListener() {
                @Override
                public void onResultClick(SearchResult result) {
                    // Tracks the enclosing category's tagId rather than anything from the result,
                    // then opens the result's details on top of the back stack.
                    trackingService.trackResultClick(item.tagId);
                    dialogController.showDetails(result, FragmentNavigator.BackStackPolicy.ON_TOP);
                }

                @Override
                public void onHeaderClick() {
                    trackingService.trackTagSelected(item.tagId);
                    // The results are copied into a new ArrayList because newArguments takes an
                    // ArrayList to store as Serializable, while data.results is only typed as a
                    // List.
                    openFragment(DiscoverSearchFragment.class, DiscoverSearchFragment.newArguments(item, new ArrayList<SearchResult>(results), searchResult), FragmentNavigator.BackStackPolicy.ON_TOP);
                }
            }));
        }

        adapter.setItems(viewModelItems);
    }
}
