/*
 * Shows the places of one discover category in a two-column grid and lets the user filter them
 * with a search box in the toolbar. onCreate reads the category, the origin result and its results
 * from the arguments, and registers a factory that builds the DiscoverSearchFragment2 presenter
 * with them. In onViewCreated the search box text feeds two streams. One stores every change in
 * query at once; the other waits for a one-second pause, then pushes the text into queryRelay,
 * whose distinct values go to the presenter's submitQuery. The presenter answers through
 * setLoading, setViewState and setItems.
 */
package com.sysator.automotive.ui.nearby;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveDiscoverSearchAdapterDelegate;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.common.category.DiscoverData;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.BasePresenter;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.PresenterFactory;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.icons.IconHandlersKt;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.decoration.GridSpacingDecoration;
import com.sysator.ui.near_by.DiscoverSearchFragment2;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

public class AutomotiveDiscoverSearchFragment
        extends PresenterFragment<DiscoverSearchFragment2> implements DiscoverSearchFragment2.SearchView {

    @BindView(R.id.toolbar)
    AutomotiveToolbar toolbar;
    @BindView(R.id.recycler_view)
    AutomotiveRecyclerView recyclerView;
    @BindView(R.id.waiting_spinner)
    View spinner;
    @BindView(R.id.empty_view)
    View noResultsContainer;
    @BindView(R.id.no_results_empty_state)
    AutomotiveEmptyStateView noResultsEmptyState;
    @BindView(R.id.no_internet)
    View noInternetContainer;
    @BindView(R.id.no_internet_empty_state)
    AutomotiveEmptyStateView noInternetEmptyState;
    @BindView(R.id.search_edit_layout)
    View searchEditLayout;
    @BindView(R.id.search_btn)
    View searchButton;

    private DiscoverData discoverData;
    private SearchResult originSearchResult;
    /**
     * The category's result list, read from the arguments in onCreate and handed to the presenter.
     */
    private ArrayList<SearchResult> searchResults;
    @Inject
    AutomotiveIllustrations imageProvider;

    private SingleDelegateAdapter<AutomotiveDiscoverSearchAdapterDelegate.SearchItem> adapter;
    /**
     * Holds the latest query for the presenter. It is recreated in each onViewCreated, starting
     * from the current query.
     */
    private BehaviorSubject<String> queryRelay;
    /**
     * Package-visible rather than private so the state saver in the same package can read and
     * write it. query starts empty and the search box starts hidden.
     */
    String query = "";
    boolean isSearchBoxVisible = false;


    /**
     * These keys must match the ones onCreate reads. searchResults is typed as ArrayList so it can
     * be stored as a Serializable.
     */
    public static Bundle newArguments(DiscoverData discoverData, ArrayList<SearchResult> searchResults,
            SearchResult originSearchResult) {
        return new BundleArgs.BundleBuilder().putSerializable("discoverData", discoverData).putSerializable("searchResults", searchResults)
                .putSerializable("originSearchResult", originSearchResult).bundle;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        discoverData = (DiscoverData) getArguments().getSerializable("discoverData");
        originSearchResult = (SearchResult) getArguments().getSerializable("originSearchResult");
        // Raw cast back to ArrayList; newArguments stored this value as an
        // ArrayList<SearchResult>.
        searchResults = (ArrayList) getArguments().getSerializable("searchResults");
        // Set before super.onCreate, and it captures the three fields just read, so they must be
        // assigned first.
        setPresenterFactory(new PresenterFactory() {
            @Override
            public final BasePresenter newPresenter() {
                return new DiscoverSearchFragment2(
                        discoverData,
                        originSearchResult,
                        searchResults);
            }
        });
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Application.getAppComponent().inject(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setTitle(discoverData.lowercaseName);
        toolbar.setMainMenuClickListener(this::onNavigationClicked);
        // query and isSearchBoxVisible hold either the values restored by the state saver or their
        // defaults. The toolbar, edit layout and search button therefore start in the matching
        // mode.
        toolbar.setSearchBoxText(query);
        toolbar.setSearchMode(isSearchBoxVisible);

        noResultsEmptyState.setImage(imageProvider.getNoResultsIllustration());
        noInternetEmptyState.setImage(imageProvider.getNoInternetIllustration());

        // Exactly one of the edit layout and the search button is visible. onShowSearchClick and
        // onClearTextClick flip the pair the same way.
        searchEditLayout.setVisibility(isSearchBoxVisible ? View.VISIBLE : View.GONE);
        searchButton.setVisibility(isSearchBoxVisible ? View.GONE : View.VISIBLE);

        adapter =
                new SingleDelegateAdapter<>(
                        new AutomotiveDiscoverSearchAdapterDelegate(getContext(), imageLoader));

        // Two columns, with the same span count of 2 given to the spacing decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(
                new GridSpacingDecoration(2, DisplayUtils.dpToPxRounded(16.0F, getContext())));

        // A BehaviorSubject replays its latest value, so the subscription below gets the current
        // query at once and the presenter is asked for results as soon as the view exists.
        queryRelay = BehaviorSubject.create(query);

        // Keeps the current search box text for state saving
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(toolbar.getSearchBox())
                .map(AutomotiveDiscoverSearchFragment::toQueryText)
                .compose(com.trello.rxlifecycle.android.RxLifecycleAndroid.bindFragment(lifecycleSubjectHolder.lifecycleSubject))
                .subscribe(this::setQuery);

        // Debounced search box text feeds the query relay
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(toolbar.getSearchBox())
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(AutomotiveDiscoverSearchFragment::showDetails)
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .compose(com.trello.rxlifecycle.android.RxLifecycleAndroid.bindFragment(lifecycleSubjectHolder.lifecycleSubject))
                .subscribe((Observer<String>) queryRelay);

        // distinctUntilChanged keeps the same text from reaching the presenter twice in a row. For
        // example, after a clear pushes "" directly, the "" that the debounce emits a second later
        // is dropped.
        queryRelay.asObservable()
                .distinctUntilChanged()
                .compose(applySchedulersWithLifecycle())
                .subscribe(this::submitQuery);

    }


    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.NEARBY_SUGGESTIONS_SELECTED_SECTION;
    }


    /**
     * The toolbar's main menu button closes this screen through requestDismiss.
     */
    private void onNavigationClicked(View view) {
        requestDismiss();
    }


    private static String toQueryText(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent event) {
        return event.text().toString();
    }


    /**
     * Same mapping as toQueryText, used by the debounced stream instead of the immediate one.
     */
    private static String showDetails(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent textViewTextChangeEvent) {
        return textViewTextChangeEvent.text().toString();
    }


    private void setQuery(String query) {
        this.query = query;
    }


    private void submitQuery(String query) {
        getPresenter().submitQuery(query);
    }


    /**
     * Keeps isSearchBoxVisible in step with the views. As a result, setViewState starts showing
     * the empty and no-network states, and the state saver keeps the open mode.
     */
    @OnClick(R.id.search_btn)
    void onShowSearchClick() {
        isSearchBoxVisible = true;
        searchEditLayout.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.GONE);
        toolbar.setSearchMode(true);
        showKeyboard(toolbar.getSearchBox(), false);
    }


    /**
     * Pushes "" straight into queryRelay rather than waiting for the one-second debounce, so the
     * presenter gets the empty query at once. The text change caused by setSearchBoxText also
     * reaches setQuery with "".
     */
    @OnClick(R.id.clear_text_btn)
    void onClearTextClick() {
        isSearchBoxVisible = false;
        query = "";
        toolbar.setSearchBoxText("");
        queryRelay.onNext(query);
        toolbar.setSearchMode(false);
        searchEditLayout.setVisibility(View.GONE);
        searchButton.setVisibility(View.VISIBLE);
        hideKeyboard();
    }


    /**
     * Both empty-state containers stay hidden while the search box is closed. Once it is open,
     * EMPTY shows the no-results view, NO_NETWORK shows the no-internet view, and any other state
     * hides both.
     */
    @Override
    public final void setViewState(final int viewState) {
        noResultsContainer.setVisibility(isSearchBoxVisible && viewState == DiscoverSearchFragment2.SearchViewState.EMPTY ?
                View.VISIBLE : View.GONE);
        noInternetContainer.setVisibility(isSearchBoxVisible && viewState == DiscoverSearchFragment2.SearchViewState.NO_NETWORK ?
                View.VISIBLE : View.GONE);

    }


    @Override
    public final void setItems(final List<SearchResult> searchResultsByCategory) {
        List<AutomotiveDiscoverSearchAdapterDelegate.SearchItem> searchItems = new ArrayList<>();
        AutomotiveDiscoverSearchAdapterDelegate.SearchItem item;

        for (SearchResult result : searchResultsByCategory) {

            // The rating is formatted only when present; a missing rating is passed to the item as
            // null.
            final String rating = result.getRating() != null ? numberFormatter.format(result.getRating()) : null;
            // Results from the FOURSQUARE source use the big drawable, and any other source uses
            // the min value of its automotiveSmallIconHandler. The boolean after it is true when
            // that handler's max is not 0.
            item = new AutomotiveDiscoverSearchAdapterDelegate.SearchItem(SearchProvider.FOURSQUARE == result.getOriginalSource() ?
                    R.drawable.ai_foursquare_big : IconHandlersKt.automotiveSmallIconHandler(result.getOriginalSource()).min,
                    IconHandlersKt.automotiveSmallIconHandler(result.getOriginalSource()).max != 0,
                    result.getTitle(), result.getSourceIdValue(),
                    result.getOnlinePoiId(), result.getRouteInfo(), result.getOriginalSource(), rating,
                    result.getImage(), discoverData.fallbackDrawable, view -> openResult(result, view)
            );

            searchItems.add(item);
        }

        // Replaces the whole list on each call, including with an empty one.
        adapter.setItems(searchItems);
    }


    private void openResult(SearchResult result, View view) {
        // Opens the result's details on top of this screen using the ON_TOP back stack policy.
        dialogController.showDetails(result, FragmentNavigator.BackStackPolicy.ON_TOP);
    }


    @Override
    public final void setLoading(boolean loading) {
        // Only the spinner changes here, and the empty-state containers keep what setViewState
        // last set.
        spinner.setVisibility(loading ? View.VISIBLE : View.GONE);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.automotive_discover_search_fragment;
    }
}
