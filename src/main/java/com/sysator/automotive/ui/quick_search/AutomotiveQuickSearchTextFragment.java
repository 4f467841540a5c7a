/*
 * Shows quick-search results in one tab per filter group, driven by the parent fragment's query
 * stream. Each distinct query becomes a SearchParams snapshot, is searched by name and optionally
 * for online places, then sorted and grouped into sections keyed by category ordinal. The
 * searchResults subject holds the latest grouping; tab pages read their section through search(),
 * and tab icons, selection and empty state are updated from it. The last load is kept in
 * savedState and reused after recreation only while its snapshot still matches; later
 * connectivity, location or listening changes reload or regroup it.
 */
package com.sysator.automotive.ui.quick_search;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.common.views.AutomotiveIconTab;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.common.category.ConnectorResult;
import com.sysator.common.category.Query;
import com.sysator.common.services.RowComparators;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.icons.SearchTypeResourcesKt;
import com.sysator.ui.common.lists.TabPagerAdapter;
import com.sysator.ui.common.views.TabIconWithBadge;
import com.sysator.ui.quick_search.QuickSearchPresenter;
import com.sysator.ui.quick_search.SearchProvider;
import com.sysator.util.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.internal.util.ScalarSynchronousObservable;

/**
 * Tab positions follow the order of getFilterGroups(), while the per-category maps (tabIcons,
 * sections, filterHasResult) are keyed by category ordinal.
 */
public class AutomotiveQuickSearchTextFragment extends NFragment implements AutomotiveQuickSearchTextTabFragment.TabResultsProvider, SearchProvider {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.empty_state_container)
    View emptyStateContainer;
    @BindView(R.id.empty_state_view)
    AutomotiveEmptyStateView emptyStateView;

    @Inject
    AutomotiveIllustrations illustrations;

    /**
     * Custom tab views keyed by category ordinal, cleared and refilled on each view creation.
     */
    private final SparseArray<AutomotiveIconTab> tabIcons = new SparseArray<>();
    /**
     * One view pool handed to every tab page through getRecycledViewPool, so the tab lists can
     * reuse each other's row views.
     */
    private final RecyclerView.RecycledViewPool scrollListener = new RecyclerView.RecycledViewPool();
    protected final QuickSearchPresenter presenter = new QuickSearchPresenter(this);

    private AutomotiveQuickSearchFragment quickSearchFragment;

    /**
     * Latest grouped results; each tab's search() stream, the touch blocking and the empty-state
     * logic read from it.
     */
    rx.subjects.BehaviorSubject<SearchResults> searchResults = rx.subjects.BehaviorSubject.create();
    /**
     * Currently shown filter group; restored from the Bundle after recreation, otherwise seeded
     * with the first group in onViewCreated and updated on every page change.
     */
    rx.subjects.BehaviorSubject<SearchResult.Category> activeFilterGroup = rx.subjects.BehaviorSubject.create();

    /**
     * Params and page index of the last automatic tab jump, used to jump once per new params and
     * afterwards only towards earlier tabs.
     */
    SearchParams lastTabJumpSearchParams = null;
    Integer lastTabJumpIndex = null;

    /**
     * Snapshot of the last successful load, written by saveState and reused in onViewCreated and
     * by the refresh trigger.
     */
    SavedState savedState = null;



    /**
     * The order of this list is the tab order; ONLINE_PLACE is added only when the resource flag
     * enables online places. The flag is reread on each call, so a new list is built every time.
     */
    protected final List<SearchResult.Category> getFilterGroups() {
        if (isOnlinePlacesEnabled()) {
            return Arrays.asList(SearchResult.Category.ADDRESS, SearchResult.Category.PLACE, SearchResult.Category.ONLINE_PLACE);
        } else {
            return Arrays.asList(SearchResult.Category.ADDRESS, SearchResult.Category.PLACE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be hosted inside AutomotiveQuickSearchFragment or the cast fails; its querySubject
        // feeds the searches set up in onViewCreated.
        quickSearchFragment = (AutomotiveQuickSearchFragment) getParentFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection here sets illustrations before onViewCreated uses it for the empty-state
        // image.
        Application.getAppComponent().inject(this);
    }

    /**
     * Snapshots connectivity, readiness and location at call time; the params travel with the
     * results, so comparing them later shows whether those conditions changed for the same query.
     */
    private SearchParams createParams(@NonNull String newQuery) {
        boolean connected = networkMonitor.isConnected();
        boolean ready  = applyRxSchedulers.isReady();
        GeoPoint location = applyRxSchedulers.getLocation();
        return new SearchParams(newQuery, connected, ready, location);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyStateView.setImage(illustrations.getNoResultsIllustration());

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this);
        for (SearchResult.Category filter : getFilterGroups()) {
            tabPagerAdapter.addTab(AutomotiveQuickSearchTextTabFragment.class, AutomotiveQuickSearchTextTabFragment.createArguments(filter), null);
        }
        // A limit of 2 on each side keeps all three pages alive at once when online places add a
        // third tab.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(tabPagerAdapter);
        // Passing false sets the tabs up once from the adapter instead of repopulating them
        // whenever the adapter changes.
        tabLayout.setupWithViewPager(viewPager, false);

        tabIcons.clear();
        int position = 0;
        // The tab at position i gets the icon of the i-th filter group, while tabIcons stores it
        // under the group's ordinal for lookups by category.
        for (SearchResult.Category filterGroup : getFilterGroups()) {
            AutomotiveIconTab tab = new AutomotiveIconTab(getContext());
            tab.setIcon(SearchTypeResourcesKt.drawableRes(filterGroup));
            tabIcons.put(filterGroup.ordinal(), tab);

            TabLayout.Tab tabAt = tabLayout.getTabAt(position++);
            if (tabAt != null) {
                tabAt.setCustomView(tab);
            }
        }
        // Only on a fresh start; after recreation the restored activeFilterGroup value is kept.
        if(savedInstanceState == null) {
        activeFilterGroup.onNext(getFilterGroups().get(0));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                activeFilterGroup.onNext(getFilterGroups().get(position));
            }
        });

        // Must run after the custom views are attached above, because the touch listener goes on
        // each custom view's parent tab view.
        for (SearchResult.Category filterGroup : getFilterGroups()) {
            final SearchResult.Category group = filterGroup;
            AutomotiveIconTab tab = tabIcons.get(filterGroup.ordinal());
            View tabParent = (View) tab.getParent();
            // Returning true consumes the touch, so a tab cannot be tapped until its category has
            // a section.
            tabParent.setOnTouchListener((v, event) -> isTabTouchBlocked(group, v, event) );
        }

        // Extra source of results that bypasses the loader; the refresh trigger pushes regrouped
        // saved results through it.
        rx.subjects.PublishSubject<SearchResults> fallbackValue = rx.subjects.PublishSubject.create();
        QuickSearchPresenter.LoadRequest builder = presenter.new LoadRequest<>();
        // Only a changed query string starts a new load.
        builder.asyncSource = quickSearchFragment.querySubject.asObservable().distinctUntilChanged();
        builder.loader = (rx.functions.Func1<String, rx.Observable>) query -> buildResults(query);
        builder.onSuccess = (rx.functions.Action1<SearchResults>) r -> saveState(r);
        builder.onError = (rx.functions.Action1<SearchResults>) r -> applyResults(r);
        builder.fallbackSource = fallbackValue;
        // Saved results are shown again only if a fresh snapshot for the same query equals the
        // saved params; for example, results saved while offline are dropped once connected,
        // because connected differs, and the tab selection and empty state are reset instead.
        if (savedState != null && savedState.params.equals(createParams(savedState.params.query))) {
            builder.fallbackValue = groupResults(savedState.params, savedState.results);
        } else {
            updateTabSelection(null);
            updateEmptyState(null);
        }
        builder.subscribe();

        // Each stream drops its first emission and passes only true values, so only a later switch
        // to connected, location available or listening enabled fires the trigger.
        rx.Observable<Void> refreshTrigger = rx.Observable.merge(
                RxConverters.toObservable(networkMonitor.connectivityChanges()).skip(1).filter(c -> identityFlag(c)).compose(RxUtils.mapToVoidOperator()),
                applyTransformers.observeLocationAvailable().skip(1).filter(c -> identityBoolean(c)).compose(RxUtils.mapToVoidOperator()),
                applyTransformers.observeListeningEnabled().skip(1).filter(c -> identity(c)).compose(RxUtils.mapToVoidOperator())

        );

        refreshTrigger
                .compose(RxUtils.ignoreErrors())
                .compose(applySchedulersWithLifecycle())
                .subscribe(aNothing -> {
                    // When the saved params were already ready, a full search has run under good
                    // conditions, so the trigger is ignored.
                    if (savedState != null) {
                        SearchParams params = savedState.params;
                        if (isReady(params))
                            return;

                        // If still not ready recompute the necessary params and check again if it's not ready
                        params = createParams(params.query);
                        // Conditions now allow the full search, so the presenter reloads.
                        if (isReady(params)) {

                               presenter.refresh();

                        } else {
                            // Still not ready: the saved results are regrouped under the new
                            // snapshot so the online places message follows the changed state,
                            // e.g. no internet becomes waiting for GPS once connected without a
                            // location.
                            fallbackValue.onNext(groupResults(params, savedState.results));
                        }
                    } else{

                        // Without saved results there is nothing to regroup, so every trigger
                        // reloads.
                        presenter.refresh();

                    }
                });

        // The empty-state view is shown only while the latest results carry a non-empty query and
        // no load is running.
        rx.Observable
                .combineLatest(
                        searchResults
                                .map(v -> !TextUtils.isEmpty(v.params.query))
                                .distinctUntilChanged(),
                        presenter.loadingStream(),
                        (hasResults, isLoading) -> {
                            return hasResults && !isLoading;
                        }
                )
                .compose(applySchedulersWithLifecycle())
                .subscribe(hasResultsToShow -> {
                    emptyStateView.setVisibility(hasResultsToShow ? View.VISIBLE : View.GONE);
                });
    }

    /**
     * Blocks touches while no results exist or the category has no section; message-only sections
     * count as present, so those tabs stay tappable.
     */
    private boolean isTabTouchBlocked(SearchResult.Category filterGroup, View view, MotionEvent event) {
        SearchResults results = searchResults.getValue();
        if(results==null)
            return true;

        SectionResult sectionResult = results.sections.get(filterGroup.ordinal());
        return sectionResult == null;
    }

    /**
     * Ready means online places are enabled and the snapshot is connected, ready and has a
     * location; any one missing makes the refresh trigger regroup instead of reload.
     */
    private boolean isReady(SearchParams params) {
        return isOnlinePlacesEnabled() && params.connected && params.ready && params.location != null;
    }

    /**
     * An empty query yields one empty list; otherwise the name search and the online place search
     * (an empty list when online places are disabled) are zipped into one list, both limited by
     * the section maximum from resources. The 300 ms debounce drops a list followed by another
     * within that time, and the rest are sorted and grouped with the params captured at the start.
     */
    private rx.Observable<SearchResults> buildResults(String query) {
        final SearchParams params = createParams(query);
        rx.Observable<List<SearchResult>> next;
        if (TextUtils.isEmpty(params.query)) {
            next = ScalarSynchronousObservable.create(Collections.emptyList());
        } else {
            GeoPoint location = params.location;
            int maxResultsPerSection = resourceReader.getInteger(R.integer.moca_search_quicksearch_max_section_results);

            rx.Observable<List<SearchResult>> l1Search = RxConverters.toObservable(
                    geocodingService.searchByNamePaged(location, params.query, maxResultsPerSection, maxResultsPerSection));

            rx.Observable<List<SearchResult>> l2Search = ScalarSynchronousObservable.create(Collections.emptyList());
            if (isOnlinePlacesEnabled()) {
                // Asks only for PLACE results around the snapshot location, filtered by the query
                // text.
                Query onlineQuery = new Query.Builder((byte) 0)
                        .setFilter(params.query)
                        .setSearchCenter(location)
                        .setMaxResults(maxResultsPerSection)
                        .setTypes(EnumSet.of(ConnectorResult.ResultType.PLACE))
                        .build();
                // The online stream is collected into a single list so it can be zipped with the
                // name search.
                l2Search = RxConverters.toObservable(searchService.loadPoiDetails(onlineQuery, location)).compose(RxUtils.<SearchResult>collectToList());
            }

            next = RxUtils.zipAllToList(Arrays.asList(l1Search, l2Search));
        }

        return next.debounce(300, TimeUnit.MILLISECONDS).map(results -> createResults(params, results));
    }

    private SearchResults createResults(@NonNull SearchParams params, @NonNull List<SearchResult> results) {
        // Sorts the list in place before grouping, so each category list keeps the combined
        // comparator's order.
        Collections.sort(results, RowComparators.combinedComparator());
        return groupResults(params, results);
    }

    /**
     * Keeps only the serializable snapshot of the results; null clears it.
     */
    private void saveState(@Nullable SearchResults results) {
        savedState = results == null ? null : results.savedState;
    }

    /**
     * Pushes the results to every tab's stream first, then updates the tabs and the empty state
     * from the same value.
     */
    private void applyResults(@Nullable SearchResults results) {
        searchResults.onNext(results);
        updateTabSelection(results);
        updateEmptyState(results);
    }

    /**
     * The indicator uses the theme primary colour with results and is transparent without. For new
     * params the pager jumps without animation to the preferred tab; for the same params it only
     * animates to an earlier one. E.g. first results with no ADDRESS section jump to PLACE at 1; a
     * later grouping for the same params that gives 0 scrolls back to 0, while a later 2 is
     * ignored.
     */
    private void updateTabSelection(@Nullable SearchResults results) {
        boolean hasResults = hasResults(results);
        tabLayout.setSelectedTabIndicatorColor(hasResults ?
                ViewUtils.getThemeColor(requireContext(), R.attr.automotive_primary_color) :
                androidx.core.content.ContextCompat.getColor(requireContext(), R.color.transparent));

        if (hasResults) {
            if (lastTabJumpSearchParams == null || !lastTabJumpSearchParams.equals(results.params)) {
                lastTabJumpSearchParams = results.params;
                int selectedIndex = findSelectedTabIndex(results);
                lastTabJumpIndex = selectedIndex;
                viewPager.setCurrentItem(selectedIndex, false);
            } else {
                int selectedIndex = findSelectedTabIndex(results);
                if (lastTabJumpIndex == null || selectedIndex < lastTabJumpIndex) {
                    lastTabJumpIndex = selectedIndex;
                    viewPager.setCurrentItem(selectedIndex, true);
                }
            }
        }

        // Runs even when results are null, so every icon is then disabled and deselected.
        updateTabIcons(results, lastTabJumpIndex);
    }

    /**
     * A tab is enabled only when its category has a section, selected only when enabled and its
     * ordinal equals activeIndex, and shows a warning when filterHasResult flags its category.
     */
    private void updateTabIcons(@Nullable SearchResults results, @Nullable Integer activeIndex) {
        for (SearchResult.Category filterGroup : getFilterGroups()) {
            TabIconWithBadge tab = tabIcons.get(filterGroup.ordinal());
            Boolean enable = results != null && results.sections.get(filterGroup.ordinal()) != null;
            tab.setEnabled(enable);
            tab.setSelected(enable && activeIndex != null && filterGroup.ordinal() == activeIndex);

            tab.setWarning((results != null) && results.filterHasResult.get(filterGroup.ordinal(), false));
        }
    }

    /**
     * Shows either the empty-state container or the pager, never both.
     */
    private void updateEmptyState(@Nullable SearchResults results) {
        boolean hasResults = hasResults(results);
        emptyStateContainer.setVisibility(hasResults ? View.GONE : View.VISIBLE);
        viewPager.setVisibility(hasResults ? View.VISIBLE : View.GONE);
    }

    /**
     * Message-only sections count too, so an online places warning keeps the pager visible.
     */
    private static boolean hasResults(@Nullable SearchResults results) {
        return results != null && !TextUtils.isEmpty(results.params.query) && results.sections.size() != 0;
    }

    /**
     * Prefers the first tab whose section has real results and no message, then the first tab with
     * any section, else 0. E.g. with only an ONLINE_PLACE message section, the first loop finds
     * nothing and the second returns 2.
     */
    private int findSelectedTabIndex(@NonNull SearchResults results) {
        int i = 0;
        for (SearchResult.Category filterGroup : getFilterGroups()) {
            SectionResult sr = results.sections.get(filterGroup.ordinal());
            if (sr != null && sr.message == null) {
                return i;
            }
            i++;
        }

        i = 0;
        for (SearchResult.Category filterGroup : getFilterGroups()) {
            SectionResult sr = results.sections.get(filterGroup.ordinal());
            if (sr != null) {
                return i;
            }
            i++;
        }

        return 0;
    }

    /**
     * Buckets results by category ordinal, keeping input order within each bucket; each list is
     * sized for the whole input. A null list gives an empty map.
     */
    private static SparseArray<List<SearchResult>> groupByFilter(List<SearchResult> searchResults) {
        SparseArray<List<SearchResult>> result = new SparseArray<>(SearchResult.Category.values().length);
        if (searchResults != null) {
            for (SearchResult item : searchResults) {
                // getFilterGroup() can be null; such items are skipped
                SearchResult.Category category = item.getFilterGroup();
                if(category == null)
                    continue;

                List<SearchResult> list = result.get(category.ordinal());
                if (list == null) {
                    list = new ArrayList<>(searchResults.size());
                    result.put(category.ordinal(), list);
                }
                list.add(item);
            }
        }
        return result;
    }

    /**
     * Builds a section for every category value, not just the shown filter groups, and collects in
     * filterHasResult the categories that got an info message.
     */
    private SearchResults groupResults(@NonNull SearchParams params, @NonNull List<SearchResult> searchResults) {
        SparseArray<List<SearchResult>> resultsByFilter = groupByFilter(searchResults);

        SparseBooleanArray filterHasResult = new SparseBooleanArray();
        SparseArray<SectionResult> sections = new SparseArray<>(SearchResult.Category.values().length);
        for (SearchResult.Category category : SearchResult.Category.values()) {
            SectionResult section = createSection(category, params, resultsByFilter.get(category.ordinal()), filterHasResult);
            if (section != null) {
                sections.put(category.ordinal(), section);
            }
        }

        return new SearchResults(params, searchResults, sections, filterHasResult);
    }

    @Nullable
    private SectionResult createSection(@NonNull SearchResult.Category filterGroup,
                                        @NonNull SearchParams params,
                                        @Nullable List<SearchResult> results,
                                        @NonNull SparseBooleanArray resultsByFilterGroup) {
        // A non-empty list gives a plain section. With no results and a non-empty query, only
        // ONLINE_PLACE gets a message section: no internet when disconnected, otherwise waiting
        // for GPS when there is no location. Every other case, including an empty query, gives no
        // section.
        if (results != null && !results.isEmpty()) {
            return new SectionResult(params, results, null);
        } else if (!TextUtils.isEmpty(params.query)) {
            InfoMessage message = null;
            if (filterGroup == SearchResult.Category.ONLINE_PLACE) {
                if (!params.connected) {
                    message = new InfoMessage(
                            illustrations.getNoInternetIllustration(),
                            getString(R.string.no_internet_connection_warning),
                            getString(R.string.no_internet_connection_call_to_action)
                    );
                } else if (params.location == null) {
                    message = new InfoMessage(
                            illustrations.getSatelliteIllustration(),
                            getString(R.string.navigation_waiting_gps_lbl),
                            null
                    );
                }

                if (message != null) {
                    // Flags the category so its tab shows a warning.
                    resultsByFilterGroup.put(filterGroup.ordinal(), true);
                    return new SectionResult(params, (List<SearchResult>) null, message);
                }
            }
        }

        return null;
    }

    /**
     * Read from a boolean resource on each call, so getFilterGroups and isReady follow the current
     * resource value.
     */
    private boolean isOnlinePlacesEnabled() {
        return resourceReader.getBoolean(R.bool.moca_search_quicksearch_show_online_places);
    }

    @Override
    public rx.Observable<Boolean> loadingStream() {
        return presenter.loadingStream();
    }

    @Override
    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return scrollListener;
    }

    @Override
    public rx.Observable<SectionResult> search(@NonNull SearchResult.Category filterGroup) {
        // Each tab subscribes with its own category; distinctUntilChanged compares sections with
        // SectionResult.equals, so a tab gets a new value only when its section's params, results
        // or message change.
        return searchResults.asObservable().map(v -> getSection(filterGroup, v)).distinctUntilChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.automotive_quick_search_text_fragment;
    }

    /**
     * Inputs a search ran with; equality covers the query, both flags and the location, which is
     * how saved results are matched to current conditions.
     */
    protected static final class SearchParams implements Serializable {
        protected final String query;

        protected final boolean connected;
        protected final boolean ready;
        @Nullable
        protected final GeoPoint location;

        protected SearchParams(String query, boolean connected, boolean ready, @Nullable GeoPoint location) {
            this.query = query;
            this.connected = connected;
            this.ready = ready;
            this.location = location;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SearchParams that = (SearchParams) o;

            if (connected != that.connected) return false;
            if (ready != that.ready) return false;
            if (query != null ? !query.equals(that.query) : that.query != null) return false;
            return location != null ? location.equals(that.location) : that.location == null;
        }

        @Override
        public int hashCode() {
            int result = query != null ? query.hashCode() : 0;
            result = 31 * result + (connected ? 1 : 0);
            result = 31 * result + (ready ? 1 : 0);
            result = 31 * result + (location != null ? location.hashCode() : 0);
            return result;
        }
    }

    /**
     * Used as filter predicates so only true values pass.
     */
    private static Boolean identity(Boolean b) {
        return b;
    }

    private static Boolean identityBoolean(Boolean b) {
        return b;
    }

    private static Boolean identityFlag(Boolean b) {
        return b;
    }


    private static SectionResult getSection(@NonNull SearchResult.Category filterGroup, @NonNull AutomotiveQuickSearchTextFragment.SearchResults results) {
        return results.sections.get(filterGroup.ordinal());
    }

    /**
     * Serializable part of the results stored in the Bundle: the params plus the ungrouped result
     * list, from which groupResults rebuilds the sections after recreation.
     */
    static final class SavedState implements Serializable {
        final SearchParams params;
        final List<SearchResult> results;

        SavedState(SearchParams params, List<SearchResult> results) {
            this.params = params;
            this.results = results;
        }
    }

    /**
     * One grouping of a result list: sections and filterHasResult are keyed by category ordinal,
     * and filterGroups holds the full ungrouped list that is also kept in savedState.
     */
    static final class SearchResults {
        final SearchParams params;
        final List<SearchResult> filterGroups;
        final SparseArray<SectionResult> sections;
        final SparseBooleanArray filterHasResult;
        final SavedState savedState;

        SearchResults(SearchParams params, List<SearchResult> groups, SparseArray<SectionResult> sections, SparseBooleanArray filterHasResult) {
            this.params = params;
            this.filterGroups = groups;
            this.filterHasResult = filterHasResult;
            this.savedState = new SavedState(params, groups);
            this.sections = sections;
        }
    }

    /**
     * Holds either a result list with no message or a null list with an info message, as built by
     * createSection; equals lets the tab streams skip unchanged sections.
     */
    static final class SectionResult {
        final SearchParams params;
        final List<SearchResult> results;
        final InfoMessage message;

        SectionResult(SearchParams params, List<SearchResult> results, InfoMessage message) {
            this.params = params;
            this.results = results;
            this.message = message;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            SectionResult that = (SectionResult) object;

            if (params != null ? !params.equals(that.params) : that.params != null) return false;
            if (results != null ? !results.equals(that.results) : that.results != null) return false;
            return message != null ? message.equals(that.message) : that.message == null;
        }

        @Override
        public int hashCode() {
            int result = params != null ? params.hashCode() : 0;
            result = 31 * result + (results != null ? results.hashCode() : 0);
            result = 31 * result + (message != null ? message.hashCode() : 0);
            return result;
        }
    }

    /**
     * Shown in place of results: an illustration, a text and an optional call-to-action text,
     * which is null for the waiting-for-GPS case.
     */
    public static final class InfoMessage {
        @DrawableRes
        public final int iconRes;
        public final String text;
        @Nullable
        public final String actionText;

        public InfoMessage(@DrawableRes int iconRes, String text, String actionText) {
            this.iconRes = iconRes;
            this.text = text;
            this.actionText = actionText;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            InfoMessage that = (InfoMessage) object;

            if (iconRes != that.iconRes) return false;
            if (text != null ? !text.equals(that.text) : that.text != null) return false;
            return actionText != null ? actionText.equals(that.actionText) : that.actionText == null;
        }

        @Override
        public int hashCode() {
            int result = iconRes;
            result = 31 * result + (text != null ? text.hashCode() : 0);
            result = 31 * result + (actionText != null ? actionText.hashCode() : 0);
            return result;
        }
    }
}
