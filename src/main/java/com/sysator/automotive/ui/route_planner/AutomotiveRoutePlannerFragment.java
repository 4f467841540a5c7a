/*
 * Shows the route planning screen for the automotive UI. It reads a planner mode from its
 * arguments, builds a RoutePlannerPresenter for that mode, and draws each RoutePlannerState the
 * presenter sends to showResults. That state becomes origin and destination labels, an error view,
 * a loading view or a swipeable pager of route alternatives with tabs. Swiping the pager or
 * tapping a route on the map keeps the selected page and routingView's named route in step, and
 * the map's visible area follows the on-screen size of mapBox. In ROUTE_PLANNER mode the first
 * successful result starts a countdown that starts navigation unless a touch cancels it, and
 * results from dialogs and child screens return through onPendingResult as bundle keys.
 */
package com.sysator.automotive.ui.route_planner;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.common.fragments.AutomotiveDialogMessage;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.common.views.AutomotiveIconTab;
import com.sysator.automotive.ui.common.views.AutomotiveLoadingStateView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.automotive.ui.details.AutomotiveAvoidsFragment;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.common.base.VoidTask;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.camera.CameraMode;
import com.sysator.common.services.camera.MapGestureListener;
import com.sysator.common.services.camera.MapStyle;
import com.sysator.common.services.roadbook.Roadbook;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.common.services.search2.MyLocationPlace;
import com.sysator.rx.util.RxConverters;
import com.sysator.text.TextHelper;
import com.sysator.ui.common.NCircularProgress;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.NFragmentCallbacksAdapter;
import com.sysator.ui.common.fragments.PresenterFactory;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.fragments.BasePresenter;
import com.sysator.ui.common.icons.PlaceListItemsKt;
import com.sysator.ui.common.lists.adapter.ListPagerAdapter;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.views.TouchThroughDetectorFrame;
import com.sysator.ui.gesture.TouchListener;
import com.sysator.ui.main.DefaultLicenseProvider;
import com.sysator.ui.route_planner.PlannerGestureListener;
import com.sysator.ui.route_planner.RoutePlannerPresenter;
import com.sysator.ui.route_planner.RoutePlannerState;
import com.sysator.ui.route_planner.RouteSimulationFragment;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The presenter drives this view through the StateView callbacks showResults and showAvoidOptions.
 */
public class AutomotiveRoutePlannerFragment extends PresenterFragment<RoutePlannerPresenter> implements RoutePlannerPresenter.StateView {
    private static final String TAG = "AutomotiveRoutePlannerFragment";

    @BindView(R.id.toolbar)
    AutomotiveToolbar toolbar;
    @BindView(R.id.origin_destination_container)
    View originDestinationContainer;
    @BindView(R.id.actionbar_from_text)
    TextView actionBarFromText;
    @BindView(R.id.actionbar_to_text)
    TextView actionBarToText;
    @BindView(R.id.fab_navigate_to)
    FloatingActionButton fab;
    @BindView(R.id.fab_roadbook)
    FloatingActionButton fabRoadbook;
    @BindView(R.id.touch_detector)
    TouchThroughDetectorFrame throughDetectorFrame;
    @BindView(R.id.map_box)
    View mapBox;
    @BindView(R.id.actionbar_buttons)
    ViewGroup actionBarButtonsContainer;
    @BindView(R.id.location_warnings_layout)
    ViewGroup locationWarningsLayout;
    @BindView(R.id.alternatives_view_pager)
    ViewPager alternativesViewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.calculating_view)
    AutomotiveLoadingStateView calculatingView;
    @BindView(R.id.timeout_view)
    NCircularProgress timeoutView;
    @BindView(R.id.error_view)
    AutomotiveEmptyStateView errorView;

    @Inject
    AutomotiveIllustrations injectedViewModelFactory;

    /**
     * Holds one RouteInfoItem per alternative, in the order of routingView.getAlternatives(), so a
     * pager position is also an item index. The callback added in onViewCreated sets it to null
     * when onFragmentPreCreated fires.
     */
    private SingleDelegateAdapter<AutomotiveRouteInfoAdapterDelegate.RouteInfoItem> alternativesAdapter;
    /**
     * Read once in onCreate. It decides FAB visibility, the roadbook FAB margin, the action bar
     * buttons, the location warning and whether auto-navigation may start.
     */
    private RoutePlannerPresenter.PlannerMode overviewMode;
    /**
     * Only moves forward: WAITING_FOR_ROUTE to COUNTDOWN on the first successful result, then
     * DISABLED on cancel or when the countdown ends.
     */
    AutoNavigateStatus autoNavigateStatus = AutoNavigateStatus.WAITING_FOR_ROUTE;
    /**
     * Non-null only while a countdown is pending; cancelAutoNavigate unsubscribes it and clears
     * it.
     */
    private rx.Subscription timeoutSubscription = null;

    /**
     * The "overview_mode" key must match the one onCreate reads back.
     */
    static public Bundle newArguments(RoutePlannerPresenter.PlannerMode overviewMode) {
        return new BundleArgs.BundleBuilder().putSerializable("overview_mode", overviewMode).bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Missing arguments or a missing key fall back to ROUTE_PLANNER.
        overviewMode = getArguments() != null && getArguments().containsKey("overview_mode") ? (RoutePlannerPresenter.PlannerMode) getArguments().getSerializable("overview_mode") : RoutePlannerPresenter.PlannerMode.ROUTE_PLANNER;
        // The factory reads overviewMode when it is called, so overviewMode is assigned before the
        // factory is set and before super.onCreate runs.
        setPresenterFactory(new PresenterFactory() {
            @Override
            public final BasePresenter newPresenter() {
                return new RoutePlannerPresenter(overviewMode);
            }
        });
        super.onCreate(savedInstanceState);

        // The warning presenter is built only when GPS is off at creation time, and the instance
        // is not kept in a field.
        if (!locationProvider.isGpsEnabled()) {
            // Only display a warning if GPS is disabled
            new AutomotiveLocationWarningsPresenter(this, R.string.routeplanner_no_gps, R.string.routeplanner_no_gps_call_to_action);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection runs after super.onAttach and fills injectedViewModelFactory, which
        // showResults uses for the error illustrations.
        Application.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setMainMenuClickListener(this::onNavigationClicked);
        // Any touch caught by the detector frame stops the auto-navigation countdown for good.
        throughDetectorFrame.setListener(this::cancelAutoNavigate);

        alternativesAdapter = new SingleDelegateAdapter<>(new AutomotiveRouteInfoAdapterDelegate(numberFormatter));
        // Runs at most once, because it removes itself right after dropping the adapter reference.
        addCallback(new NFragmentCallbacksAdapter() {
            @Override
            public final void onFragmentPreCreated(NFragment fragment) {
                alternativesAdapter = null;
                removeCallback(this);
            }
        });

        alternativesViewPager.setAdapter(new ListPagerAdapter<>(alternativesAdapter));
        // A page change passes that item's summary id to routingView.setName to select the route,
        // then refits the map with a smooth fly. selectRoute reaches this same path by changing
        // the current page.
        alternativesViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                String routeId = alternativesAdapter.getItem(position).summary.id;
                routingView.setName(routeId);
                updateMapBounds(true);
            }
        });


        // Format our FABs
        if (overviewMode == RoutePlannerPresenter.PlannerMode.ROUTE_PLANNER && !routingView.isStartPointSet()) {
            requestDismiss();
            return;
        }

        if (overviewMode == RoutePlannerPresenter.PlannerMode.ROUTE_PLANNER) {
            fab.show();
        } else {
            fab.hide();
        }
        fab.setImageResource(placeSelector.getMode().aiIconRes);
        // The roadbook FAB sits at 104dp in ROUTE_PLANNER mode and at 24dp otherwise, which leaves
        // room for the navigate FAB that is shown only in that mode.
        ViewUtils.setBottomMargin(fabRoadbook, DisplayUtils.dpToPxRounded(overviewMode == RoutePlannerPresenter.PlannerMode.ROUTE_PLANNER ? 104f : 24f, getContext()));
    }

    private void onNavigationClicked(View v) {
        requestDismiss();
    }

    @NonNull
    @Override
    public final List<TouchListener> getTouchHandlers() {
        // Supplies three handlers in a fixed order: the render controller's listener, the map
        // gesture listener and the planner listener that turns single taps into route selection.
        return Arrays.asList(
                renderController.getTouchListener(),
                new MapGestureListener(analyticsTracker),
                new PlannerGestureListener(requireContext(),
                        new PlannerGestureListener.MapGestureCallbacks() {
                            @Override
                            public final void onSingleTap(final int x, final int y) {
                                // Once the view is gone, the tap is dropped, since a picked route
                                // would update views that no longer exist. Otherwise the tapped
                                // screen point is picked on the map and its first result, or
                                // error, is handled on the lifecycle-bound schedulers.
                                if (getView() == null) {
                                    return;
                                }

                                // Try to select a route
                                RxConverters.toV1Single(analyticsTracker.pickObject(x, y).firstOrError()).toObservable()
                                        .compose(applySchedulersWithLifecycle())
                                        .subscribe(this::selectRoute, this::ignoreError);
                            }

                            @Override
                            public final void onUserScroll() {
                            }

                            // Finds the alternative whose itinerary name equals the picked id; an
                            // id that matches no alternative changes nothing. It then moves the
                            // pager to the page whose summary is that same object, which fires
                            // onPageSelected.
                            private void selectRoute(String id) {
                                Roadbook selectedRoadbook = null;
                                for (Roadbook roadbook : routingView.getAlternatives()) {
                                    if (TextUtils.equals(roadbook.getItineraryName(), id)) {
                                        selectedRoadbook = roadbook;
                                        break;
                                    }
                                }

                                if (selectedRoadbook == null) {
                                    return;
                                }

                                for (int i = 0; i < alternativesAdapter.items.size(); ++i) {
                                    AutomotiveRouteInfoAdapterDelegate.RouteInfoItem item = alternativesAdapter.getItem(i);

                                    // Identity comparison works because showResults builds each
                                    // item from the objects returned by routingView.getAlternatives().
                                    if (item.summary == selectedRoadbook) {
                                        alternativesViewPager.setCurrentItem(i, true);
                                        return;
                                    }
                                }
                            }

                            // Pick errors are dropped, including the error firstOrError raises
                            // when the pick emits nothing, such as a tap that hits no route.
                            private void ignoreError(Throwable throwable) {
                                // Ignore
                            }

                        }
                )
        );
    }

    @Override
    public void showResults(@NonNull RoutePlannerState state) {
        // Show now the begin and end labels
        if (state.origin == null) {
            // A null origin is labeled as the user's location.
            actionBarFromText.setText(R.string.routeplanner_my_location_lbl);
        } else {
            actionBarFromText.setText(PlaceListItemsKt.formattedTitle(state.origin));
        }
        // A null destination and a MyLocationPlace destination both show the my-location label.
        if (state.destination == null || state.destination instanceof MyLocationPlace) {
            actionBarToText.setText(R.string.routeplanner_my_location_lbl);
        } else {
            actionBarToText.setText(PlaceListItemsKt.formattedTitle(state.destination));
        }

        // Display the action bar buttons only for route planner view
        actionBarButtonsContainer.setVisibility(overviewMode == RoutePlannerPresenter.PlannerMode.ROUTE_PLANNER ? View.VISIBLE : View.GONE);

        // Either display error or sidebar
        final boolean loading = state.loading;
        // Loading takes priority over both outcomes. For example, loading=true gives success=false
        // and error=false, so only calculatingView becomes visible.
        final boolean success = !loading && state.hasNoError();
        final boolean error = !loading && state.hasError();
        errorView.setVisibility(error ? View.VISIBLE : View.GONE);
        // The location warnings show only in ROUTE_PLANNER mode, when the route depends on
        // location and no successful result is on screen, meaning the state is loading or failed.
        locationWarningsLayout.setVisibility(overviewMode == RoutePlannerPresenter.PlannerMode.ROUTE_PLANNER && state.routeUsesLocation && !success ? View.VISIBLE : View.GONE);

        if (error) {
            // SAME_POINT gets the invalid-route text and the start/end illustration. Every other
            // error type is reported as no routes found.
            if (state.error == RoutePlannerState.ErrorType.SAME_POINT) {
                errorView.setFirstLine(R.string.routeplanner_invalid_route);
                errorView.setImage(injectedViewModelFactory.getRoutesStartEndIllustration());
                trackingService.trackInvalidRoute();
            } else {
                errorView.setFirstLine(R.string.routeplanner_no_routes_found);
                errorView.setImage(injectedViewModelFactory.getRoutesIllustration());
                trackingService.trackNoRoutesFound();
            }

            errorView.setSecondLine(R.string.routeplanner_no_routes_found_call_to_action);
        } else if (success) {
            // The countdown starts only once, on the first successful result in ROUTE_PLANNER
            // mode. Later results see COUNTDOWN or DISABLED and skip this block.
            if (overviewMode == RoutePlannerPresenter.PlannerMode.ROUTE_PLANNER && autoNavigateStatus == AutoNavigateStatus.WAITING_FOR_ROUTE) {
                autoNavigateStatus = AutoNavigateStatus.COUNTDOWN;

                // Start the auto navigation countdown
                final long autoNavigateTimeout = resourceReader.getInteger(R.integer.moca_route_planner_auto_navigate_timeout) * 1000;
                // The progress ring first jumps to full with a zero duration, then drains to empty
                // over the timeout, which is the resource value in seconds times 1000. For
                // example, a value of 10 gives a 10000 ms drain.
                timeoutView.animateProgress(1f, 0);
                timeoutView.animateProgress(0f, autoNavigateTimeout);
                // Emits once after the timeout on the main thread. The subscription is bound to
                // the fragment lifecycle, so onCountdownFinished does not fire after the fragment
                // ends.
                timeoutSubscription = rx.Observable.just((Object) null).delay(autoNavigateTimeout, TimeUnit.MILLISECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                        .compose(com.trello.rxlifecycle.android.RxLifecycleAndroid.bindFragment(lifecycleSubjectHolder.lifecycleSubject))
                        .subscribe(this::onCountdownFinished);
            }

            // Bounds are sent before the pager is filled. A zero-size map box skips this, and
            // onLayoutReady tries again.
            updateMapBounds(false);

            // Items are built from the same Roadbook objects routingView returns, in the same
            // order. This is what lets selectRoute match items by identity.
            final List<Roadbook> routes = routingView.getAlternatives();
            final List<AutomotiveRouteInfoAdapterDelegate.RouteInfoItem> items = new ArrayList<>(routes.size());
            // The traffic setting is read once per result and copied into every item.
            final boolean trafficVisible = appSettings.traffic().trafficLayerVisible().get();
            for (Roadbook route : routes) {
                items.add(new AutomotiveRouteInfoAdapterDelegate.RouteInfoItem(state.routeOptions, route, trafficVisible));
            }

            // Update view
            alternativesAdapter.setItems(items);
            // Select first route
            alternativesViewPager.setCurrentItem(0);
            // Tabs are rebuilt after the pager has its new items, so the tab count equals the
            // number of alternatives.
            setupAlternativeTabs();
        }

        // Display loading last
        calculatingView.setVisibility(loading ? View.VISIBLE : View.GONE);

        // Tracking fires for every loading state delivered, not once per calculation.
        if (loading) {
            trackingService.trackRouteCalculation();
        }
    }

    /**
     * Links the tabs to the pager without auto-refresh and hides the strip when there are zero
     * tabs or one. Only the first three tabs get an icon view. For example, four alternatives give
     * icons on tabs 0 to 2, and tab 3 keeps its default view.
     */
    private void setupAlternativeTabs() {
        tabLayout.setupWithViewPager(alternativesViewPager, false);
        tabLayout.setVisibility(tabLayout.getTabCount() <= 1 ? View.GONE : View.VISIBLE);

        ColorStateList colors = ViewUtils.getThemeColorStateList(requireContext(), R.attr.automotive_routeplanner_routeinfo_tab);
        int[] routeIconResIds = new int[]{
                R.drawable.ai_route_alternative_1,
                R.drawable.ai_route_alternative_2,
                R.drawable.ai_route_alternative_3,
        };

        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }

            if (i >= routeIconResIds.length) {
                // Only the first alternatives get a custom icon
                continue;
            }

            AutomotiveIconTab tabView = new AutomotiveIconTab(requireContext());
            tabView.setIcon(routeIconResIds[i]);
            tabView.setColors(colors);
            tab.setCustomView(tabView);
        }
    }

    /**
     * Lists the avoid options the route could not honor, always in the order tolls, motorways,
     * ferries. It shows nothing when that list is empty or the view is gone.
     */
    @Override
    public void showAvoidOptions(EnumSet<RoutePlannerPresenter.AvoidOption> failedOptions) {
        final List<String> labels = new ArrayList<>();
        if (failedOptions.contains(RoutePlannerPresenter.AvoidOption.TOLLS)) {
            labels.add(getString(R.string.routeplanner_avoid_options_tolls_lbl));
        }
        if (failedOptions.contains(RoutePlannerPresenter.AvoidOption.MOTORWAYS)) {
            labels.add(getString(R.string.routeplanner_avoid_options_highways_lbl));
        }
        if (failedOptions.contains(RoutePlannerPresenter.AvoidOption.FERRIES)) {
            labels.add(getString(R.string.routeplanner_avoid_options_ferries_lbl));
        }

        if (labels.isEmpty() || getView() == null) {
            return;
        }

        final String labelsText = TextHelper.join(labels, " / ");
        SpannableStringBuilder message = new SpannableStringBuilder(getString(R.string.routeplanner_unable_to_avoid_warning, labelsText));
        // The bold span covers the last labelsText.length() characters, so it lands on the labels
        // only when the formatted string ends with them. For example, "Tolls / Ferries" bolds the
        // final 15 characters.
        message.setSpan(new StyleSpan(Typeface.BOLD), message.length() - labelsText.length(), message.length(), 0);

        final Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
        final TextView snackbarTextView = snackbar.getView().findViewById(com.batch.android.R.id.snackbar_text);
        // Style 0 is Typeface.NORMAL, so the snackbar text gets the light sans-serif family with
        // no bold or italic.
        snackbarTextView.setTypeface(Typeface.create("sans-serif-light", 0));
        snackbar.show();
    }

    @OnClick
    public void onActionBarAvoidsClick() {
        // Opens the avoids screen with the current options. A changed set comes back in
        // onPendingResult under "changed".
        openFragment(AutomotiveAvoidsFragment.class, AutomotiveAvoidsFragment.newArguments(routingView.getOptions()));
    }

    @OnClick
    public void onActionBarSettingsClick() {
        // The options dialog replies through onPendingResult with one of reverse_direction,
        // change_origin or start_demo.
        openFragment(AutomotiveRoutePlannerOptionsDialog.class, null);
    }

    @OnClick
    public void onFabClick() {
        // A FAB tap takes the same confirmation path as the end of the countdown.
        confirmOriginAndStart();
    }

    @OnClick
    public void onFabRoadbookClick() {
        openFragment(AutomotiveRoadbookFragment.class, null);
    }

    @Override
    public final void onLayoutReady() {
        super.onLayoutReady();
        // Retries the bounds update that showResults skips while mapBox still has zero size.
        updateMapBounds(false);
    }

    @Override
    public final rx.Observable<MapStyle> observeMapStyle() {
        // Emits a single fixed style: not in navigation style, default POIs, and an overlay color
        // taken from the theme.
        return rx.Observable.just(
                new MapStyle.MapStyleBuilder(DefaultLicenseProvider.createDefaultState())
                        .setNavigationStyle(false)
                        .setSmokeLayerColor(ViewUtils.getThemeColor(requireContext(), R.attr.routeplanner_map_overlay_color))
                        .setVisiblePois(MapStyle.VisiblePois.DEFAULT)
                        .build()
        );
    }

    @Override
    public final int getLayoutId() {
        return R.layout.automotive_route_planner_fragment;
    }

    @Override
    public final boolean allowsDismiss() {
        // Always returns false.
        return false;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Puts the camera back into its default mode each time the screen starts. onStop resets
        // the tracker to balance this.
        new VoidTask() {
            @Override
            public final void run() {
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
        // After the base class clears the child screens, the presenter is asked to make sure a
        // route is loaded.
        getPresenter().ensureRouteLoaded();
    }

    /**
     * Measures mapBox relative to the root view and gives that rectangle to routingView on the io
     * scheduler, with no result handling. A box with zero width or height, as before layout, is
     * skipped. requireView throws if the view is gone.
     */
    private void updateMapBounds(boolean smoothFly) {
        final Rect itemFrame = ViewUtils.getRectRelativeTo(mapBox, this.requireView());
        if (itemFrame.height() <= 0 || itemFrame.width() <= 0) {
            return;
        }

        rx.Single.fromCallable(() -> {
            routingView.setVisibleArea(itemFrame, smoothFly);
            return null;
        }).subscribeOn(rx.schedulers.Schedulers.io()).subscribe();
    }

    /**
     * When the destination is a real place rather than the user's location, this asks for
     * confirmation with Cancel and Continue. Continue carries the "popup_origin_warning" key,
     * which onPendingResult turns into requestRoute. Otherwise the route is requested at once.
     */
    private void confirmOriginAndStart() {
        if (routingView.getDestination() != null && !(routingView.getDestination() instanceof MyLocationPlace)) {
            AutomotiveDialogMessage.MessageArgs.Builder builder = AutomotiveDialogMessage.builder();
            builder.subtitleRes = R.string.routeplanner_different_start_point_warning;
            openFragment(AutomotiveDialogMessage.class, AutomotiveDialogMessage.onProgress(builder
                    .addOption(getString(R.string.cancel_btn_uppercase))
                    .addOption(getString(R.string.continue_btn_uppercase), "popup_origin_warning")
                    .build()));
        } else {
            requestRoute();
        }
    }

    /**
     * On success navigation opens and replaces the back stack. A failure is only reported to
     * tracking and leaves the planner on screen.
     */
    private void requestRoute() {
        RxConverters.toV1Completable(routingView.requestRoute())
                .compose(applySchedulersRx())
                .subscribe(this::openNextScreen, this::handleRouteError);
    }

    private void openNextScreen() {
        openFragment(dialogController.getNavigationFragmentClass(), null, FragmentNavigator.BackStackPolicy.REPLACE);
    }

    private void handleRouteError(Throwable throwable) {
        trackingService.trackException(throwable, false);
    }

    /**
     * Results are matched by ResultFragmentName first. The "recalculate" and
     * "popup_origin_warning" keys are checked only when the name matches neither the avoids screen
     * nor the options dialog. The simulation check below runs on its own, whatever branch matched.
     */
    @Override
    public final void onPendingResult(@NonNull Bundle result) {
        super.onPendingResult(result);
        if (AutomotiveAvoidsFragment.class.getName().equals(result.getString("ResultFragmentName"))) {
            RouteOptions options = (RouteOptions) result.getSerializable("changed");
            // A result with no "changed" options leaves the current route options in place.
            if (options != null) {
                getPresenter().setRouteOptions(options);
            }
        } else if (AutomotiveRoutePlannerOptionsDialog.class.getName().equals(result.getString("ResultFragmentName"))) {
            // The flags are checked in a fixed priority, so only the first true one among reverse,
            // change origin and start demo takes effect.
            if (result.getBoolean("reverse_direction", false)) {
                // Any running flip is cancelled first. The locations are swapped, then the
                // container rotates from -180 to 0 degrees to show a flip.
                originDestinationContainer.clearAnimation();
                getPresenter().swapLocations();
                originDestinationContainer.setRotationX(-180);
                originDestinationContainer.animate()
                        .rotationX(0)
                        .setInterpolator(ViewAnimations.getInterpolator());
            } else if (result.getBoolean("change_origin", false)) {
                // The selector is put into ORIGIN mode with this fragment before the start point
                // screen opens.
                placeSelector.push(PlaceSelector.SelectionMode.ORIGIN, this);
                openFragment(AutomotiveChangeStartingPointFragment.class, null);
            } else if (result.getBoolean("start_demo", false)) {
                Toast.makeText(requireContext(), "Demo Mode", Toast.LENGTH_SHORT).show();
                // Instructions are requested first, and the simulation opens only after that
                // request completes. Errors go to tracking.
                RxConverters.toV1Completable(routingView.requestInstructions())
                        .compose(applySchedulersRx())
                        .subscribe(this::openSimulation, this::handleSimulationError);
            }
        } else if (result.containsKey("recalculate")) {
            getPresenter().requestRefresh();
        } else if (result.containsKey("popup_origin_warning")) {
            requestRoute();
        }

        if (RouteSimulationFragment.class.getName().equals(result.getString("ResultFragmentName"))) {
            // Update map bounds
            updateMapBounds(true);
        }
    }

    /**
     * Switches the camera to dynamic zoom. It reuses a navigation fragment the manager already
     * holds, and otherwise opens a new one that replaces the back stack.
     */
    private void openSimulation() {
        analyticsTracker.setCameraMode(cameraModeSet.dynamicZoomMode());

        NFragment target = nFragmentManager.getFragment(dialogController.getNavigationFragmentClass());
        if (target == null) {
            openFragment(dialogController.getNavigationFragmentClass(), null, FragmentNavigator.BackStackPolicy.REPLACE);
        } else {
            nFragmentManager.addFragment(target);
        }
    }

    private void handleSimulationError(Throwable throwable) {
        trackingService.trackException(throwable, false);
    }

    /**
     * DISABLED is final, so no later result can restart the countdown. Calling this with no
     * countdown running only sets the status and empties the progress ring.
     */
    private void cancelAutoNavigate() {
        autoNavigateStatus = AutoNavigateStatus.DISABLED;
        timeoutView.animateProgress(0f, 0);
        if (timeoutSubscription != null) {
            timeoutSubscription.unsubscribe();
            timeoutSubscription = null;
        }
    }

    /**
     * Navigation is started first, and the cancel that follows then clears the finished
     * subscription and marks auto-navigation DISABLED.
     */
    private void onCountdownFinished(Object useless) {
        confirmOriginAndStart();
        cancelAutoNavigate();
    }

    /**
     * The auto-navigation lifecycle that showResults, cancelAutoNavigate and onCountdownFinished
     * move through.
     */
    enum AutoNavigateStatus {
        WAITING_FOR_ROUTE,
        COUNTDOWN,
        DISABLED,
    }

}
