/*
 * Shows a collapsing header for a place (backdrop image, title, source id and coordinates) above a
 * tab pager with categories and, optionally, discover pages for that place. The place comes from
 * the arguments or from saved state. When there is none, the current location is reverse geocoded
 * once, and updateContent redraws the header when the result arrives. onAppBarOffsetChanged fades
 * header parts as the app bar collapses and keeps appBarExpanded current; the state saver persists
 * that flag so the bar reopens the same way.
 */
package com.sysator.ui.near_by;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.location.LocationSnapshot;
import com.sysator.common.services.search2.ImageHolder;
import com.sysator.common.services.search2.LocationSearchResult;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.address.place.ResultType;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.icons.PlaceListItemsKt;
import com.sysator.ui.common.lists.TabPagerAdapter;
import com.sysator.ui.common.views.FitBelowAppbarBehavior;
import com.sysator.ui.common.views.NSpinner;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.image_loader.transform.RenderScriptBlurTransformation;
import com.sysator.ui.route_planner.LocationWarningsPresenter;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import java.util.Arrays;

import rx.Single;

public class NearByFragment extends NFragment {

    /**
     * Only CATEGORIES changes anything: it moves the pager to index 1, and only when a discover
     * page occupies index 0.
     */
    public enum TabSelection {UNDEFINED, SUGGESTIONS, CATEGORIES}

    /**
     * Set from the arguments on first creation, restored from saved state afterwards, or filled by
     * reverse geocoding. null means the location is still unknown.
     */
    SearchResult searchResult;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.header_fixed_components)
    View headerComponents;
    @BindView(R.id.backdrop)
    ImageView backdropImage;
    @BindView(R.id.backdrop_overlay)
    ImageView backdropOverlay;
    @BindView(R.id.backdrop_blur)
    ImageView backdropImageBlur;
    @BindView(R.id.collapsed_overlay)
    View collapsedOverlay;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_subtitle)
    TextView headerSubtitle;
    @BindView(R.id.header_coordinate)
    TextView headerCoordinate;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.fixed_content)
    ViewGroup fixedContent;
    @BindView(R.id.location_warnings_layout)
    ViewGroup locationWarningsLayout;
    @BindView(R.id.spinner)
    NSpinner spinner;
    @BindView(R.id.nbanner)
    NBanner nBanner;
    @BindView(R.id.reverse_geocoding_container)
    View reverseGeocodingContainer;

    /**
     * Read from the arguments in every onCreate, never from saved state.
     */
    private TabSelection tabSelect = TabSelection.UNDEFINED;
    /**
     * Starts true, so a fresh fragment opens with the header expanded. onCreateView applies the
     * value without animation.
     */
    boolean appBarExpanded = true;

    /**
     * UNDEFINED leaves the pager on its first page.
     */
    public static Bundle newArguments(SearchResult searchResult) {
        return newArguments(searchResult, TabSelection.UNDEFINED);
    }

    /**
     * The keys written here are the ones onCreate reads back.
     */
    public static Bundle newArguments(SearchResult searchResult, TabSelection tabSelect) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("searchResult", searchResult)
                .putSerializable("tabSelect", tabSelect)
                .bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The warnings presenter is not stored. Its listener reports location-service availability
        // changes to the tracking service.
        new LocationWarningsPresenter(this, R.string.no_gps, R.string.no_gps_call_to_action, new LocationWarningsPresenter.LocationWarningsListener() {
            @Override
            public void onServicesAvailable() {
                trackingService.trackServicesAvailable();
            }

            @Override
            public void onServicesUnavailable() {
                trackingService.trackServicesUnavailable();
            }
        });

        Bundle args = getArguments();
        // getArguments is dereferenced directly, so the fragment must be created with arguments,
        // such as those from newArguments. A missing tabSelect key yields null, which behaves like
        // UNDEFINED.
        tabSelect = (TabSelection) args.getSerializable("tabSelect");

        // On recreation, searchResult keeps the value restored from saved state; the argument is
        // read only on first creation.
        if (savedInstanceState == null) {
            searchResult = (SearchResult) args.getSerializable("searchResult");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.near_by_fragment, container, false);
        ButterKnife.bind(this, view);

        // The host must be an AppCompatActivity. The toolbar becomes its action bar, with an up
        // arrow when an action bar is present.
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
            setHasOptionsMenu(false);
        }

        toolbar.setNavigationOnClickListener(this::onNavigationClicked);

        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_secondary_color);

        appBarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
        // Applies the saved or default expanded state immediately, without animation.
        appBarLayout.setExpanded(appBarExpanded, false);

        ((CoordinatorLayout.LayoutParams) fixedContent.getLayoutParams()).setBehavior(new FitBelowAppbarBehavior(appBarLayout));

        // Draws the header from the current searchResult, which shows the unknown-location state
        // when it is null.
        updateContent(savedInstanceState);

        // first() keeps only one result, so later location updates never change the header.
        // onReverseGeocoded receives the original savedInstanceState, so the tab-selection rule in
        // updateContent still sees whether this is a recreation.
        if (searchResult == null) {
            // no search result given: reverse geocode the current location
            applyTransformers.observeLocation()
                    .flatMap((rx.functions.Func1<LocationSnapshot, rx.Observable<SearchResult>>) this::reverseGeocode)
                    .first()
                    .compose(RxUtils.emptyOnError())
                    .compose(applySchedulersWithLifecycle())
                    .subscribe(result -> onReverseGeocoded(savedInstanceState, result));
        }


        return view;
    }

    private void onNavigationClicked(View view) {
        requestDismiss();
    }

    /**
     * Called on every scroll step of the app bar. The getView check stops it from touching views
     * after the fragment's view has been destroyed.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (getView() == null) {
            // the view is already destroyed
            return;
        }

        // offsetRatio is 1 when fully expanded and 0 when fully collapsed. For example, a
        // verticalOffset of -150 with a total scroll range of 300 gives 1 - 150/300 = 0.5.
        final float offsetRatio = 1.0f - (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
        // Only an exact ratio of 1 counts as expanded, so any partial collapse stores false.
        boolean expanded = offsetRatio >= 1.f;
        if (expanded != appBarExpanded) {
            // keeps appBarExpanded in sync with the current offset
            appBarExpanded = !appBarExpanded;
        }
        // An inverse lerp from 0.4 to 1 fades the header components out as the bar collapses; for
        // example, ratio 0.7 gives (0.7 - 0.4) / 0.6 = 0.5.
        headerComponents.setAlpha(ViewAnimations.inverseLerp(.4f, 1.f, offsetRatio));
        // The blurred backdrop and the collapsed overlay fade in as the bar collapses, reaching
        // full opacity at ratio 0.
        backdropImageBlur.setAlpha(1.f - offsetRatio);
        collapsedOverlay.setAlpha(1.f - offsetRatio);

        // The toolbar title is fully visible at ratio 0 and has faded out by ratio 0.6; for
        // example, ratio 0.3 gives an alpha of 1 - 0.5 = 0.5.
        float collapsedToolbarTitleAlpha = 1.f - ViewAnimations.inverseLerp(.0f, .6f, offsetRatio);
        toolbarTitle.setAlpha(collapsedToolbarTitleAlpha);
        // As the title fades it slides up: alpha 0 places it a third of its height above its
        // resting place, and alpha 1 leaves it at 0.
        toolbarTitle.setTranslationY(ViewAnimations.lerp(-.33f * toolbarTitle.getHeight(), .0f, collapsedToolbarTitleAlpha));
    }


    /**
     * Asks the geocoding service for a street, area, settlement or coordinate result at the
     * location's point. A geocoding error is replaced by a plain LocationSearchResult at the same
     * point, so the header can still show coordinates.
     */
    private rx.Observable<SearchResult> reverseGeocode(LocationSnapshot location) {
        return RxConverters.toV1Observable2(geocodingService.resolveAddress(location.toGeoPoint(),
                Arrays.asList(ResultType.STREET, ResultType.AREA, ResultType.SETTLEMENT, ResultType.COORDINATE)))
                .onErrorReturn(error -> toFallbackResult(location, error));
    }

    /**
     * The error is ignored; only the location's point is kept.
     */
    private static SearchResult toFallbackResult(LocationSnapshot location, Throwable error) {
        return new LocationSearchResult(location.toGeoPoint());
    }

    /**
     * Called at most once per view, because the subscription in onCreateView takes only the first
     * result.
     */
    private void onReverseGeocoded(Bundle savedInstanceState, SearchResult result) {
        searchResult = result;
        updateContent(savedInstanceState);
    }

    /**
     * Read from resources on every call.
     */
    private boolean isDiscoverEnabled() {
        return resourceReader.getBoolean(R.bool.moca_search_discover_enabled);
    }

    /**
     * Can run twice per view: once with a null searchResult and again after reverse geocoding. The
     * pager is built only on the first call that has a result.
     */
    private void updateContent(Bundle savedInstanceState) {
        // The reverse geocoding placeholder and the location warnings are shown only while no
        // place is known.
        reverseGeocodingContainer.setVisibility(searchResult == null ? View.VISIBLE : View.GONE);
        locationWarningsLayout.setVisibility(searchResult == null ? View.VISIBLE : View.GONE);

        if (searchResult == null) {
            backdropImage.setImageResource(R.drawable.empty_state_discover);
            backdropOverlay.setImageResource(R.drawable.overlay_big_picture_30opacity);
            headerTitle.setGravity(Gravity.CENTER_HORIZONTAL);
            headerTitle.setText(getString(R.string.places_unknown_location));
            toolbarTitle.setText(getString(R.string.places_unknown_location));
            tabLayout.setVisibility(View.GONE);
        } else {
            headerTitle.setGravity(Gravity.LEFT);
            backdropOverlay.setImageResource(R.drawable.overlay_big_opacity);
            tabLayout.setVisibility(isDiscoverEnabled() ? View.VISIBLE : View.GONE);

            // Checking for an existing adapter stops a later updateContent call from rebuilding
            // the pages.
            if (viewPager.getAdapter() == null) {
                TabPagerAdapter adapter = new TabPagerAdapter(this);
                if (isDiscoverEnabled()) {
                    adapter.addPage(DiscoverFragment.class, DiscoverFragment.newArguments(searchResult), getResources().getString(R.string.places_discover_tab));
                }
                adapter.addPage(CategoriesFragment.class, CategoriesFragment.newInstance(searchResult), getResources().getString(R.string.places_categories_tab));
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);

                // Jumps to the categories page only on first creation, and only when a discover
                // page sits before it; after recreation the selection is not forced.
                if (adapter.getPageCount() > 1 && savedInstanceState == null && tabSelect == TabSelection.CATEGORIES) {
                    viewPager.setCurrentItem(1);
                }
            }

            ImageHolder image = searchResult.getImage();
            // With an image, the sharp backdrop loads first, and its ready callback starts a
            // separate blurred load of the same model into backdropImageBlur. Both callbacks
            // return false, so Glide still sets the result on its target.
            if (image != null) {
                ImageLoader.with(getContext()).asBitmap().load(image.image.getImage())
                        .apply(new com.bumptech.glide.request.RequestOptions())
                        .listener(new com.bumptech.glide.request.RequestListener<Bitmap>() {

                            // Uses the application context, so this request is not tied to the
                            // fragment's context. It center-crops, then blurs with a radius of 2
                            // dp rounded to pixels, passing 4 as the transformation's second
                            // argument.
                            private void loadBlur(Object model) {
                                ImageLoader.with(Application.getAppContext()).asBitmap().load(model)
                                        .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                                new RenderScriptBlurTransformation(DisplayUtils.dpToPxRounded(2.0F, Application.getAppContext()), 4))
                                        .into(backdropImageBlur);
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                // backdropImageBlur is null once the view bindings are cleared, so
                                // a load that finishes after the view is gone skips the blur.
                                if (backdropImageBlur == null) {
                                    return false;
                                }
                                // Posting to the current thread's looper starts the second Glide
                                // load after this callback has returned.
                                new Handler().post(() -> loadBlur(model));
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {

                                return false;
                            }
                        })
                        .into(backdropImage);
            } else if (PlaceListItemsKt.defaultBackgroundColor(searchResult) != 0) {
                ImageLoader.with(getContext()).asBitmap()
                        .load(Integer.valueOf(PlaceListItemsKt.defaultBackgroundColor(searchResult))).apply(new com.bumptech.glide.request.RequestOptions()).into(backdropImage);
                ImageLoader.with(getContext()).asBitmap()
                        .load(Integer.valueOf(PlaceListItemsKt.defaultBackgroundColor(searchResult)))
                        .apply(new com.bumptech.glide.request.RequestOptions()).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new RenderScriptBlurTransformation(DisplayUtils.dpToPxRounded(2.0F, getContext()), 4))
                        .into(backdropImageBlur);

            }

            // With a title, both title views show it and the subtitle shows the source id. With an
            // empty title, the header title is hidden and the source id serves as both subtitle
            // and toolbar title.
            final String title = PlaceListItemsKt.fullTitleOrEmpty(searchResult);
            if (!TextUtils.isEmpty(title)) {
                headerTitle.setText(title);
                toolbarTitle.setText(title);
                headerSubtitle.setText(searchResult.getSourceIdValue());
            } else {
                // INVISIBLE rather than GONE keeps the header title's space in the layout.
                headerTitle.setVisibility(View.INVISIBLE);
                headerSubtitle.setText(searchResult.getSourceIdValue());
                toolbarTitle.setText(searchResult.getSourceIdValue());
                // In landscape, the coordinate line drops its padding when there is no title.
                if (isLandscape()) {
                    headerCoordinate.setPadding(0, 0, 0, 0);
                }
            }

            // getCoordinate is dereferenced directly, so every shown result must carry a
            // coordinate.
            headerCoordinate.setText(searchResult.getCoordinate().formatCoordinates());
        }
    }


    @Override
    public AnalyticsKeys.ViewName getStartupPolicy() {
        return AnalyticsKeys.ViewName.NEARBY;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The banner gets this fragment as its container only after the view and its bindings
        // exist.
        nBanner.setContainer(this);
    }
}
