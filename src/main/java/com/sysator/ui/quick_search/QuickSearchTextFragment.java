/*
 * Shows quick-search text results as one list split into category sections, with one tab per
 * category, and keeps the tabs and the list in step. Queries from the parent fragment's queryRelay
 * go to the presenter, which calls showResults. showResults flattens each category into a
 * separator row followed by result rows or a warning row, and stores each section's start index in
 * a SectionState. The scroll listener reads that state to pick which tab is highlighted, and a tab
 * tap reads it to scroll to its section. Online-place warnings offer actions to grant location
 * permission or enable location, and a granted permission restarts the search.
 */
package com.sysator.ui.quick_search;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.common.base.LoadState;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.icons.IconHandlersKt;
import com.sysator.ui.common.icons.SearchTypeResourcesKt;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.adapter_delegate.ResultAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.SectionSeparatorAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.WarningRowAdapterDelegate;
import com.sysator.ui.common.lists.decoration.BottomSpacingDecoration;
import com.sysator.ui.common.views.EmptyStateView;
import com.sysator.ui.common.views.TabIconWithBadge;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.RxUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@nucleus5.factory.RequiresPresenter(value = QuickSearchTextPresenter.class)
public class QuickSearchTextFragment extends PresenterFragment<QuickSearchTextPresenter>
        implements QuickSearchTextPresenter.ResultsCallback,  SearchProvider {

    private static final String TAG = "QuickSearchTextFragment";

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.quick_search_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_state_view)
    EmptyStateView emptyStateView;

    /**
     * Set in onCreate by casting the parent fragment, so this fragment must be hosted by a
     * QuickSearchFragment. It supplies queryRelay and opens follow-up fragments.
     */
    private QuickSearchFragment quickSearchFragment;
    /**
     * Badge views keyed by Category ordinal, not by tab index. Each lookup with a category from
     * getSections expects an entry that onViewCreated created.
     */
    private final SparseArray<TabIconWithBadge> tabBadges = new SparseArray<>();

    private DelegationAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Category whose tab is highlighted. A tab tap sets it, refreshTabsAndScroll recomputes it,
     * and it becomes null when no section with rows is in view.
     */
    private SearchResult.Category currentSection = null;
    /**
     * Stays null until results with content arrive, and is reset each time the view is created.
     */
    private SectionState sectionState = null;

    /**
     * Tab order and list order both follow this list, so tab position i is getSections().get(i).
     * The answer must not change while the view exists, or tab positions and the badges map stop
     * matching the sections.
     */
    protected final List<SearchResult.Category> getSections() {
        if (getPresenter().showOnlinePlaces()) {
            return Arrays.asList(SearchResult.Category.ADDRESS, SearchResult.Category.PLACE,
                    SearchResult.Category.ONLINE_PLACE);
        }

        return Arrays.asList(SearchResult.Category.ADDRESS, SearchResult.Category.PLACE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.quick_search_text_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quickSearchFragment = (QuickSearchFragment) getParentFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view may be recreated while the fragment lives on, so badges tied to the old view
        // are dropped first.
        tabBadges.clear();
        for (final SearchResult.Category category : getSections()) {
            final Context context = getContext();
            final TabIconWithBadge badge = new TabIconWithBadge(context);
            badge.setIcon(SearchTypeResourcesKt.drawableRes(category));

            tabBadges.put(category.ordinal(), badge);
            tabLayout.addTab(tabLayout.newTab().setCustomView(badge));
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectSection(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                selectSection(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            private void selectSection(TabLayout.Tab tab) {
                // Maps the tab to its category through its position in getSections, as explained
                // above.
                final SearchResult.Category category = getSections().get(tab.getPosition());
                new StringBuilder("jumpToSection ").append(category);
                // A category with no start index has no rows, so tapping its tab neither scrolls
                // nor logs.
                if (sectionState != null) {
                    final int pos = sectionState.positions.get(category.ordinal(), -1);
                    if (pos >= 0) {
                        // remember the selected category
                        currentSection = category;
                        // The offset lifts the section's first row 16 dp above the list's top
                        // edge, except at index 0, where it aligns with the top.
                        layoutManager.scrollToPositionWithOffset(pos, pos == 0 ? 0 : -DisplayUtils.dpToPxRounded(16.0f, getContext()));
                        switch (category) {
                            case ADDRESS:
                                trackingService.logAddressesTabSelected();
                                break;

                            case PLACE:
                                trackingService.logPlacesTabSelected();
                                break;

                            case ONLINE_PLACE:
                                trackingService.logOnlinePlacesTabSelected();
                                break;
                        }
                    }
                }
            }
        });

        // ignore touches on tabs of sections without results
        for (final SearchResult.Category category : getSections()) {
            ((View) tabBadges.get(category.ordinal()).getParent()).setOnTouchListener((v, event) -> consumeSectionTouch(category, v, event));
        }

        // The model list mixes result, separator and warning objects, and each delegate renders
        // one of these kinds.
        adapter = new DelegationAdapter.Builder()
                .addDelegate(new ResultAdapterDelegate<SearchResult>(numberFormatter, dialogController, imageLoader) {

                    private int highlightColor = ViewUtils.getThemeColor(QuickSearchTextFragment.this.getContext(), R.attr.highlight_text_color);

                    // Logs the click with its index inside its section, measured from the
                    // section's separator. With the separator at 5 and the row at 7, the logged
                    // index is 2, so the first result in a section logs as 1.
                    @Override
                    public void placeOnTop(int position, SearchResult data) {
                        if ((sectionState != null)) {
                            final SearchResult.Category category = findSectionForPosition(position, sectionState.positions);
                            final int pos = sectionState.positions.get(category.ordinal(), -1);
                            if (pos >= 0) {
                                switch (category) {
                                    case ADDRESS:
                                        trackingService.logAddressResultClicked(position - pos);
                                        break;

                                    case PLACE:
                                        trackingService.logPlaceResultClicked(position - pos);
                                        break;

                                    case ONLINE_PLACE:
                                        trackingService.logOnlinePlaceResultClicked(position - pos);
                                        break;
                                }
                            }
                        }

                        // Results without a coordinate cannot be placed directly and go through
                        // AddressResolutionFragment instead.
                        if (data.getCoordinate() != null) {
                            super.placeOnTop(position, data);
                        } else {
                            // this result needs additional steps to be resolved
                            quickSearchFragment.openFragment(AddressResolutionFragment.class, AddressResolutionFragment.newArguments(data));
                        }
                    }

                    @Override
                    public void bindResult(VH vh, SearchResult data) {
                        super.bindResult(vh, data);
                        // Highlights matches of the parent's current query, read at bind time.
                        highlightMatches(vh, data, quickSearchFragment.queryRelay.getValue(), highlightColor);
                    }
                })
                .addDelegate(new SectionSeparatorAdapterDelegate())
                .addDelegate(new WarningRowAdapterDelegate())
                .build();

        // Until results arrive for this view, tab touches are swallowed and tabs stay hidden.
        sectionState = null;

        this.recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.addItemDecoration(new BottomSpacingDecoration(DisplayUtils.dpToPxRounded(1.0f, getContext())));

        // distinctUntilChanged drops a repeat of the same query, so the presenter only sees
        // changes.
        quickSearchFragment.queryRelay.share().distinctUntilChanged().compose(applySchedulersWithLifecycle()).subscribe(this::submitQuery);

        // Every scroll step recomputes the highlighted tab from the visible rows.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                refreshTabsAndScroll();
            }
        });
    }

    /**
     * Returns true to consume the touch. Touches are consumed before any results exist, and for
     * categories with no start index.
     */
    private boolean consumeSectionTouch(SearchResult.Category category, View v, MotionEvent event) {
        if (sectionState == null) {
            // no results yet, ignore tab touches
            return true;
        }

        // if category has no results, touch must be consumed because tabs will jump back
        return sectionState.positions.get(category.ordinal(), -1) < 0;
    }

    private void submitQuery(String query) {
        getPresenter().querySubject.onNext(query);
    }

    /**
     * Hides the tab bar while no section has rows, using INVISIBLE so its space stays, then
     * derives the highlighted section from the visible range.
     */
    private void refreshTabsAndScroll() {
        final boolean hasCategories = sectionState != null && sectionState.positions.size() > 0;
        tabLayout.setVisibility(hasCategories ? View.VISIBLE : View.INVISIBLE);

        // update current section position
        final int firstPosition = layoutManager.findFirstVisibleItemPosition();
        // When no row is fully visible, the position is NO_POSITION, no view is found, and
        // lastPosition becomes -1.
        final View lastVisibleView = layoutManager.findViewByPosition(layoutManager.findLastCompletelyVisibleItemPosition());
        final int lastPosition = lastVisibleView == null ? -1 : layoutManager.getPosition(lastVisibleView);

        if (firstPosition != RecyclerView.NO_POSITION && sectionState != null) {
            final SparseIntArray positions = sectionState.positions;

            SearchResult.Category newSection = currentSection;
            final SearchResult.Category firstSection = findSectionForPosition(firstPosition, positions);
            // A lastPosition of -1 resolves to the first section, so only the first section can be
            // collected.
            final SearchResult.Category lastSection = findSectionForPosition(lastPosition, positions);

            // Find all categories visible on screen
            final List<SearchResult.Category> sections = getSections();
            // Collects the sections with rows from firstSection through lastSection in tab order.
            // Because stop is set after the add, lastSection itself is included. With starts
            // ADDRESS 0, PLACE 6 and ONLINE_PLACE 10, a first visible row of 3 and a last of 8
            // give [ADDRESS, PLACE].
            final List<SearchResult.Category> categories = new ArrayList<>(SearchResult.Category.values().length);
            boolean add = false;
            boolean stop = false;
            for (SearchResult.Category category : sections) {
                add |= category == firstSection;

                if (add && !stop && positions.get(category.ordinal(), -1) >= 0) {
                    categories.add(category);
                }

                stop |= category == lastSection;
            }

            if (categories.isEmpty()) {
                newSection = null;
            } else {
                // A section chosen by tapping stays highlighted while any part of it is on screen.
                // Otherwise the topmost visible section wins.
                if (newSection == null || !categories.contains(newSection)) {
                    newSection = categories.get(0);
                }
            }

            currentSection = newSection;
        }

        if (hasCategories) {
            if (currentSection != null) {
                final int pos = getSectionIndex(currentSection);
                // Moves the indicator to the section's tab index.
                tabLayout.setScrollPosition(pos, 0f, true);

            }

            updateTabBadges(currentSection, sectionState.warnings);
        }
    }

    /**
     * The currentSection parameter shadows the field. Badges are enabled only for sections with
     * rows and are flagged when the section shows a warning.
     */
    private void updateTabBadges(final SearchResult.Category currentSection, SparseBooleanArray warnings) {
        if (sectionState == null) {
            return;
        }

        for (final SearchResult.Category category : getSections()) {
            final TabIconWithBadge badge = tabBadges.get(category.ordinal());
            badge.setEnabled(sectionState.positions.get(category.ordinal(), -1) >= 0);
            badge.setSelected(category == currentSection);
            badge.setWarning(warnings.get(category.ordinal(), false));
        }
    }

    /**
     * Walks the sections in tab order and returns the last one whose start index is at or before
     * position. With starts 0, 6 and 10, position 7 gives the section starting at 6. Sections
     * without rows are skipped, and a position before every start, such as -1, gives
     * getSections().get(0).
     */
    private SearchResult.Category findSectionForPosition(int position, SparseIntArray sections) {
        final List<SearchResult.Category> categories = getSections();
        SearchResult.Category header = categories.get(0);

        for (final SearchResult.Category category : categories) {
            final int q = sections.get(category.ordinal(), -1);

            if (q >= 0) {
                if (position == q) {
                    header = category;
                    break;
                } else {
                    if (position < q) {
                        break;
                    } else {
                        header = category;
                    }
                }
            }
        }

        return header;
    }

    /**
     * Returns the index in getSections, which equals the tab position, or -1 if the category is
     * absent.
     */
    private int getSectionIndex(SearchResult.Category category) {
        int index = 0;

        for (final SearchResult.Category item : getSections()) {
            if (item == category) {
                return index;
            }
            ++index;
        }

        return -1;
    }

    @Override
    public void showResults(LoadState<QuickSearchTextPresenter.SearchResults> searchResult) {
        // A Loading state is still rendered, since its content holds results while more are on the
        // way. Other states without content are ignored.
        final boolean loadingMore = searchResult instanceof LoadState.Loading;

        if (!loadingMore && !searchResult.isContent()) {
            return;
        }

        // A null content clears the rows and hides the empty view, while the previous sectionState
        // is kept.
        if (searchResult.getContent() == null) {
            adapter.clear();
            refreshTabsAndScroll();
            updateEmptyState(false, false, false);
            return;
        }

        final QuickSearchTextPresenter.SearchParams params = searchResult.getContent().params;
        final SparseArray<List<SearchResult>> localResults = searchResult.getContent().sections;
        final int totalCount = searchResult.getContent().count;

        // The capacity allows every result plus one separator per category.
        final List<Object> models = new ArrayList<>(totalCount + SearchResult.Category.values().length);
        final SparseIntArray positions = new SparseIntArray();
        final SparseBooleanArray warnings = new SparseBooleanArray();
        boolean first = true;
        for (final SearchResult.Category category : getSections()) {
            final String title;
            WarningRowAdapterDelegate.WarningRowData warning = null;
            final List<SearchResult> searchResults = localResults.get(category.ordinal());
            List<? extends Object> list = searchResults;
            if (list == null || list.isEmpty()) {
                // Only an empty ONLINE_PLACE section can get a warning row. The first check that
                // fails wins: network disabled, then missing permission, then not ready, then no
                // location. If none fails, the section is left out.
                if (category == SearchResult.Category.ONLINE_PLACE) {
                    // add warnings for online place
                    if (!params.enabled) {
                        // show no network warning
                        warning = new WarningRowAdapterDelegate.WarningRowData(
                                getString(R.string.no_internet_connection_warning));
                    } else if (!applyRxSchedulers.hasPermission()) {
                        // request location services permission
                        warning = new WarningRowAdapterDelegate.WarningRowData(
                                getString(R.string.location_services_permission_warning),
                                getString(R.string.allow_btn),
                                this::requestLocationPermission);
                    } else if (!params.ready) {
                        warning = new WarningRowAdapterDelegate.WarningRowData(
                                getString(R.string.location_services_disabled_warning),
                                getString(R.string.enable_btn),
                                this::onNavigationClicked);
                    } else if (params.location == null) {
                        warning = new WarningRowAdapterDelegate.WarningRowData(
                                getString(R.string.navigation_waiting_gps_lbl));
                    }

                    if (warning != null) {
                        warnings.put(category.ordinal(), true);
                        // The single warning row stands in for the results, and the warnings flag
                        // marks this section's badge.
                        list = Collections.singletonList(warning);
                    }
                }
            }

            if (list != null && !list.isEmpty()) {
                // The section's start index is the index of its separator row.
                positions.put(category.ordinal(), models.size());

                // Uses the first online result's source to decide whether the separator carries
                // that source's icon.
                if ((category == SearchResult.Category.ONLINE_PLACE) && (searchResults != null) &&
                        !searchResults.isEmpty() &&
                        IconHandlersKt.showIconsOnSearch(searchResults.get(0).getSource())) {
                    // A string resource of 0 gives an empty title.
                    title = (SearchTypeResourcesKt.stringRes(category) != 0) ? getString(SearchTypeResourcesKt.stringRes(category)) : "";
                    // The second argument is false only for the first section placed in the list.
                    models.add(new SectionSeparatorAdapterDelegate.SectionSeparatorData(title, !first,
                            IconHandlersKt.mobileLargeIconHandler(searchResults.get(0).getSource()).min));
                } else {
                    title = (SearchTypeResourcesKt.stringRes(category) != 0) ? getString(SearchTypeResourcesKt.stringRes(category)) : "";
                    models.add(new SectionSeparatorAdapterDelegate.SectionSeparatorData(title, !first));
                }

                models.addAll(list);

                first = false;
            }
        }

        // The new SectionState is stored before the items are set and the tabs refreshed, so the
        // scroll logic sees the new indices.
        sectionState = new SectionState(positions, warnings);
        adapter.setItems(models);
        refreshTabsAndScroll();

        // The empty view shows only when loading has finished, no rows exist and the query is not
        // empty.
        updateEmptyState(loadingMore, !models.isEmpty(), params != null && !params.query.isEmpty());

        // Logs a no-results event only for a finished, empty search on a non-empty query.
        if (!loadingMore && models.isEmpty() && params != null && !params.query.isEmpty()) {
            trackingService.logNoResults(params.query);
        }
    }

    private void updateEmptyState(boolean searchingMore, boolean hasResults, boolean hasQuery) {
        emptyStateView.setVisibility(!searchingMore && !hasResults && hasQuery ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks for fine location. Errors end the stream without a result, and the request is dropped
     * when the fragment is destroyed.
     */
    private void requestLocationPermission(View v) {
        final String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        trackingService.logLocationPermissionRequested();
        activityLauncher.requestPermissions(new String[]{permission}).toObservable()
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.FragmentEvent.DESTROY))
                .compose(RxUtils.emptyOnError())
                .subscribe(this::onPermissionResult);

    }

    private void onPermissionResult(ActivityLauncher.PermissionResult permissionResult) {
        // The search restarts only when every requested permission is granted.
        if (permissionResult.allGranted) {
            getPresenter().searchTask.restart();
        }
    }

    private void onNavigationClicked(View v) {
        trackingService.logEnableLocationRequested();
        // onGpsStateChanged receives whether GPS became available after the request.
        getMenuResId.requestEnable(this::onGpsStateChanged);
    }

    private void onGpsStateChanged(Boolean gpsAvailable) {
        if (!gpsAvailable && applyRxSchedulers.hasPermission() && !applyRxSchedulers.isUsable()) {
            premiumManager.clear();
        }
    }

    /**
     * Reports the presenter search task's loading state to SearchProvider users.
     */
    @Override
    public final rx.Observable<Boolean> loadingStream() {
        return getPresenter().searchTask.observe();
    }

    /**
     * Section start indices and warning flags, both keyed by Category ordinal. A missing key in
     * positions means that section has no rows.
     */
    protected final static class SectionState implements Serializable {
        public final SparseIntArray positions;
        public final SparseBooleanArray warnings;

        public SectionState(SparseIntArray positions, SparseBooleanArray warnings) {
            this.positions = positions;
            this.warnings = warnings;
        }
    }
}
