/*
 * Lists the search results of one discovery category in a grid and lets the user filter them with
 * a typed query. The category, its initial results and the origin result arrive in the arguments
 * and are used to build the DiscoverSearchFragment2 presenter. The presenter answers through
 * setViewState, setLoading and setItems. Typed text flows through RxTextView streams into
 * querySubject, which forwards each distinct query to submitQuery and toggles the text buttons.
 * The toolbar's search action opens the search box and the clear button closes it;
 * isSearchBoxVisible and query survive recreation through the state saver.
 */
package com.sysator.ui.near_by;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.category.DiscoverData;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.adapter_delegate.DiscoverResultAdapterDelegate;
import com.sysator.ui.common.lists.decoration.GridSpacingDecoration;
import com.sysator.ui.common.views.EmptyStateView;
import com.sysator.ui.common.views.NSpinner;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@nucleus5.factory.RequiresPresenter(value = DiscoverSearchFragment2.class)
public class DiscoverSearchFragment extends PresenterFragment<DiscoverSearchFragment2> implements DiscoverSearchFragment2.SearchView {

    @BindView(R.id.discover_search_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.categories_empty_view)
    EmptyStateView emptyView;
    @BindView(R.id.no_internet_empty_view)
    EmptyStateView noInternetEmptyView;
    @BindView(R.id.search_edit_layout)
    View searchEditLayout;
    @BindView(R.id.search_box)
    EditText searchBox;
    @BindView(R.id.text_buttons)
    ViewGroup textButtons;
    @BindView(R.id.spinner)
    NSpinner spinner;

    private SingleDelegateAdapter<DiscoverResultAdapterDelegate.DiscoverResultItemModel> adapter;
    private DiscoverData discoverData;
    private SearchResult originSearchResult;
    private ArrayList<SearchResult> searchResults;
    /**
     * Updated on every keystroke, not only after the debounce, so saved state always holds the
     * latest text. After restore it fills the search box and seeds querySubject.
     */
    String query = "";
    /**
     * Created anew in each onViewCreated. onClearTextClick pushes into it, so that click cannot be
     * handled before the view has been created.
     */
    private rx.subjects.BehaviorSubject<String> querySubject;
    /**
     * Controls whether searchEditLayout is visible and, inversely, whether the search menu action
     * is visible.
     */
    boolean isSearchBoxVisible = false;

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.NEARBY_SUGGESTIONS_SELECTED_SECTION;
    }

    /**
     * Takes an ArrayList rather than a List so the results can be stored as Serializable. onCreate
     * reads all three keys back.
     */
    public static Bundle newArguments(DiscoverData category, ArrayList<SearchResult> searchResults, SearchResult originSearchResult) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("discoverData", category)
                .putSerializable("searchResults", searchResults)
                .putSerializable("originSearchResult", originSearchResult)
                .bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        discoverData = (DiscoverData) getArguments().getSerializable("discoverData");
        originSearchResult = (SearchResult) getArguments().getSerializable("originSearchResult");
        // Unchecked cast: the value is whatever newArguments stored under this key.
        searchResults = (ArrayList<SearchResult>) getArguments().getSerializable("searchResults");
        showResults(this::createPresenter);
        super.onCreate(savedInstanceState);
    }

    private DiscoverSearchFragment2 createPresenter() {
        return new DiscoverSearchFragment2(discoverData, originSearchResult, searchResults);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.discover_search_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setNavigationOnClickListener(this::onNavigationClicked);

        // The restored flag decides whether the search box starts open; when it does, the keyboard
        // is hidden rather than shown.
        searchEditLayout.setVisibility(isSearchBoxVisible ? View.VISIBLE : View.GONE);
        if (isSearchBoxVisible) {
            hideKeyboard();
        }

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getDelegate().getSupportActionBar();
        // The options menu, and with it the search action, is only enabled when the activity has a
        // support action bar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
            setHasOptionsMenu(true);
        }

        toolbar.setTitle(discoverData.lowercaseName);

        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);

        DiscoverResultAdapterDelegate resultDelegate = new DiscoverResultAdapterDelegate(this.imageLoader, this.numberFormatter);
        adapter = new SingleDelegateAdapter<>(resultDelegate);

        // Three columns in landscape and two in portrait. The same count goes to the spacing
        // decoration, so the gaps line up with the grid.
        int spanCount = isLandscape() ? 3 : 2;

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, DisplayUtils.dpToPxRounded(8.0F, getContext())));

        // RxTextView emits the current text as soon as a stream subscribes. So the restored query
        // is stored again by setQuery, and it also reaches the debounced stream, which sends it
        // after 500 ms.
        searchBox.setText(query);

        // Every distinct query emitted by the subject is sent to the presenter
        querySubject = rx.subjects.BehaviorSubject.create(query);
        // Seeding the subject with query sends the current or restored query to the presenter as
        // soon as this subscription starts. distinctUntilChanged then drops the later debounced
        // copy of that same query.
        querySubject.distinctUntilChanged()
                .compose(applySchedulersWithLifecycle())
                .subscribe(DiscoverSearchFragment.this::onSearchQuery);

        // This stream has no debounce, so query always matches the box text.
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(searchBox)
                .map(viewChange -> textOfChange(viewChange))
                .compose(lifecycleTransformer())
                .subscribe(DiscoverSearchFragment.this::setQuery);

        // Typed text reaches the query subject only after a 500 ms pause
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(searchBox)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(viewChange -> textOfDebounced(viewChange))
                .debounce(500L, TimeUnit.MILLISECONDS)
                .compose(lifecycleTransformer())
                .subscribe((rx.Observer) querySubject);

        // Maps each query to whether it is empty and calls updateTextButtons only when that
        // changes. startWith sets the buttons from the current query before anything is emitted;
        // for example, an empty query hides them at once.
        querySubject
                .share()
                .map(TextUtils::isEmpty)
                .distinctUntilChanged()
                .compose(applySchedulersWithLifecycle())
                .startWith(Boolean.valueOf(TextUtils.isEmpty(query)))
                .subscribe(DiscoverSearchFragment.this::updateTextButtons);
    }

    private void onNavigationClicked(View view) {
        requestDismiss();
    }

    private void onSearchQuery(String query) {
        getPresenter().submitQuery(query);
    }

    private static String textOfChange(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent change) {
        return change.text().toString();
    }

    private void setQuery(String query) {
        this.query = query;
    }

    private static String textOfDebounced(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent change) {
        return change.text().toString();
    }

    /**
     * The text buttons show only while the query is non-empty.
     */
    private void updateTextButtons(Boolean empty) {
        textButtons.setVisibility(!empty ? View.VISIBLE : View.GONE);
    }

    private void openSearchResult(SearchResult item) {
        dialogController.showDetails(item, FragmentNavigator.BackStackPolicy.ON_TOP);
    }

    /**
     * CONTENT hides both placeholders. NO_NETWORK and EMPTY each show one placeholder and report
     * it to trackingService. Any other value changes nothing.
     */
    @Override
    public final void setViewState(int state) {
        if (state == DiscoverSearchFragment2.SearchViewState.CONTENT) {
            emptyView.setVisibility(View.GONE);
            noInternetEmptyView.setVisibility(View.GONE);
        } else if (state == DiscoverSearchFragment2.SearchViewState.NO_NETWORK) {
            emptyView.setVisibility(View.GONE);
            noInternetEmptyView.setVisibility(View.VISIBLE);
            trackingService.showNoNetwork();
        } else if (state == DiscoverSearchFragment2.SearchViewState.EMPTY) {
            emptyView.setVisibility(View.VISIBLE);
            noInternetEmptyView.setVisibility(View.GONE);
            trackingService.showEmpty();
        }
    }

    @Override
    public final void setLoading(boolean loading) {
        spinner.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Each result is wrapped with the category's fallbackDrawable and a handler that opens its
     * details on top. The adapter's contents are replaced, so an empty list clears the grid.
     */
    @Override
    public final void setItems(List<SearchResult> items) {
        SingleDelegateAdapter<DiscoverResultAdapterDelegate.DiscoverResultItemModel> adapter = this.adapter;

        ArrayList<DiscoverResultAdapterDelegate.DiscoverResultItemModel> vmItems = new ArrayList<>();
        for (SearchResult item : items) {
            vmItems.add(new DiscoverResultAdapterDelegate.DiscoverResultItemModel(item, discoverData.fallbackDrawable, this::openSearchResult));
        }

        adapter.setItems(vmItems);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_nearby_search, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        // The search action is hidden while the box is open, so the menu rebuilt after
        // onClearTextClick shows it again.
        if (searchMenuItem != null) {
            searchMenuItem.setVisible(!isSearchBoxVisible);
        }
        ViewUtils.tintMenuIcons(menu, getContext(), R.attr.app_bar_icon_color);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than the search action is handed to the base class.
        int itemId = item.getItemId();
        if (itemId != R.id.action_search) {
            return super.onOptionsItemSelected(item);
        }
        // The flag is set first so the saved state and the menu item agree with the now-visible
        // layout.
        isSearchBoxVisible = true;
        searchEditLayout.setVisibility(View.VISIBLE);
        showKeyboard(searchBox, false);
        item.setVisible(!isSearchBoxVisible);
        return true;
    }

    /**
     * Pushing "" straight into querySubject sends the empty query to the presenter at once rather
     * than after the 500 ms debounce. The debounced "" from setText then arrives equal to the last
     * value and is dropped by distinctUntilChanged. Closing the box and invalidating the options
     * menu lets onCreateOptionsMenu show the search action again.
     */
    @OnClick
    void onClearTextClick() {
        searchBox.setText("");
        querySubject.onNext("");
        searchEditLayout.setVisibility(View.GONE);
        isSearchBoxVisible = false;
        hideKeyboard();
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.invalidateOptionsMenu();
        }
    }
}
