/*
 * Shows a nearby-places screen for one SearchResult: a header with its title and source id, plus a
 * pager of discover and categories pages built from that result. On first creation the result
 * comes from the arguments. When there is none, onViewCreated reverse geocodes the first location
 * update and hands the outcome to onSearchResultLoaded, which stores it and reruns updateViews.
 * updateViews switches between the unknown-location state and the loaded state, and it builds the
 * pager adapter only once.
 */
package com.sysator.automotive.ui.nearby;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.address.place.ResultType;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.automotive.ui.route_planner.AutomotiveLocationWarningsPresenter;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.location.LocationSnapshot;
import com.sysator.common.services.search2.LocationSearchResult;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.icons.PlaceListItemsKt;
import com.sysator.ui.common.lists.TabPagerAdapter;
import com.sysator.util.BundleArgs;

import java.util.Arrays;

import rx.Single;

public class AutomotiveNearbyFragment extends NFragment {

    /**
     * Requested initial tab, passed in the arguments under "tabSelect"; only CATEGORIES changes
     * the starting page.
     */
    public enum NearbyTab {
        UNDEFINED,
        SUGGESTIONS,
        CATEGORIES
    }
    /**
     * Read and written directly by the state saver; null means no place is known yet and selects
     * the unknown-location layout.
     */
    SearchResult searchResult;
    private NearbyTab selectedTab = NearbyTab.UNDEFINED;
    @BindView(R.id.toolbar)
    AutomotiveToolbar toolbar;
    @BindView(R.id.actionbar_name_text)
    TextView nameText;
    @BindView(R.id.actionbar_location_text)
    TextView locationText;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.nearby_view_pager)
    ViewPager nearbyViewPager;
    @BindView(R.id.fixed_content)
    ViewGroup fixedContent;
    @BindView(R.id.location_warnings_layout)
    ViewGroup locationWarningsLayout;
    @BindView(R.id.reverse_geocoding_container)
    View reverseGeocodingContainer;
    /**
     * Set in onCreate when no result was available and never cleared, so the header keeps the
     * call-to-action text even after a geocoded result arrives.
     */
    private boolean showCallToAction = false;

    public static Bundle createArguments(SearchResult searchResult) {
        return createArgumentsWithTab(searchResult, NearbyTab.UNDEFINED);
    }

    public static Bundle createArgumentsWithTab(SearchResult searchResult, NearbyTab tab){
        return new BundleArgs.BundleBuilder().putSerializable("searchResult", searchResult).putSerializable("tabSelect", tab).bundle;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.automotive_nearby_fragment;
    }

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.NEARBY;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read on every creation, including recreation; arguments built without "tabSelect" leave
        // selectedTab null, which never equals CATEGORIES.
        selectedTab = (NearbyTab)getArguments().getSerializable("tabSelect");
        // Arguments are only consulted on first creation; on recreation the field keeps whatever
        // value it holds after super.onCreate instead of being reset from the arguments.
        if (savedInstanceState == null) {
            searchResult = (SearchResult)getArguments().getSerializable("searchResult");
        }
        if (searchResult == null) {
            showCallToAction = true;
        }

        new AutomotiveLocationWarningsPresenter(this, R.string.no_gps, R.string.no_gps_call_to_action);
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setMainMenuClickListener(this::onNavigationClicked);
        updateViews(savedInstanceState);

        // Only when no result is known: observe locations, reverse geocode each one, keep just the
        // first outcome, drop errors, and bind delivery to the fragment's lifecycle before
        // updating the views.
        if(searchResult == null) {
            applyTransformers.observeLocation().flatMap((LocationSnapshot location) -> {
                return reverseGeocode(location);
            }).first().compose(RxUtils.<SearchResult>ignoreErrors())
                    .compose(this.<SearchResult>applySchedulersWithLifecycle())
                    .subscribe(searchResult -> {
                // The Bundle from onViewCreated is passed along, so the initial tab selection is
                // still skipped on a recreated fragment.
                onSearchResultLoaded(savedInstanceState, searchResult);
            });
        }
    }

    private void onNavigationClicked(View view) {
        requestDismiss();
    }

    private rx.Observable<SearchResult> reverseGeocode(LocationSnapshot location) {
        // Requests street, area, settlement or coordinate results; a geocoding error is turned
        // into a coordinate-only result, so a failed lookup still yields one value.
        return RxConverters.toV1Single(geocodingService.loadAddress(location.toGeoPoint(), Arrays.asList(ResultType.STREET, ResultType.AREA, ResultType.SETTLEMENT, ResultType.COORDINATE))).onErrorReturn(e -> fallbackSearchResult(location, e)).toObservable();
    }

    private static SearchResult fallbackSearchResult(LocationSnapshot location, Throwable e) {
        // Reverse geocoding failed: fall back to a plain coordinate result
        return new LocationSearchResult(location.toGeoPoint());
    }

    private void onSearchResultLoaded(Bundle savedInstanceState, SearchResult searchResult) {
        this.searchResult = searchResult;
        updateViews(savedInstanceState);
    }

    private void updateViews(Bundle savedInstanceState) {
        // The geocoding indicator and the location warnings are both visible exactly while no
        // result is known.
        reverseGeocodingContainer.setVisibility(searchResult == null ? View.VISIBLE : View.GONE);
        locationWarningsLayout.setVisibility(searchResult == null ? View.VISIBLE : View.GONE);

        if (searchResult == null) {
            nameText.setText(getString(R.string.places_unknown_location));
            locationText.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        } else {

            tabLayout.setVisibility(isDiscoverEnabled() ? View.VISIBLE : View.GONE);

            // The adapter is built only once, so later calls, such as the one from
            // onSearchResultLoaded, only refresh the header texts.
            if (nearbyViewPager.getAdapter() == null) {
                TabPagerAdapter tabs = new TabPagerAdapter(this);
                if (isDiscoverEnabled()) {
                    tabs.addPage(AutomotiveDiscoverFragment.class, AutomotiveDiscoverFragment.newArguments(searchResult), getResources().getString(R.string.places_discover_tab));
                }
                tabs.addPage(AutomotiveCategoriesFragment.class, AutomotiveCategoriesFragment.createArguments(searchResult), getResources().getString(R.string.places_categories_tab));
                nearbyViewPager.setAdapter(tabs);
                tabLayout.setupWithViewPager(nearbyViewPager);
                // Select the categories tab on first creation when it was requested
                int categoriesPosition = 1;
                if (tabs.getPageCount() > categoriesPosition && savedInstanceState == null && selectedTab == NearbyTab.CATEGORIES) {
                    nearbyViewPager.setCurrentItem(categoriesPosition);
                }
            }

            String title = PlaceListItemsKt.fullTitleOrEmpty(searchResult);
            // Uses the call-to-action string when the title is empty or the fragment started
            // without a result.
            nameText.setText(TextUtils.isEmpty(title) || showCallToAction ? getResources().getString(R.string.nearby_places_call_to_action) : title);
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(searchResult.getSourceIdValue());
        }
    }

    private boolean isDiscoverEnabled() {
        return resourceReader.getBoolean(R.bool.moca_search_discover_enabled);
    }

}
