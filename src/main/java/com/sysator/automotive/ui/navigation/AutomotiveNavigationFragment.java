/*
 * Runs the automotive turn-by-turn navigation screen. On first creation it fills its placeholders
 * with child fragments for lanes, maneuvers, signposts, dashboard, bottom bar and reroute bars.
 * The layout is then driven by one shared BehaviorSubject, fullScreen: touches, the compass, zoom
 * calls and setDashboardVisible push true into it, while the return timer and back press push
 * false. Streams started in onStart react to each value by fading the top components and bottom
 * bar, hiding the waiting-for-GPS view and switching the camera mode. Dialogs it opens answer
 * through onPendingResult, and its exit paths end in postFragmentResult, which dismisses the top
 * fragment.
 */
package com.sysator.automotive.ui.navigation;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.evernote.android.state.State;
import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveDialogMessage;
import com.sysator.automotive.ui.common.views.AutomotiveCompassButton;
import com.sysator.automotive.ui.common.views.AutomotiveFloatingSquaredButton;
import com.sysator.automotive.ui.main.AutomotiveDashboardFragment;
import com.sysator.automotive.ui.navigation.presenters.AutomotiveBetterRouteFragment;
import com.sysator.automotive.ui.navigation.presenters.AutomotiveNavigationBarFragment;
import com.sysator.automotive.ui.navigation.presenters.AutomotiveReRouteFragment;
import com.sysator.automotive.ui.route_planner.AutomotiveRoutePlannerFragment;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.camera.CameraMode;
import com.sysator.common.services.camera.MapStyle;
import com.sysator.common.services.routing.RoutingState;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.camera.CameraAttributes;
import com.sysator.camera.CameraControl;
import com.sysator.ui.common.fragments.FragmentTransitions;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.gesture.TouchListener;
import com.sysator.ui.main.DefaultLicenseProvider;
import com.sysator.ui.navigation.NavigationStatePresenter;
import com.sysator.ui.navigation.dialogs.LocationServicesDialog;
import com.sysator.ui.navigation.presenters.SkipPointButtonFragment;
import com.sysator.ui.route_planner.RoutePlannerPresenter;
import com.sysator.util.FadeAnimator;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.DeprecatedSubjectBundler;
import com.sysator.rx.util.RxConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.internal.operators.EmptyObservableHolder;
import rx.internal.util.ScalarSynchronousObservable;
import rx.subjects.BehaviorSubject;

@nucleus5.factory.RequiresPresenter(NavigationStatePresenter.class)
public class AutomotiveNavigationFragment extends PresenterFragment<NavigationStatePresenter>
        implements AutomotiveDashboardFragment.DashboardHost, AutomotiveNavigationBarFragment.NavigationBarListener,
        AutomotiveReRouteFragment.ReRouteListener,
        NavigationStatePresenter.NavigationStateView, SkipPointButtonFragment.SkipPointListener {

    private static final String TAG = "AutomotiveNavigationFragment";

    @BindView(R.id.top_container)
    View topContainer;
    @BindView(R.id.maneuvers_place_holder)
    ViewGroup maneuversPlaceHolder;
    @BindView(R.id.maneuvers_distance_place_holder)
    ViewGroup maneuversDistancePlaceHolder;
    @BindView(R.id.lanes_place_holder)
    ViewGroup lanesPlaceHolder;
    @BindView(R.id.bottom_bar_container)
    ViewGroup bottomBarContainer;
    @BindView(R.id.traffic_layer_btn)
    AutomotiveFloatingSquaredButton trafficLayerBtn;
    @BindView(R.id.compass_mode_btn)
    AutomotiveCompassButton compassButton;
    @BindView(R.id.map_viewer_waiting_for_gps)
    View waitingForGpsView;

    /**
     * Option key given to the OK button of the stop-navigation dialog; onPendingResult treats its
     * presence in the result as confirmation to exit.
     */
    private final String exitResultKey = "KEY_RESULT_EXIT_YES";

    /**
     * Kept as a subject so several streams react to it and onBackPressed can read it with
     * getValue; it is saved through the DeprecatedSubjectBundler registered in the StateSaver.
     */
    @State(DeprecatedSubjectBundler.class)
    BehaviorSubject<Boolean> fullScreen = BehaviorSubject.create(false);

    /**
     * Last applied visibility fractions of the top components and bottom bar. They start at 1
     * (shown), are updated on each fade step by the apply methods, and serve as the starting point
     * of the next fade.
     */
    @State
    float navigationTopComponentsPercentage = 1f;
    @State
    float navigationBottomBarPercentage = 1f;

    /**
     * True from opening LocationServicesDialog until its result arrives; while true it blocks a
     * second dialog and the menu key.
     */
    @State
    boolean gpsPopupShowing = false;

    @Override
    public final int getLayoutResId() {
        return R.layout.automotive_navigation_fragment;
    }

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.NAVIGATION;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on first creation; after a restore the child fragment manager already holds these
        // children.
        if (savedInstanceState == null) {
            final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            transaction.replace(R.id.lanes_place_holder, new AutomotiveLanesFragment(), null);
            transaction.replace(R.id.bottom_bar_container, new AutomotiveNavigationBarFragment(), null);

            transaction.replace(R.id.reroute_bar_container, new AutomotiveReRouteFragment(), null);
            transaction.replace(R.id.better_route_bar_container, new AutomotiveBetterRouteFragment(), null);

            final AutomotiveDashboardFragment dashboardFragment = new AutomotiveDashboardFragment();
            dashboardFragment.setArguments(AutomotiveDashboardFragment.showDetails(AutomotiveDashboardFragment.DashboardMode.NAVIGATION));
            transaction.replace(R.id.dashboard_place_holder, dashboardFragment, null);

            // The reset runs only on a fresh start, not when the screen is rebuilt from saved
            // state.
            analyticsTracker.reset();

            final AutomotiveManeuverFragment signpostFragment = new AutomotiveManeuverFragment();
            signpostFragment.setArguments(AutomotiveManeuverFragment.createArguments(AutomotiveManeuverFragment.Mode.SIGNPOST));

            transaction.replace(R.id.maneuvers_place_holder, signpostFragment, null);

            final AutomotiveManeuverFragment maneuverFragment = new AutomotiveManeuverFragment();
            maneuverFragment.setArguments(AutomotiveManeuverFragment.createArguments(AutomotiveManeuverFragment.Mode.MANEUVER));
            transaction.replace(R.id.maneuvers_distance_place_holder, maneuverFragment, null);

            transaction.commit();
        }

        // Only a change of isUsable to false passes distinctUntilChanged and the filter: true,
        // true, false, false emits once. That triggers the enable request whose answer goes to
        // onGpsStateChanged.
        applyTransformers.observeProvidersChanged().startWith((Void) null) // emit once at start so the current value is checked
                .map(v -> applyTransformers.isUsable())
                .distinctUntilChanged()
                .filter(b -> !b)
                .compose(applySchedulersWithLifecycle())
                .subscribe(b -> observeGpsState(b));
    }

    private void observeGpsState(Boolean enabled) {
        // The answer to the enable request is routed to onGpsStateChanged.
        getMenuResId.requestEnable(b -> onGpsStateChanged(b));
    }

    /**
     * Getting enabled while location is still not usable dismisses this screen. Getting disabled opens the
     * dialog only while resumed and not already showing.
     */
    private void onGpsStateChanged(Boolean enabled) {
        if (enabled) {
            if (!applyTransformers.isUsable()) {
                postFragmentResult(false);
            }
        } else if (isResumed() && !gpsPopupShowing) {
            // Set before opening, so a repeated disabled answer cannot open a second dialog;
            // onPendingResult clears it.
            gpsPopupShowing = true;

            openFragment(LocationServicesDialog.class, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Show the compass
        compassButton.setAlpha(1.f);
        trafficLayerBtn.setVisibility(View.GONE);

        // The view needs focus for its key listener to receive the menu key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        view.setOnKeyListener((v, keyCode, event) -> handleKeyEvent(v, keyCode, event));

        // While in fullscreen, leave it after a timeout that every touch restarts
        Observable.combineLatest(touchEvents().startWith((MotionEvent) null).observeOn(rx.schedulers.Schedulers.io()),
                fullScreen.asObservable(), (e, b) -> b)
                .switchMap(b -> fullScreenDelay(b))
                .compose(applySchedulersWithLifecycle())
                .subscribe(v1 -> disableFullScreen((Void) v1));
    }

    private boolean handleKeyEvent(View v, int keyCode, KeyEvent event) {
        // Only the key-up of the menu key counts, so one press opens options once; it is ignored
        // while the location dialog is showing.
        if (KeyEvent.KEYCODE_MENU == keyCode && event.getAction() == KeyEvent.ACTION_UP && !gpsPopupShowing) {
            onMoreOptionsRequested();
            return true;
        }

        return false;
    }

    /**
     * Off yields an empty stream, so switchMap cancels any pending timer. On yields one null after
     * the number of seconds in moca_map_return_from_fullscreen_timeout; if that were 10, full
     * screen would end 10 seconds after the last touch.
     */
    private Observable fullScreenDelay(Boolean fs) {
        if (!fs) {
            return EmptyObservableHolder.instance();
        }
        return ScalarSynchronousObservable.create((Void) null)
                .delay(resourceReader.getInteger(R.integer.moca_map_return_from_fullscreen_timeout), TimeUnit.SECONDS);
    }

    private void disableFullScreen(Void v) {
        setDashboardVisible(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Pairs gpsSignalLost with the flag. The outer distinctUntilChanged compares whole pairs,
        // so showResults runs only when either part changes.
        Observable.combineLatest(RxConverters.toObservable(applySchedulersCompat.observeRouteStates())
                .map(state -> state.gpsSignalLost),
                fullScreen.asObservable().distinctUntilChanged(),
                Pair::new)
                .distinctUntilChanged()
                .compose(applySchedulersWithLifecycle())
                .subscribe(value -> showResults(value));

        RxConverters.toObservable(analyticsTracker.getCameraState()
                .rotation())
                .compose(applySchedulersWithLifecycle())
                .subscribe(f -> rotateCompass(f));

        // The camera mode follows the flag and is applied only when the resolved mode differs from
        // the previous one.
        fullScreen.asObservable()
                .map(f -> resolveLocationMode(f))
                .distinctUntilChanged()
                .doOnNext((Action1<CameraMode>) mode -> applyCameraMode(mode))
                .compose(applySchedulersWithLifecycle())
                .subscribe();

        // Directly sets at start the same mode resolveLocationMode picks when not in full screen.
        analyticsTracker.setCameraMode(routingView.getOptions().vehicleType == RouteOptions.VehicleType.PEDESTRIAN
                ? cameraModeSet.rotatedMode() : cameraModeSet.dynamicZoomMode());
    }

    private void showResults(Pair<Boolean, Boolean> value) {
        boolean gpsMissing = value.first;
        boolean fullScreen = value.second;

        // Example: (lost true, full false) shows the view; (true, true) or (false, false) hides
        // it.
        waitingForGpsView.setVisibility(gpsMissing && !fullScreen ? View.VISIBLE : View.GONE);

        // Each fade goes toward shown when not in full screen and toward hidden otherwise,
        // starting from the stored fraction; each step is handed to the apply methods below.
        FadeAnimator.animateAlpha(!fullScreen, navigationTopComponentsPercentage, this,
                this::applyTopComponentsPercentage);
        FadeAnimator.animateAlpha(!fullScreen, navigationBottomBarPercentage, this,
                this::applyBottomBarPercentage);
    }

    private void rotateCompass(Float direction) {
        compassButton.setDirection(direction);
    }

    private CameraMode resolveLocationMode(Boolean inFullScreen) {
        if (inFullScreen) {
            // In full screen the camera uses defaultMode; otherwise pedestrians get the rotated
            // mode and every other vehicle type gets dynamic zoom.
            return CameraMode.defaultMode;
        }
        return routingView.getOptions().vehicleType == RouteOptions.VehicleType.PEDESTRIAN
                ? cameraModeSet.rotatedMode() : cameraModeSet.dynamicZoomMode();
    }

    private void applyCameraMode(CameraMode mode) {
        analyticsTracker.setCameraMode(mode);
    }

    @OnClick(R.id.compass_mode_btn)
    void onCompassClicked() {
        trackingService.trackCompassClicked();
        // Entering full screen here also restarts the return timer, as a touch would.
        setDashboardVisible(true);
        analyticsTracker.setOption(CameraAttributes.ZERO, true);
    }

    @OnClick(R.id.map_viewer_waiting_for_gps)
    void onWaitingForLocationClicked() {
        // Unlike observeGpsState, no callback is given, so this click does not route the answer to
        // onGpsStateChanged.
        getMenuResId.requestEnable(null);
    }

    @Override
    public final List<TouchListener> getTouchHandlers() {
        // The defaults are copied into a new list, so adding the full-screen handler leaves the
        // list from createDefaultTouchHandlers unchanged.
        final List<TouchListener> handlers = new ArrayList<>(createDefaultTouchHandlers());

        handlers.add(createTouchHandler(() -> enterFullScreen()));

        return handlers;
    }

    private void enterFullScreen() {
        setDashboardVisible(true);
    }

    @Override
    public final boolean shouldHandleNavigation(FragmentTransitions.Transition transition) {
        final AutomotiveDialogMessage.MessageArgs.Builder builder = AutomotiveDialogMessage.builder();
        builder.titleRes = R.string.stop_navigation_warning_title;
        builder.subtitleRes = R.string.stop_navigation_warning_msg;

        // Cancel carries no key; OK carries exitResultKey, which onPendingResult checks.
        openFragment(AutomotiveDialogMessage.class, AutomotiveDialogMessage.onProgress(builder
                .addOption(getString(R.string.cancel_btn_uppercase))
                .addOption(getString(R.string.ok_btn), exitResultKey)
                .build()));

        // Always returns false; the screen is left later, only if OK's key comes back in
        // onPendingResult.
        return false;
    }

    @Override
    public final void clearChildren() {
        // The end of navigation is tracked and navigation is stopped before the children are cleared.
        trackingService.trackNavigationEnded();

        routingView.stopNavigation();

        super.clearChildren();
    }

    @Override
    public final boolean onBackPressed() {
        // In full screen, back only leaves full screen and returns false without reaching super.
        if (fullScreen.getValue()) {
            setDashboardVisible(false);
            return false;
        }
        return super.onBackPressed();
    }

    @Override
    public final boolean allowsDismiss() {
        return false;
    }

    @Override
    public final Observable<Boolean> observeVisibility() {
        return fullScreen.asObservable();
    }

    @Override
    public final void setDashboardVisible(boolean visible) {
        // A BehaviorSubject emits on every call, even a repeat of its current value. So calling
        // with true while already in full screen still restarts the return timer, while the camera
        // stream's distinctUntilChanged ignores the repeat.
        fullScreen.onNext(visible);
    }

    @Override
    public final void zoomIn() {
        setDashboardVisible(true);
        // Enters full screen first; zoomOut below uses the reciprocal factor 3 with the same
        // easing.
        analyticsTracker.animateZoomAt(0.33333333f,
                analyticsTracker.getScreenCenter().x,
                analyticsTracker.getScreenCenter().y,
                CameraControl.AnimationType.QUADRATIC_EASE_OUT, 0.5f);
    }

    @Override
    public final void zoomOut() {
        setDashboardVisible(true);
        analyticsTracker.animateZoomAt(3.0f,
                analyticsTracker.getScreenCenter().x,
                analyticsTracker.getScreenCenter().y,
                CameraControl.AnimationType.QUADRATIC_EASE_OUT, 0.5f);
    }

    private void postFragmentResult(boolean stopNavigation) {
        // Passes the flag with this fragment's tag; only onStopNavigationRequested passes true.
        nFragmentManager.performTransition(new FragmentTransitions.DismissTopTransition(getTag(), stopNavigation));
    }

    private void applyBottomBarPercentage(float p) {
        navigationBottomBarPercentage = p;
        // At 0 or below the bar leaves the layout. Otherwise its bottom margin is scaled from the
        // negated height, so the bar slides as p changes.
        if (p <= 0f) {
            bottomBarContainer.setVisibility(View.GONE);
            ViewUtils.setTopMargin(bottomBarContainer, 0);
        } else {
            bottomBarContainer.setVisibility(View.VISIBLE);

            int h = -bottomBarContainer.getHeight();
            ViewUtils.setBottomMargin(bottomBarContainer, ViewAnimations.scaleInt(h, p));
        }
    }

    private void applyTopComponentsPercentage(float p) {
        navigationTopComponentsPercentage = p;
        int height = -topContainer.getHeight();

        // move the container up with the percentage, but no further than its top padding allows
        final float bottom = ViewAnimations.scaleInt(height, navigationTopComponentsPercentage);
        // Example: height 200 and top padding 40 give a floor of -160, so the margin never goes
        // below -160 whatever scaleInt returns.
        ViewUtils.setBottomMargin(topContainer, Math.max(-topContainer.getHeight() + topContainer.getPaddingTop(), (int) bottom));

        if (p <= 0f) {
            topContainer.setVisibility(View.INVISIBLE);
            topContainer.setTranslationY(0);
            // maneuversDistancePlaceHolder is bound optionally and may be null when the layout
            // lacks it; both maneuver placeholders are moved only when it exists.
            if (maneuversDistancePlaceHolder != null) {
                maneuversDistancePlaceHolder.setVisibility(View.INVISIBLE);
                maneuversDistancePlaceHolder.setTranslationY(0);

                maneuversPlaceHolder.setVisibility(View.INVISIBLE);
                maneuversPlaceHolder.setTranslationY(0);
            }

            lanesPlaceHolder.setVisibility(View.GONE);
            lanesPlaceHolder.setTranslationY(0);
        } else {
            // With the distance placeholder the offset spans twice the container height: height
            // 200 gives -400 instead of -200. containerTopY is scaled from it and shared by every
            // moved view, so they shift together.
            final int padding = -(maneuversDistancePlaceHolder != null ? 2 : 1) * topContainer.getHeight();
            final float containerTopY = ViewAnimations.scaleInt(padding, p);

            topContainer.setVisibility(View.VISIBLE);
            topContainer.setTranslationY(containerTopY);

            if (maneuversDistancePlaceHolder != null) {
                maneuversDistancePlaceHolder.setVisibility(View.VISIBLE);
                maneuversDistancePlaceHolder.setTranslationY(containerTopY);

                maneuversPlaceHolder.setVisibility(View.VISIBLE);
                maneuversPlaceHolder.setTranslationY(containerTopY);
            }

            lanesPlaceHolder.setVisibility(View.VISIBLE);
            lanesPlaceHolder.setTranslationY(containerTopY);
        }
    }

    @Override
    public final void onPendingResult(Bundle result) {
        // Results are told apart by ResultFragmentName; results from other fragments fall through
        // and are ignored.
        if (AutomotiveMoreOptionsFragment.class.getName().equals(result.getString("ResultFragmentName"))) {
            if (result.getBoolean("stop_navigation")) {
                postFragmentResult(false);
                return;
            } else if (result.getBoolean("route_overview")) {
                openFragment(AutomotiveRoutePlannerFragment.class,
                        AutomotiveRoutePlannerFragment.newArguments(RoutePlannerPresenter.PlannerMode.NAVIGATION));
                return;
            }
        } else if (LocationServicesDialog.class.getName().equals(result.getString("ResultFragmentName"))) {
            // Cleared on any answer from the dialog, so it can open again later.
            gpsPopupShowing = false;
            // Dismissing with the warning keeps navigation running; any other answer pops back to
            // this screen and then dismisses it.
            if (result.getBoolean("gpsDisabledWarning", false)) {
                premiumManager.clear();
                return;
            }

            // popTo(this) comes first, so the dismiss-top transition that follows runs with this
            // fragment on top.
            nFragmentManager.popTo(this);
            postFragmentResult(false);
            return;
        } else if (AutomotiveDialogMessage.class.getName().equals(result.getString("ResultFragmentName"))) {
            if (result.containsKey(exitResultKey)) {
                postFragmentResult(false);
            }
            return;
        }
    }

    @Override
    public final void onMoreOptionsRequested() {
        // Options open only when nothing is stacked above this screen.
        if (nFragmentManager.isOnTop(this)) {
            openFragment(AutomotiveMoreOptionsFragment.class, null);
        }
    }

    @Override
    public final void onParkingRequested() {
        // The selection mode is pushed with this fragment before the parking list opens.
        placeSelector.push(PlaceSelector.SelectionMode.QUICK_ROUTE, this);
        openFragment(AutomotiveNearbyParkingFragment.class, null);
    }


    @Override
    public final void onStopNavigationRequested() {
        postFragmentResult(true);
    }

    @Override
    public final void onStopNavigation() {
        postFragmentResult(false);
    }

    @Override
    public final void onSkipWaypoint() {
        routingView.skipWaypoint();
    }

    @Override
    public final void onCancelRequested() {
        postFragmentResult(false);
    }

    @Override
    public final void onRefresh() {
        postFragmentResult(false);
    }

    @Override
    public final void onProgress(RoutingState.ErrorState.ErrorType lastError) {
        postFragmentResult(false);
    }

    @Override
    public final Observable<MapStyle> observeMapStyle() {
        // A single fixed style: navigation style with car POIs, built on the default license
        // state.
        return ScalarSynchronousObservable.create(new MapStyle.MapStyleBuilder(DefaultLicenseProvider.createDefaultState())
                .setNavigationStyle(true)
                .setVisiblePois(MapStyle.VisiblePois.CAR)
                .build());
    }
}
