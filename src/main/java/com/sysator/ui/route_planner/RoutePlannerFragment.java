/*
 * A fragment for planning a route or reviewing one before navigating. Its controls are origin,
 * destination and stop labels, a travel-mode picker, avoid switches, a pager of alternative routes
 * and a roadbook panel that slides up in place of the pager. RoutePlannerPresenter delivers
 * RoutePlannerState through showResults, and user edits go back through presenter methods. One
 * float, roadbookProgress (0 hidden, 1 shown), positions every panel through setRoadbookProgress;
 * setRoadbookVisible animates it and the two drag detectors set it directly. touchingMap slides
 * the top content and the pager off screen so the map can be used. That flag, showingRoadbook,
 * showingAvoids and the processor are persisted by RoutePlannerFragment$$StateSaver and reapplied
 * when the view is rebuilt.
 */
package com.sysator.ui.route_planner;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.common.base.VoidTask;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.advertisement.AdvertisementService.InterstitialAdUnit;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.analytics.AnalyticsKeys.ViewName;
import com.sysator.common.services.camera.CameraMode;
import com.sysator.common.services.camera.MapGestureListener;
import com.sysator.common.services.camera.MapStyle;
import com.sysator.common.services.roadbook.Roadbook;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.common.services.search2.MyLocationPlace;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.views.DragDetectorFrame;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.EdgeTaps;
import com.sysator.util.FadeAnimator;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.RxConverters;
import com.sysator.text.TextHelper;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NDialogMessage;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.NFragmentCallbacksAdapter;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.icons.PlaceListItemsKt;
import com.sysator.ui.common.lists.adapter.ListPagerAdapter;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.views.EmptyStateView;
import com.sysator.ui.common.views.LoadingStateView;
import com.sysator.ui.common.views.TabIconWithBadge;
import com.sysator.ui.gesture.TouchListener;
import com.sysator.ui.main.DefaultLicenseProvider;
import com.sysator.ui.navigation.dialogs.RetCodeDialog;
import com.sysator.ui.quick_search.QuickSearchFragment;
import com.sysator.ui.route_planner.RoutePlannerPresenter.PlannerMode;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

public class RoutePlannerFragment extends PresenterFragment<RoutePlannerPresenter> implements RoutePlannerPresenter.StateView {

    private static final String TAG = "RoutePlannerFragment";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.drag_detector_roadbook_list) DragDetectorFrame dragDetectorList;
    @BindView(R.id.route_drag_detector) DragDetectorFrame dragDetectorAlternatives;
    @BindView(R.id.roadbook_list) RecyclerView roadbookList;

    @BindView(R.id.roadbook_content) ViewGroup roadbookContent;
    @BindView(R.id.roadbook_toolbar) View roadbookToolbar;

    @BindView(R.id.route_overview_padding) View routeOverviewPaddingView;

    @BindView(R.id.fab) FloatingActionButton fab;

    @BindView(R.id.hiding_top_content) View hidingTopContent;
    View alternativesView;
    @BindView(R.id.alternatives_view_pager) ViewPager alternativesViewPager;

    @BindView(R.id.tabs) TabLayout transportationTabLayout;
    @BindView(R.id.transportation_options_view) ViewGroup transportationOptionsView;
    @BindView(R.id.transportation_walk_btn) View transportationWalkBtn;
    @BindView(R.id.transportation_car_btn) View transportationCarBtn;

    @BindView(R.id.origin_destination_container) View originDestinationContainer;
    @BindView(R.id.switch_origin_destination) View switchOriginDestination;
    @BindView(R.id.from_text) TextView fromText;
    @BindView(R.id.to_text) TextView toText;

    @BindView(R.id.delete_waypoint_btn) View waypointDeleteBtn;
    @BindView(R.id.waypoint_text) TextView waypointText;
    @BindView(R.id.waypoint_circles_layout) View waypointCircles;
    @BindView(R.id.waypoint_text_layout) View waypointTextLayout;

    @BindView(R.id.avoids_btn) View avoidsBtn;
    @BindView(R.id.switch_avoid_tolls) SwitchCompat switchTolls;
    @BindView(R.id.switch_avoid_highways) SwitchCompat switchHighways;
    @BindView(R.id.switch_avoid_ferry) SwitchCompat switchFerry;

    @BindView(R.id.map_box) View mapBox;

    @BindView(R.id.avoids_popup_container) View avoidsPopupContainer;
    @BindView(R.id.avoids_popup) View avoidsPopup;

    @BindView(R.id.location_warnings_layout) ViewGroup locationWarningsLayout;

    @BindView(R.id.error_view) EmptyStateView errorView;
    @BindView(R.id.calculating_view) LoadingStateView calculatingView;

    @BindView(R.id.animation_view) View animationView;
    @BindView(R.id.animation_navigate_btn) View animationViewBtn;
    @BindView(R.id.animation_itinerary_view) View animationViewItineary;

    /**
     * These four fields are package-private because RoutePlannerFragment$$StateSaver reads and
     * assigns them directly; onViewCreated, onLayoutReady and onFragmentVisible read them back to
     * rebuild the panels.
     */
    boolean touchingMap = false;
    boolean showingRoadbook = false;
    /**
     * Mirrors showingRoadbook as a stream: setRoadbookVisible pushes every call into it, and
     * observeRoadbookVisibility combines it with the active state. Starting at false lets
     * combineLatest emit as soon as observeActive does.
     */
    io.reactivex.processors.BehaviorProcessor<Boolean> showingRoadbookProcessor = io.reactivex.processors.BehaviorProcessor.createDefault(false);
    boolean showingAvoids = false;

    private SingleDelegateAdapter<RouteInfoAdapterDelegate.RouteInfoItem> routeInfoAdapter;
    private PlannerMode mode;
    private RoadbookPresenter roadbookPresenter;
    /**
     * 0 means the roadbook is hidden and 1 means fully shown; values in between occur during a
     * drag or an animation, and FadeAnimator starts from the current value.
     */
    private float roadbookProgress = 0;

    /**
     * The getters read heights on every call, so they follow the current layout. Before layout the
     * heights are 0, which is why the panels are only positioned again in onLayoutReady and
     * onFragmentVisible.
     */
    private final ViewAnimations.Range roadbookToolbarOffset = new ViewAnimations.Range() {
        @Override
        public int getStart() {
            return -roadbookToolbar.getHeight();
        }

        @Override
        public int getEnd() {
            return 0;
        }
    };

    /**
     * The start is also the drag distance that maps to full progress in both drag listeners.
     * Example: content 1200 px tall and pager 300 px gives 900, so an upward drag of 450 px yields
     * progress 0.5.
     */
    private ViewAnimations.Range roadbookContentOffset = new ViewAnimations.Range() {
        @Override
        public int getStart() {
            return roadbookContent.getHeight() - alternativesView.getHeight();
        }

        @Override
        public int getEnd() {
            return 0;
        }
    };

    /**
     * Negated offsets are used because the top content leaves the screen toward the negative side,
     * while the pager moves by the positive offsets.
     */
    private ViewAnimations.Range hidingTopContentHorizontal = new ViewAnimations.Range() {
        @Override
        public int getStart() {
            return -getHorizontalOffset();
        }

        @Override
        public int getEnd() {
            return 0;
        }
    };

    private ViewAnimations.Range hidingTopContentVertical = new ViewAnimations.Range() {
        @Override
        public int getStart() {
            return -getVerticalOffset();
        }

        @Override
        public int getEnd() {
            return 0;
        }
    };

    /**
     * Read back in onCreate under the same "overview_mode" key.
     */
    public static Bundle createArguments(PlannerMode mode) {
        return new BundleArgs.BundleBuilder().putSerializable("overview_mode", mode).bundle;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        final android.os.Bundle args = getArguments();
        // A missing Bundle or key falls back to ROUTE_PLANNER. mode is set before the factory
        // because createPresenter passes it to the presenter constructor.
        mode = (args != null && args.containsKey("overview_mode"))
                ? (PlannerMode) args.getSerializable("overview_mode")
                : PlannerMode.ROUTE_PLANNER;
        setPresenterFactory((rx.functions.Func0<RoutePlannerPresenter>) () -> createPresenter());
        super.onCreate(savedInstanceState);

        // GPS warnings are wired up for every mode except NAVIGATION; their availability callbacks
        // only report to trackingService.
        if (mode != PlannerMode.NAVIGATION) {
            new LocationWarningsPresenter(this,
                    R.string.routeplanner_no_gps,
                    R.string.routeplanner_no_gps_call_to_action,
                    new LocationWarningsPresenter.LocationWarningsListener() {
                        @Override
                        public void onServicesAvailable() {
                            trackingService.trackServicesAvailable();
                        }

                        @Override
                        public void onServicesUnavailable() {
                            trackingService.trackServicesUnavailable();
                        }
                    });
        }

        // The roadbook presenter receives the navigation flag, the combined visibility stream and
        // a way to close the panel with the standard 300 ms animation.
        roadbookPresenter = new RoadbookPresenter(this, mode == PlannerMode.NAVIGATION,
                this::observeRoadbookVisibility,
                this::hideRoadbook
        );
    }

    private RoutePlannerPresenter createPresenter() {
        return new RoutePlannerPresenter(mode);
    }

    /**
     * Emits true only while the fragment is active and the roadbook is shown. distinctUntilChanged
     * drops repeats, so the inputs (true,false), (true,true), (true,true) produce false, true.
     */
    private io.reactivex.Flowable<Boolean> observeRoadbookVisibility() {
        return io.reactivex.Flowable
                .combineLatest(observeActive(),
                        showingRoadbookProcessor,
                        RoutePlannerFragment::bothTrue)
                .distinctUntilChanged();
    }


    private static Boolean bothTrue(Boolean observeActive, Boolean showingRoadbook) throws Exception {
        return observeActive && showingRoadbook;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An interstitial is requested on every resume in planner mode; launchNavigation loads the
        // same ad unit.
        if (mode == PlannerMode.ROUTE_PLANNER) {
            isPhone.showInterstitial(InterstitialAdUnit.START_NAVIGATION);
        }
    }

    @Override
    public final void onLayoutReady() {
        super.onLayoutReady();
        trackScreen();
        // View sizes are known at this point, so the height-based ranges are valid. The panels
        // snap to the saved roadbook state without animation.
        setRoadbookProgress(showingRoadbook ? 1 : 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pager is kept under a second name, which all offset ranges and slide animations use.
        alternativesView = alternativesViewPager;

        // update actionbar
        final androidx.appcompat.app.AppCompatActivity activity = ((androidx.appcompat.app.AppCompatActivity) getActivity());
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        activity.setSupportActionBar(toolbar);

        final androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle((CharSequence) null);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The options menu is enabled only in planner mode.
            setHasOptionsMenu(mode == PlannerMode.ROUTE_PLANNER);
        }
        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_secondary_color);

        if (mode == PlannerMode.ROUTE_PLANNER) {
            if (transportationTabLayout != null) {
                final ColorStateList tabColor = ViewUtils.getThemeColorStateList(getContext(), R.attr.selector_routeplanner_tab);
                // Tab order matters: index 0 is the car and index 1 is walking. The selection
                // below and setTravelMode(position == 0) both depend on this order.
                for (int iconResource : new int[]{R.drawable.ic_automotive, R.drawable.ic_walking}) {
                    TabIconWithBadge icon = new TabIconWithBadge(getContext());
                    icon.setIcon(iconResource);
                    icon.setColors(tabColor);
                    transportationTabLayout.addTab(transportationTabLayout.newTab().setCustomView(icon));
                }
                // Selecting before the listener is attached keeps the initial selection from
                // calling setTravelMode.
                transportationTabLayout.getTabAt(routingView.getOptions().isPedestrian ? 1 : 0).select();
                transportationTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tabLayout) {
                        RoutePlannerFragment.this.getPresenter().setTravelMode(tabLayout.getPosition() == 0);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tabLayout) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tabLayout) {
                    }
                });
            }
            if (transportationCarBtn != null && transportationWalkBtn != null) {
                // The car button passes true and the other button false, the same mapping as tab 0
                // versus tab 1.
                transportationCarBtn.setOnClickListener(this::onCarClicked);
                transportationWalkBtn.setOnClickListener(this::onNavigationClicked);
            }
        }

        // Both callbacks act only when the tapped card is the route already selected in
        // routingView; a tap on another card does nothing here.
        routeInfoAdapter = new SingleDelegateAdapter<>(
                new RouteInfoAdapterDelegate(numberFormatter,
                        new RouteInfoAdapterDelegate.RouteInfoListener() {
                            @Override
                            public void onNavigate(RouteInfoAdapterDelegate.RouteInfoItem routeInfoItem) {
                                if (routingView.getSelectedRoute() == routeInfoItem.route) {
                                    RoutePlannerFragment.this.confirmStartPoint();
                                }
                            }

                            @Override
                            public void onRouteSelected(RouteInfoAdapterDelegate.RouteInfoItem routeInfo) {
                                if (routingView.getSelectedRoute() == routeInfo.route) {
                                    RoutePlannerFragment.this.setRoadbookVisible(true, 300L);
                                }
                            }
                        },
                        mode == PlannerMode.NAVIGATION));
        // Runs once, at the next pre-create, to drop the adapter and then unregister itself.
        addCallback(new NFragmentCallbacksAdapter() {
            @Override
            public void onFragmentPreCreated(NFragment fragment) {
                routeInfoAdapter = null;
                removeCallback(this);
            }
        });

        alternativesViewPager.setAdapter(new ListPagerAdapter<>(routeInfoAdapter));
        // Swiping to a page selects that alternative in routingView by its route id, then refits
        // the visible map area with zoom.
        alternativesViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                final String id = routeInfoAdapter.getItem(position).route.id;
                routingView.setName(id);
                updateMapBox(true);
            }
        });

        switchTolls.setOnCheckedChangeListener(this::onTollsToggled);
        switchHighways.setOnCheckedChangeListener(this::onHighwaysToggled);
        switchFerry.setOnCheckedChangeListener(this::onFerryToggled);

        // In planner mode, a missing start point closes the fragment and returns early, so none of
        // the listeners below are installed.
        if (mode == PlannerMode.ROUTE_PLANNER) {
            if (!routingView.isStartPointSet()) {
                requestDismiss();
                return;
            }
        } else {
            // Outside planner mode the origin and destination labels become read-only, and the
            // avoid, swap and travel-mode controls are hidden.
            fromText.setClickable(false);
            fromText.setBackgroundDrawable(null);
            toText.setClickable(false);
            toText.setBackgroundDrawable(null);
            avoidsBtn.setVisibility(View.GONE);
            switchOriginDestination.setVisibility(View.GONE);
            transportationOptionsView.setVisibility(View.GONE);
        }
        if (routeOverviewPaddingView != null) {
            routeOverviewPaddingView.setVisibility(mode == PlannerMode.NAVIGATION ? View.VISIBLE : View.GONE);
        }

        // Saved touchingMap state is applied by hiding rather than translating, because sizes are
        // still 0; onFragmentVisible makes both views visible again at their off-screen offsets.
        if (touchingMap) {
            hidingTopContent.setVisibility(View.INVISIBLE);
            alternativesView.setVisibility(View.INVISIBLE);
        }

        // Only visibility and the progress value are set here; the translations wait for
        // onLayoutReady, when heights are known.
        roadbookProgress = showingRoadbook ? 1 : 0;
        roadbookToolbar.setVisibility(showingRoadbook ? View.VISIBLE : View.INVISIBLE);
        roadbookContent.setVisibility(showingRoadbook ? View.VISIBLE : View.INVISIBLE);

        // Both detectors start disabled; updateDragDetectors later enables the pager detector
        // while the roadbook is hidden and the list detector while it is shown.
        dragDetectorAlternatives.setDetectHorizontalDrag(false);
        dragDetectorAlternatives.setEnabled(false);
        dragDetectorAlternatives.setListener(new DragDetectorFrame.Listener() {
            @Override
            public boolean onDragMove(float moveY) {
                // An upward drag has a negative moveY, so dividing by the negated start gives a
                // positive fraction. Example: start 900, moveY -300 gives progress about 0.33.
                setRoadbookProgress(ViewAnimations.clampFraction(0, moveY / -roadbookContentOffset.getStart()));
                return true;
            }

            @Override
            public void onDragEnd(float moveY) {
                // The upward distance is passed as a positive number together with the current
                // progress, and the result gives the final visibility and the animation duration.
                final Pair<Boolean, Long> outcome = ViewAnimations.calculateSwipeOutcome(getContext(), -moveY, roadbookProgress);
                RoutePlannerFragment.this.setRoadbookVisible(outcome.getFirst(), outcome.getSecond());
            }
        });

        dragDetectorList.setDetectHorizontalDrag(false);
        dragDetectorList.setEnabled(false);
        dragDetectorList.setListener(new DragDetectorFrame.Listener() {
            @Override
            public boolean onDragMove(float moveY) {
                // A downward drag closes the panel: start 900 and moveY 300 give 1 - 0.33 = 0.67.
                // Unlike the pager listener, this returns false for upward moves.
                setRoadbookProgress(1 - ViewAnimations.clampFraction(0, moveY / roadbookContentOffset.getStart()));
                return moveY >= 0;
            }

            @Override
            public void onDragEnd(float moveY) {
                final Pair<Boolean, Long> outcome = ViewAnimations.calculateSwipeOutcome(getContext(), -moveY, roadbookProgress);
                RoutePlannerFragment.this.setRoadbookVisible(outcome.getFirst(), outcome.getSecond());
            }
        });
        // Clears both drag listeners once at the next pre-create, then unregisters itself.
        addCallback(new NFragmentCallbacksAdapter() {
            @Override
            public void onFragmentPreCreated(NFragment fragment) {
                dragDetectorAlternatives.setListener(null);
                dragDetectorList.setListener(null);
                removeCallback(this);
            }
        });

        roadbookList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A negative dy means the list is scrolling back toward its top.
                // updateDragDetectors runs only when the list detector's enabled state disagrees
                // with that direction, and it enables the detector only at scroll offset 0.
                final boolean atTop = dy < 0;
                if (atTop && !dragDetectorList.detectorEnabled || !atTop && dragDetectorList.detectorEnabled) {
                    updateDragDetectors();
                }
            }
        });

        // Edge taps on the roadbook toolbar start demo mode; bindToLifecycle ends the subscription
        // with the fragment.
        EdgeTaps.edgeTaps(roadbookToolbar, 1 << 6)
                .compose(bindToLifecycle())
                .subscribe(this::onDemoModeRequested);

        // The FAB icon follows the current PlaceSelector mode.
        fab.setImageResource(placeSelector.getMode().iconRes);
    }

    private void onCarClicked(final View view) {
        getPresenter().setTravelMode(true);
    }

    private void onNavigationClicked(final View view) {
        getPresenter().setTravelMode(false);
    }

    /**
     * Each avoid toggle rebuilds RouteOptions with the mode forced to FASTEST and the vehicle type
     * kept. Allows takes ferries, motorways and tolls in that order, and only the toggled flag is
     * replaced.
     */
    private void onTollsToggled(CompoundButton buttonView, boolean isChecked) {
        final RoutePlannerPresenter presenter = getPresenter();
        final RouteOptions routeOptions = presenter.routePlanner.getOptions();
        presenter.setRouteOptions(new RouteOptions(
                RouteOptions.RouteMode.FASTEST,
                routeOptions.vehicleType,
                new RouteOptions.Allows(routeOptions.allows.ferries,
                        routeOptions.allows.motorways,
                        isChecked, 0)));
        trackingService.trackTollsToggled(isChecked);
    }

    private void onHighwaysToggled(CompoundButton buttonView, boolean isChecked) {
        final RoutePlannerPresenter presenter = getPresenter();
        final RouteOptions routeOptions = presenter.routePlanner.getOptions();
        presenter.setRouteOptions(new RouteOptions(
                RouteOptions.RouteMode.FASTEST,
                routeOptions.vehicleType,
                new RouteOptions.Allows(routeOptions.allows.ferries,
                        isChecked,
                        routeOptions.allows.tolls, 0)));
        trackingService.trackHighwaysToggled(isChecked);
    }

    private void onFerryToggled(CompoundButton buttonView, boolean isChecked) {
        final RoutePlannerPresenter presenter = getPresenter();
        final RouteOptions routeOptions = presenter.routePlanner.getOptions();
        presenter.setRouteOptions(new RouteOptions(
                RouteOptions.RouteMode.FASTEST,
                routeOptions.vehicleType,
                new RouteOptions.Allows(isChecked,
                        routeOptions.allows.motorways,
                        routeOptions.allows.tolls, 0)));
        trackingService.trackFerriesToggled(isChecked);
    }

    private void onDemoModeRequested(Void aVoid) {
        // Demo mode requests turn-by-turn instructions and opens the navigation screen on success;
        // a failure is only reported to trackingService.
        Toast.makeText(getContext(), "Demo Mode", Toast.LENGTH_SHORT).show();
        RxConverters.toV1Completable(
                routingView.requestInstructions()
        ).compose(applySchedulersRx())
                .subscribe(this::showRouteFragment, this::showError);
    }

    /**
     * Reuses the navigation fragment instance held by nFragmentManager if there is one; otherwise
     * it opens a new one that replaces the back stack entry.
     */
    private void showRouteFragment() {
        analyticsTracker.setCameraMode(cameraModeSet.dynamicZoomMode());
        NFragment f = nFragmentManager.getFragment(dialogController.getNavigationFragmentClass());
        if (f == null) {
            openFragment(dialogController.getNavigationFragmentClass(), null, FragmentNavigator.BackStackPolicy.REPLACE);
        } else {
            nFragmentManager.addFragment(f);
        }
    }

    private void showError(Throwable error) {
        trackingService.trackException(error, false);
    }

    @Override
    public final List<TouchListener> getTouchHandlers() {
        return Arrays.asList(
                renderController.getTouchListener(),
                new MapGestureListener(analyticsTracker),
                new PlannerGestureListener(getContext(), new PlannerGestureListener.MapGestureCallbacks() {
                    @Override
                    public void onSingleTap(int screenX, int screenY) {
                        // Taps after the view is destroyed are ignored. Otherwise the object under
                        // the tap is picked, and its first value, or an error, goes to one of the
                        // handlers below.
                        if (getView() == null) return;
                        RxConverters.toV1Single(
                                analyticsTracker.pickObject(screenX, screenY).firstOrError()
                        ).toObservable()
                                .compose(applySchedulersWithLifecycle())
                                .subscribe(this::selectItinerary, this::handleLookupError);
                    }

                    // Finds the alternative whose itinerary name equals the picked name;
                    // TextUtils.equals also treats two nulls as equal. The pager index is found by
                    // Roadbook identity, and moving the pager triggers the page listener that
                    // updates the map.
                    private void selectItinerary(String itineraryName) {
                        Roadbook current = null;
                        for (Roadbook route : routingView.getAlternatives()) {
                            if (TextUtils.equals(route.getItineraryName(), itineraryName)) {
                                current = route;
                                break;
                            }
                        }
                        if (current == null) {
                            handleMiss();
                            return;
                        }
                        for (int i = 0; i < routeInfoAdapter.items.size(); i++) {
                            if (routeInfoAdapter.getItem(i).route == current) {
                                alternativesViewPager.setCurrentItem(i, true);
                                break;
                            }
                        }

                        if (touchingMap) {
                            resetMapPosition();
                        }
                    }

                    private void handleLookupError(Throwable error) {
                        handleMiss();
                    }

                    // A tap that hits no route restores the panels if they are off screen.
                    // Otherwise, if a route exists, it slides the top content and the pager out in
                    // opposite directions.
                    private void handleMiss() {
                        if (touchingMap) {
                            resetMapPosition();
                        } else if (routingView.hasRoute()) {
                            touchingMap = true;
                            hidingTopContent.animate()
                                    .translationX(-getHorizontalOffset())
                                    .translationY(-getVerticalOffset())
                                    .setInterpolator(ViewAnimations.getInterpolator());
                            alternativesView.animate()
                                    .translationX(getHorizontalOffset())
                                    .translationY(getVerticalOffset())
                                    .setInterpolator(ViewAnimations.getInterpolator());
                        }
                    }

                    // The first map scroll while a route exists moves the panels off screen the
                    // same way; later scrolls do nothing until resetMapPosition clears
                    // touchingMap.
                    @Override
                    public void onUserScroll() {
                        if (!touchingMap && getView() != null && routingView.hasRoute()) {
                            touchingMap = true;
                            hidingTopContent.animate()
                                    .translationX(-getHorizontalOffset())
                                    .translationY(-getVerticalOffset())
                                    .setInterpolator(ViewAnimations.getInterpolator());
                            alternativesView.animate()
                                    .translationX(getHorizontalOffset())
                                    .translationY(getVerticalOffset())
                                    .setInterpolator(ViewAnimations.getInterpolator());
                        }
                    }
                })
        );
    }

    @Override
    public final void showResults(RoutePlannerState state) {
        final SearchResult from = state.origin;
        final SearchResult to = state.destination;
        final SearchResult via = state.stop;

        // A null origin is shown as my location. The destination is shown the same way when it is
        // null or a MyLocationPlace.
        if (from == null) {
            fromText.setText(R.string.routeplanner_my_location_lbl);
        } else {
            fromText.setText(PlaceListItemsKt.formattedTitle(from));
        }

        if (to == null || to instanceof MyLocationPlace) {
            toText.setText(R.string.routeplanner_my_location_lbl);
        } else {
            toText.setText(PlaceListItemsKt.formattedTitle(to));
        }

        //via stop
        waypointCircles.setVisibility(via != null ? View.VISIBLE : View.GONE);
        // The stop's circles, delete button and label are shown only when the state has a stop.
        waypointDeleteBtn.setVisibility(via != null ? View.VISIBLE : View.GONE);
        waypointTextLayout.setVisibility(via != null ? View.VISIBLE : View.GONE);
        waypointText.setText(via != null ? PlaceListItemsKt.formattedTitle(via) : "");
        waypointText.setClickable(false);
        waypointText.setBackgroundDrawable(null);

        //options
        final RouteOptions options = state.routeOptions;
        // A switch is checked only when its flag equals Boolean.TRUE. setChecked calls the
        // listeners installed in onViewCreated when the value changes, so a change here goes back
        // through the toggle handlers.
        switchTolls.setChecked(options.allows.tolls == Boolean.TRUE);
        switchHighways.setChecked(options.allows.motorways == Boolean.TRUE);
        switchFerry.setChecked(options.allows.ferries == Boolean.TRUE);
        // Only the toll and highway switches are hidden for pedestrian routes; the ferry switch
        // stays visible.
        switchTolls.setVisibility(!options.isPedestrian ? View.VISIBLE : View.GONE);
        switchHighways.setVisibility(!options.isPedestrian ? View.VISIBLE : View.GONE);

        {
            final boolean carSelected = !state.routeOptions.isPedestrian;
            if (transportationCarBtn != null && transportationWalkBtn != null) {
                transportationCarBtn.setActivated(carSelected);
                transportationWalkBtn.setActivated(!carSelected);
            }
        }

        //loading
        final boolean loading = state.loading;
        // Both flags require loading to have finished, so neither the error view nor the route
        // list updates during a calculation.
        final boolean routesReady = !loading && state.hasNoError();
        final boolean routeError = !loading && state.hasError();

        errorView.setVisibility(routeError ? View.VISIBLE : View.GONE);
        // The GPS warning shows in planner mode when the route depends on the current location and
        // routes are not ready, meaning while loading or after an error.
        locationWarningsLayout.setVisibility(mode == PlannerMode.ROUTE_PLANNER && state.routeUsesLocation && !routesReady
                ? View.VISIBLE
                : View.GONE);

        if (routeError) {
            // SAME_POINT gets its own message and image; every other error type shows the
            // no-routes message.
            if (state.error == RoutePlannerState.ErrorType.SAME_POINT) {
                errorView.setFirstLine(R.string.routeplanner_invalid_route);
                errorView.setImage(R.drawable.edge_routeplanner_start_end);
                trackingService.trackInvalidRoute();
            } else {
                errorView.setFirstLine(R.string.routeplanner_no_routes_found);
                errorView.setImage(R.drawable.edge_routeplanner_no_routes);
                trackingService.trackNoRoutesFound();
            }
            errorView.setSecondLine(R.string.routeplanner_no_routes_found_call_to_action);
        } else if (routesReady) {
            // On success the map is refitted without zoom, and the pager gets one card per
            // alternative in routingView's order, starting again at the first card.
            updateMapBox(false);

            final List<Roadbook> routes = this.routingView.getAlternatives();
            final List<RouteInfoAdapterDelegate.RouteInfoItem> items = new ArrayList<>(routes.size());
            for (final Roadbook route : routes) {
                items.add(new RouteInfoAdapterDelegate.RouteInfoItem(state.routeOptions, route));
            }
            routeInfoAdapter.setItems(items);
            alternativesViewPager.setCurrentItem(0);
        }
        calculatingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            // Tracked once for each state delivered while loading is true.
            trackingService.trackRouteCalculation();
        }
    }

    private void hideRoadbook() {
        setRoadbookVisible(false, 300L);
    }

    /**
     * Collects labels only for the options reported in avoidOptions; nothing is shown when the set
     * is empty or the view is gone.
     */
    public void showAvoidOptions(final EnumSet<RoutePlannerPresenter.AvoidOption> avoidOptions) {
        final List<String> disabled = new ArrayList<>();
        if (avoidOptions.contains(RoutePlannerPresenter.AvoidOption.TOLLS)) {
            disabled.add(getString(R.string.routeplanner_avoid_options_tolls_lbl));
        }
        if (avoidOptions.contains(RoutePlannerPresenter.AvoidOption.MOTORWAYS)) {
            disabled.add(getString(R.string.routeplanner_avoid_options_highways_lbl));
        }
        if (avoidOptions.contains(RoutePlannerPresenter.AvoidOption.FERRIES)) {
            disabled.add(getString(R.string.routeplanner_avoid_options_ferries_lbl));
        }

        if (!disabled.isEmpty() && getView() != null) {
            final String avoidsString = TextHelper.join(disabled, " / ");
            final SpannableStringBuilder sb = new SpannableStringBuilder(
                    getString(R.string.routeplanner_unable_to_avoid_warning, avoidsString));

            // Bolds the last avoidsString.length() characters, which assumes the formatted warning
            // ends with the list. Example: "Tolls / Ferries" bolds the final 15 characters.
            sb.setSpan(new StyleSpan(Typeface.BOLD), sb.length() - avoidsString.length(), sb.length(), 0);
            final Snackbar snackbar = Snackbar.make(getView(), sb, Snackbar.LENGTH_LONG);
            ((TextView) ((Snackbar.SnackbarLayout) snackbar.getView())
                    .findViewById(com.batch.android.R.id.snackbar_text))
                    .setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            snackbar.show();
        }
    }

    /**
     * Only landscape slides sideways, by the wider of the two panels, and the sign flips when
     * isPhone() is false. Example: on a landscape phone with widths 400 and 360, the top content
     * goes to -400 and the pager to +400.
     */
    private int getHorizontalOffset() {
        return isLandscape() ? Math.max(hidingTopContent.getWidth(), alternativesView.getWidth()) * (isPhone() ? 1 : -1) : 0;
    }

    /**
     * Portrait slides vertically by the taller of the two panels; landscape uses 0 here.
     */
    private int getVerticalOffset() {
        return isLandscape() ? 0 : Math.max(hidingTopContent.getHeight(), alternativesView.getHeight());
    }

    /**
     * Animates both panels back to their resting place and refits the map with zoom to the area
     * the panels no longer cover.
     */
    private void resetMapPosition() {
        touchingMap = false;
        hidingTopContent.animate()
                .translationY(0)
                .translationX(0)
                .setInterpolator(ViewAnimations.getInterpolator());
        alternativesView.animate()
                .translationY(0)
                .translationX(0)
                .setInterpolator(ViewAnimations.getInterpolator());

        updateMapBox(true);
    }

    @Override
    public final boolean onBackPressed() {
        // Back first closes the roadbook, then restores the panels; only when neither is open does
        // it defer to the superclass.
        if (showingRoadbook) {
            hideRoadbook();
            return false;
        } else if (touchingMap) {
            resetMapPosition();
            return false;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public final void onFragmentVisible() {
        super.onFragmentVisible();

        // Every visible state is reapplied here because the view may have been rebuilt while the
        // fields kept their values.
        setRoadbookProgress(showingRoadbook ? 1 : 0);

        hidingTopContent.setVisibility(View.VISIBLE);
        alternativesView.setVisibility(View.VISIBLE);

        // The list detector only reacts inside the list's bounds, converted to the detector's
        // coordinates.
        dragDetectorList.setDraggableRect(new RectF(ViewUtils.getRectRelativeTo(roadbookList, dragDetectorList)));
        updateDragDetectors();

        if (touchingMap) {
            // Saved touchingMap offsets are applied directly, without animation.
            hidingTopContent.setTranslationX(-getHorizontalOffset());
            hidingTopContent.setTranslationY(-getVerticalOffset());
            alternativesView.setTranslationX(getHorizontalOffset());
            alternativesView.setTranslationY(getVerticalOffset());
        }

        updateMapBox(false);

        // Reopens the avoid popup if it was open; this also reports it as opened again.
        if (showingAvoids) {
            onAvoidButtonClicked();
        }
    }

    /**
     * At most one detector is enabled at a time, and the list detector also needs the list
     * scrolled to its very top.
     */
    private void updateDragDetectors() {
        dragDetectorAlternatives.setDetectorEnabled(!showingRoadbook);
        dragDetectorList.setDetectorEnabled(showingRoadbook && roadbookList.computeVerticalScrollOffset() == 0);
    }

    private void setRoadbookVisible(final boolean visible, final long animDuration) {
        // When hiding, the list scrolls back to the first item so that the next opening meets
        // updateDragDetectors' offset-0 condition.
        if (!visible && roadbookList.getLayoutManager() instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) roadbookList.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0) {
                roadbookList.scrollToPosition(0);
            }
        }

        // Animates from the current progress, so a drag that ends halfway continues from where it
        // stopped.
        FadeAnimator.animateAlphaDuration(visible, roadbookProgress, this, animDuration, progress -> setRoadbookProgress(progress));

        // The flag and the processor change at once, not when the animation ends. The processor
        // receives every call, and downstream distinctUntilChanged filters repeats.
        final boolean changed = showingRoadbook != visible;
        showingRoadbook = visible;
        showingRoadbookProcessor.onNext(visible);

        if (changed) {
            updateDragDetectors();
        }
        trackScreen();
    }

    /**
     * Positions every panel for a progress from 0 to 1. At 0 the content is hidden and pushed down
     * by its own height. Above 0 it is translated through roadbookContentOffset.
     */
    private void setRoadbookProgress(float progress) {
        roadbookProgress = progress;

        if (progress > 0) {
            roadbookToolbar.setVisibility(View.VISIBLE);
            roadbookContent.setVisibility(View.VISIBLE);
            roadbookContent.setTranslationY(ViewAnimations.lerpRange(roadbookContentOffset, progress));
        } else {
            roadbookToolbar.setVisibility(View.INVISIBLE);
            roadbookContent.setVisibility(View.INVISIBLE);
            roadbookContent.setTranslationY(roadbookContent.getHeight());
        }

        roadbookToolbar.setTranslationY(ViewAnimations.lerpRange(roadbookToolbarOffset, progress));

        // p is the inverse progress, so the top content slides out as the roadbook opens.
        final float p = 1 - progress;
        hidingTopContent.setTranslationX(ViewAnimations.lerpRange(hidingTopContentHorizontal, p));
        hidingTopContent.setTranslationY(ViewAnimations.lerpRange(hidingTopContentVertical, p));

        // The pager does not follow the progress: any value above 0 hides it at its off-screen
        // offsets, and only exactly 0 brings it back.
        if (progress > 0) {
            alternativesView.setTranslationX(hidingTopContentHorizontal.getStart());
            alternativesView.setTranslationY(hidingTopContentVertical.getStart());
            alternativesView.setAlpha(0);
        } else {
            alternativesView.setTranslationX(hidingTopContentHorizontal.getEnd());
            alternativesView.setTranslationY(hidingTopContentVertical.getEnd());
            alternativesView.setAlpha(1);
        }

        // The transition view appears only strictly between 0 and 1, outside navigation mode.
        final boolean showingAnimView = (0 < progress && progress < 1 && mode != PlannerMode.NAVIGATION);
        animationView.setVisibility(showingAnimView ? View.VISIBLE : View.INVISIBLE);
        if (showingAnimView) {
            final float fadeDealyMax = 0.66f;
            final float slideDealyMin = 0.33f;

            // The button fades out over progress 0 to 0.66, and the itinerary slides over 0.33 to
            // 1. Example: at 0.5 the alpha is about 1 - 0.76 = 0.24 and the slide fraction is
            // about 0.25.
            animationViewBtn.setAlpha(1 - ViewAnimations.inverseLerp(0, fadeDealyMax, progress));
            int offset = (int) ViewAnimations.lerp(
                    0,
                    -(animationViewBtn.getWidth() - DisplayUtils.dpToPx(16, getContext())),
                    ViewAnimations.inverseLerp(slideDealyMin, 1, progress)
            );
            if (isPhone()) {
                ViewUtils.setMargins(animationViewItineary, null, offset, null, null);
            } else {
                ViewUtils.setMargins(animationViewItineary, null, null, null, offset);
            }
        }

        // The margin shrinks as the roadbook opens: 16 dp, or 12 dp in navigation, at progress 0,
        // and none at 1.
        int bottomMargin = (int) (mode != PlannerMode.NAVIGATION
                ? ViewAnimations.lerp(0, DisplayUtils.dpToPx(16, getContext()), p)
                : ViewAnimations.lerp(0, DisplayUtils.dpToPx(12, getContext()), p)
        );
        int topMargin = 0;
        int endMargin = 0;
        // In landscape the content also clears the top content's width minus its current slide; on
        // phones this goes into topMargin and otherwise into endMargin, clamped at 0. In portrait
        // both equal bottomMargin.
        if (isLandscape()) {
            if (isPhone()) {
                topMargin = Math.max(0, hidingTopContent.getWidth() + ViewAnimations.lerpRange(hidingTopContentHorizontal, p));
            } else {
                endMargin = Math.max(0, hidingTopContent.getWidth() - ViewAnimations.lerpRange(hidingTopContentHorizontal, p));
            }
        }
        topMargin += bottomMargin;
        endMargin += bottomMargin;
        ViewUtils.setMargins(roadbookContent, null, endMargin, null, topMargin);
    }

    private void trackScreen() {
        // An open roadbook is reported as ROADBOOK in every mode; otherwise the screen name
        // depends on mode.
        if (showingRoadbook) {
            trackingService.trackScreen(ViewName.ROADBOOK);
        } else {
            if (PlannerMode.ROUTE_PLANNER == mode) {
                trackingService.trackScreen(ViewName.ROUTE_PLANNER);
            } else {
                trackingService.trackScreen(ViewName.ROUTE_OVERVIEW);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the default camera mode on every start, and onStop resets the tracker.
        new VoidTask() {
            @Override
            public void run() {
                analyticsTracker.setCameraMode(CameraMode.defaultMode);
            }
        }.execute();
    }

    @Override
    public void onStop() {
        super.onStop();
        analyticsTracker.reset();
    }

    @Override
    public final void clearChildren() {
        super.clearChildren();
        // The presenter makes sure a route is loaded whenever child fragments are cleared.
        getPresenter().ensureRouteLoaded();
    }

    //MAP
    private void updateMapBox(boolean zoomTo) {
        final Rect mapRect = getMapRect();
        // A null mapBox, or one not laid out yet with 0 width or height, skips the update.
        // Otherwise the area is applied on the io scheduler.
        if (mapRect != null && mapRect.height() > 0 && mapRect.width() > 0) {
            rx.Single
                    .fromCallable(() -> applyMapRect(mapRect, zoomTo))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe();
        }
    }

    /**
     * Returns null only so that it can serve as the callable for Single.fromCallable.
     */
    private Object applyMapRect(Rect mapRect, boolean zoomTo) throws Exception {
        routingView.setVisibleArea(mapRect, zoomTo);
        return null;
    }

    private Rect getMapRect() {
        if (mapBox == null) {
            return null;
        }

        // Starts from mapBox's bounds in its parent's coordinates, then offsets them by mapBox's
        // position relative to the fragment's root view.
        final Rect mapRect = new Rect(mapBox.getLeft(), mapBox.getTop(),
                mapBox.getRight(), mapBox.getBottom());
        final Rect viewRect = ViewUtils.getRectRelativeTo(mapBox, getView());
        mapRect.offset(viewRect.left, viewRect.top);
        return mapRect;
    }

    //ACTIONS
    private void confirmStartPoint() {
        // A destination that is a real place, not my location, first shows a warning dialog tagged
        // "popup_origin_warning"; onPendingResult starts navigation when that dialog is confirmed.
        if (routingView.getDestination() != null && !(routingView.getDestination() instanceof MyLocationPlace)) {
            openFragment(
                    NDialogMessage.class,
                    NDialogMessage.buildArgs(
                            null,
                            getString(R.string.routeplanner_different_start_point_warning),
                            getString(R.string.continue_btn_uppercase),
                            null, "popup_origin_warning", AnalyticsKeys.ViewName.DIFFERENT_START_POINT_WARNING
                    )
            );
        } else {
            startNavigationFlow();
        }
    }

    private void startNavigationFlow() {
        // Requests the route first and launches navigation only on success; a failure is only
        // reported to trackingService.
        RxConverters.toV1Completable(routingView.requestRoute()).compose(applySchedulersRx())
                .subscribe(this::launchNavigation, this::onNavigationError);
    }

    private void launchNavigation() {
        isPhone.loadInterstitial(InterstitialAdUnit.START_NAVIGATION);
        openFragment(dialogController.getNavigationFragmentClass(), null, FragmentNavigator.BackStackPolicy.REPLACE);
    }

    private void onNavigationError(Throwable error) {
        trackingService.trackException(error, false);
    }

    @OnClick
    void onSwitchOriginDestination() {
        // Cancels any flip still running, swaps the places in the presenter, then flips the
        // container around the X axis from -180 back to 0.
        originDestinationContainer.clearAnimation();
        getPresenter().swapLocations();
        originDestinationContainer.setRotationX(-180);
        originDestinationContainer.animate().rotationX(0).setInterpolator(ViewAnimations.getInterpolator());
        trackingService.trackSwapLocations();
    }

    @OnClick
    void onFromClicked() {
        // Registers this fragment with the place selector in ORIGIN mode before opening search,
        // and onToClicked does the same for the destination.
        placeSelector.push(PlaceSelector.SelectionMode.ORIGIN, this);
        openFragment(QuickSearchFragment.class, QuickSearchFragment.createArguments(true));
    }

    @OnClick
    void onToClicked() {
        placeSelector.push(PlaceSelector.SelectionMode.CHOOSE_DESTINATION, this);
        openFragment(QuickSearchFragment.class, QuickSearchFragment.createArguments(true));
    }

    @OnClick
    void onAvoidButtonClicked() {
        // The flag is set first so that onFragmentVisible can reopen the popup. In landscape the
        // popup is shifted by the pager's width, leftward on phones and rightward otherwise.
        showingAvoids = true;
        avoidsPopupContainer.setVisibility(View.VISIBLE);
        if (isLandscape()) {
            avoidsPopup.setTranslationX(-alternativesView.getWidth() * (isPhone() ? 1 : -1));
        }
        avoidsPopupContainer.setAlpha(0);
        avoidsPopupContainer.animate().alpha(1);
        trackingService.trackAvoidsOpened();
    }

    @OnClick
    void onDismissAvoidPopup() {
        // The flag clears at once, but the container is hidden only after the fade ends.
        showingAvoids = false;
        ViewAnimations.attachListener(avoidsPopupContainer.animate().alpha(0), new ViewAnimations.SimpleAnimatorListener() {
            @Override
            public void onFinished(boolean canceled) {
                if (avoidsPopupContainer != null) { // view may have been destroyed
                    avoidsPopupContainer.setVisibility(View.GONE);
                }
            }
        });
        trackingService.trackAvoidsClosed();
    }

    @OnClick
    public void onFabPressed() {
        confirmStartPoint();
    }

    @OnClick
    public void onDeleteWaypointClicked() {
        // The dialog's result arrives in onPendingResult under "popup_remove_stop_warning".
        openFragment(
                RetCodeDialog.class,
                RetCodeDialog.createArgsWithRetCode(
                        getString(R.string.remove_stop_warning_title),
                        getString(R.string.remove_stop_warning_msg),
                        getString(R.string.yes_btn_uppercase),
                        "popup_remove_stop_warning")
        );
    }

    @Override
    public final void onPendingResult(final Bundle result) {
        super.onPendingResult(result);
        // A "recalculate" key refreshes the routes; otherwise a confirmed origin warning starts
        // navigation. The two checks below run independently of these.
        if (result.containsKey("recalculate")) {
            getPresenter().requestRefresh();
        } else if (result.getBoolean("popup_origin_warning", false)) {
            startNavigationFlow();
        }
        if (RouteSimulationFragment.class.getName().equals(result.getString("ResultFragmentName"))) {
            updateMapBox(true);
        }
        if (RetCodeDialog.class.getName().equals(result.getString("ResultFragmentName"))) {
            // Confirming the stop-removal dialog pops this fragment by its own tag.
            if (result.getBoolean("popup_remove_stop_warning", false)) {
                nFragmentManager.popFragmentByTag(getTag(), false);
            }
        }
    }

    @Override
    public final rx.Observable<MapStyle> observeMapStyle() {
        // A fixed, non-navigation map style with the themed overlay colour and default POIs,
        // emitted once.
        final MapStyle overlay = new MapStyle.MapStyleBuilder(DefaultLicenseProvider.createDefaultState())
                .setNavigationStyle(false)
                .setSmokeLayerColor(ViewUtils.getThemeColor(getContext(), R.attr.routeplanner_map_overlay_color))
                .setVisiblePois(MapStyle.VisiblePois.DEFAULT)
                .build();
        return rx.Observable.just(overlay);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.route_planner_fragment;
    }

    @Override
    public final boolean allowsDismiss() {
        // Returns false for every mode and state.
        return false;
    }
}
