/*
 * Runs the navigation screen: it fills its placeholders with child fragments, then drives a
 * full-screen mode from the single fullScreen subject. Compass clicks, one touch handler and map
 * taps push true into that subject; a timeout, back presses, the rtml view and point selections
 * push false. Streams set up in onViewCreated and onStart combine the subject with route states to
 * fade or slide the top bar, map widgets, bottom bar, sound control and rtml view, and to switch
 * camera modes. Each animation writes its progress into a percentage field that the state saver
 * stores. Results from child dialogs arrive in onPendingResult.
 */
package com.sysator.ui.navigation;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.camera.CameraMode;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.camera.MapStyle;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.common.services.routing.RoutingState;
import com.sysator.common.services.navigation.model.RouteRequest;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.camera.CameraAttributes;
import com.sysator.util.FadeAnimator;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.RxConverters;
import com.sysator.ui.common.fragments.StopNavigationWarningDialogFragment;
import com.sysator.ui.common.fragments.FragmentTransitions;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.views.CompassButton;
import com.sysator.ui.common.views.FloatingSquaredButton;
import com.sysator.ui.main.CompassPresenter;
import com.sysator.ui.main.DefaultLicenseProvider;
import com.sysator.ui.main.RouteOrigin;
import com.sysator.ui.gesture.TouchListener;
import com.sysator.ui.navigation.dialogs.SimpleMessageDialog;
import com.sysator.ui.navigation.dialogs.LocationServicesDialog;
import com.sysator.ui.navigation.dialogs.RetCodeDialog;
import com.sysator.ui.navigation.presenters.BetterRouteFragment;
import com.sysator.ui.navigation.presenters.LanesFragment;
import com.sysator.ui.navigation.presenters.ManeuverFragment;
import com.sysator.ui.navigation.presenters.NavigationBarFragment;
import com.sysator.ui.navigation.presenters.RadarsFragment;
import com.sysator.ui.navigation.presenters.ReRouteFragment;
import com.sysator.ui.navigation.presenters.SkipPointButtonFragment;
import com.sysator.ui.navigation.presenters.SpeedometerFragment;
import com.sysator.ui.wdw.WdwButtonFragment;

import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Acts as listener for the bottom bar, reroute and skip-point child fragments that onCreate adds.
 */
@nucleus5.factory.RequiresPresenter(NavigationStatePresenter.class)
public class NavigationFragment extends PresenterFragment<NavigationStatePresenter> implements
        NavigationStatePresenter.NavigationStateView,
        NavigationBarFragment.NavigationBarListener,
        ReRouteFragment.ReRouteListener,
        SkipPointButtonFragment.SkipPointListener {
    private static final String TAG = "NavigationFragment";

    @BindView(R.id.bottom_bar_container)
    ViewGroup bottomBarContainer;

    @BindView(R.id.top_container)
    View topContainer;

    @BindView(R.id.stop_navigation_place_holder)
    ViewGroup stopNavigationPlaceHolder;

    @BindView(R.id.speedometer_place_holder)
    ViewGroup speedometerPlaceholder;

    @BindView(R.id.rtml_container)
    View rtmlContainer;

    @BindView(R.id.map_viewer_waiting_for_gps)
    View waitingForGpsView;

    @BindView(R.id.compass_mode_btn)
    CompassButton compassButton;

    @BindView(R.id.radars_place_holder)
    ViewGroup radarsPlaceholder;

    @BindView(R.id.lanes_place_holder)
    ViewGroup lanesPlaceHolder;

    /**
     * setTopComponentsPercentage checks this for null and, when present, counts it as a second
     * slide height.
     */
    @BindView(R.id.maneuvers_distance_place_holder)
    ViewGroup maneuversDistancePlaceHolder;

    @BindView(R.id.maneuvers_place_holder)
    ViewGroup maneuversPlaceHolder;

    @BindView(R.id.dashboard_btn)
    FloatingSquaredButton dashboardBtn;

    /**
     * Both orientations' containers are bound; isLandscape picks the one that hosts
     * SoundControlFragment and the one setSoundControlPercentage fades.
     */
    @BindView(R.id.sound_control_container_landscape)
    ViewGroup soundControlContainerLandscape;
    @BindView(R.id.sound_control_container_portrait)
    ViewGroup soundControlContainerPortrait;

    /**
     * As with sound control, isLandscape picks which of these two containers gets
     * WdwButtonFragment in onCreate.
     */
    @BindView(R.id.wdw_container_navigation_landscape)
    ViewGroup wdw_container_navigation_landscape;
    @BindView(R.id.wdw_container_navigation_portrait)
    ViewGroup wdw_container_navigation_portrait;

    /**
     * Starts false. Consumers apply distinctUntilChanged, so pushing the same value again does not
     * retrigger animations or camera changes. The state saver stores it through
     * DeprecatedSubjectBundler.
     */
    rx.subjects.BehaviorSubject<Boolean> fullScreen = rx.subjects.BehaviorSubject.create(Boolean.FALSE);

    /**
     * Each percentage field holds animation progress, 0 hidden and 1 shown, is rewritten by its
     * set*Percentage callback, and is passed to FadeAnimator.animate as the current value. rtml
     * starts at 0 because it follows the full-screen flag, which starts false.
     */
    float navigationTopComponentsPercentage = 1;

    float navigationMapComponentsPercentage = 1;

    float navigationBottomBarPercentage = 1;

    float soundControlPercentage = 1;

    float rtmlPercentage = 0;

    float topBarShownPercentage = 1;

    /**
     * Stops a second GPS dialog from stacking on the first. It is cleared only when the
     * LocationServicesDialog result arrives in onPendingResult.
     */
    boolean gpsPopupShowing = false;

    @Override
    final public AnalyticsKeys.ViewName getStartupPolicy() {
        return AnalyticsKeys.ViewName.NAVIGATION;
    }

    @Override
    final public int getLayoutId() {
        return R.layout.navigation_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        // Fixed-slot children are added only on first creation; after recreation the child manager
        // restores them, and replacing them again would discard the restored instances.
        if (savedInstanceState == null) {

            // Pedestrian routes get a compass instead of the lanes, speedometer and radars
            // widgets.
            if (routingView.getOptions().isPedestrian) {
                t.replace(R.id.compass_place_holder, new CompassPresenter(), null);
            } else {
                t.replace(R.id.lanes_place_holder, new LanesFragment(), null);
                t.replace(R.id.speedometer_place_holder, new SpeedometerFragment(), null);
                t.replace(R.id.radars_place_holder, new RadarsFragment(), null);
            }

            t.replace(R.id.bottom_bar_container, new NavigationBarFragment(), null);
            t.replace(R.id.reroute_bar_container, new ReRouteFragment(), null);
            t.replace(R.id.better_route_bar_container, new BetterRouteFragment(), null);

            t.replace(R.id.stop_navigation_place_holder, new SkipPointButtonFragment(), null);

            // enable navigation controllers
            analyticsTracker.observeEvents(io.reactivex.Flowable.just(new MapStyle.MapStyleBuilder(DefaultLicenseProvider.createDefaultState()).setNavigationStyle(true).build()));
        }
        // Sound control and the wdw button are replaced on every creation, including after
        // rotation, because their target container differs between landscape and portrait.
        t.replace(isLandscape() ? R.id.sound_control_container_landscape : R.id.sound_control_container_portrait, new SoundControlFragment(), "SoundControl");
        t.replace(isLandscape() ? R.id.wdw_container_navigation_landscape : R.id.wdw_container_navigation_portrait, new WdwButtonFragment(), "WdwButton");

        // Maneuver views are also rebuilt each time. Landscape splits them into a SIGNPOST
        // fragment plus a MANEUVER fragment in the distance slot. Portrait uses one BOTH fragment
        // and removes any distance fragment left from a landscape instance.
        ManeuverFragment maneuverFragment = new ManeuverFragment();
        if (isLandscape()) {
            maneuverFragment.setArguments(ManeuverFragment.newInstance(ManeuverFragment.ManeuverMode.SIGNPOST));
            ManeuverFragment distanceFragment = new ManeuverFragment();
            distanceFragment.setArguments(ManeuverFragment.newInstance(ManeuverFragment.ManeuverMode.MANEUVER));
            t.replace(R.id.maneuvers_distance_place_holder, distanceFragment, null);

        } else {
            androidx.fragment.app.Fragment distanceFragment = getChildFragmentManager().findFragmentById(R.id.maneuvers_distance_place_holder);
            if (distanceFragment != null) {
                t.remove(distanceFragment);
            }
            maneuverFragment.setArguments(ManeuverFragment.newInstance(ManeuverFragment.ManeuverMode.BOTH));
        }
        t.replace(R.id.maneuvers_place_holder, maneuverFragment, null);
        t.commit();

        // startWith makes it emit once at once, then on each provider change. The usability flag
        // is deduplicated and then inverted, so onGpsFixChanged receives true when isUsable() is
        // false. Example: isUsable() goes true to false, giving false, then inverted to true.
        applyTransformers.observeProvidersChanged().startWith((Void) null)
                .map(ignored -> getGpsState(ignored))
                .distinctUntilChanged()
                .map(gpsEnabled -> invert(gpsEnabled))
                .compose(bindToLifecycle())
                .subscribe(gpsEnabled -> onGpsFixChanged(gpsEnabled));
        // Any point selection from placeSelector leaves full screen.
        placeSelector.pointSelections().compose(bindToLifecycleV2()).subscribe(item -> onDialogDismissed(item));
    }

    private Boolean getGpsState(Void unused) {
        return applyTransformers.isUsable();
    }

    private static Boolean invert(Boolean x) {
        return !x;
    }

    private void onGpsFixChanged(Boolean gpsEnabled) {
        // The flag's value is ignored; each change only triggers a new requestEnable whose result
        // goes to handleGpsState.
        getMenuResId.requestEnable(isActive -> handleGpsState(isActive));
    }

    /**
     * A false result opens LocationServicesDialog only while resumed and not already showing. A
     * true result while applyTransformers still reports not usable pops the current dialog
     * instead.
     */
    private void handleGpsState(Boolean haveData) {
        if (!haveData) {
            if (isResumed() && !gpsPopupShowing) {
                gpsPopupShowing = true;
                openFragment(LocationServicesDialog.class);
            }
        } else if (!applyTransformers.isUsable()) {
            dismissCurrentDialog();
        }
    }

    private void onDialogDismissed(SearchResult item) throws Exception {
        setFullScreen(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dashboardBtn.setVisibility(View.GONE);

        compassButton.setAlpha(1f);

        // Focus is taken so the key listener receives the menu key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((keyView, keyCode, event) -> handleKey(keyView, keyCode, event));

        // passThrough throws the touch away, so each touch just re-emits the current fullScreen
        // value. getFullScreenTimeout then decides whether a return-to-window timer runs; the timer
        // ends on a background thread, so leaving full screen is moved to the main thread.
        Observable.combineLatest(
                touchEvents().startWith((MotionEvent) null).subscribeOn(rx.schedulers.Schedulers.io()),
                fullScreen.distinctUntilChanged(),
                (event, isFullScreen) -> passThrough(event, isFullScreen)
        ).switchMap(isFullScreen -> getFullScreenTimeout(isFullScreen))
                .compose(applySchedulersWithLifecycle())
                .subscribe(ignored -> exitFullScreen(ignored));
    }

    /**
     * Opens more options on menu-key release unless the GPS dialog is up. Returning false leaves
     * the key unconsumed.
     */
    private boolean handleKey(View v, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_MENU == keyCode && event.getAction() == KeyEvent.ACTION_UP) {
            if (!gpsPopupShowing) {
                onMoreOptions();
                return true;
            }
        }

        return false;
    }

    /**
     * In windowed mode it returns an empty stream, which lets switchMap drop any pending timer. In
     * full screen it emits one item after the configured seconds, and exitFullScreen then runs.
     * Each touch re-emits through switchMap and restarts the countdown: with 5 seconds, touches at
     * 0 s and 3 s exit at 8 s.
     */
    private Observable getFullScreenTimeout(Boolean fullScreen) {
        if (!fullScreen)
            return rx.Observable.empty();

        return rx.Observable.just((Object) null).delay(resourceReader.getInteger(R.integer.moca_map_return_from_fullscreen_timeout),
                TimeUnit.SECONDS);
    }

    private void exitFullScreen(Object ignored) {
        setFullScreen(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Only for pedestrian routes with network location on: each change of the GPS-lost flag
        // calls toggleOrientationSensor, where a regained signal calls isGpsEnabled and a lost one
        // calls refresh.
        if (routingView.getOptions().isPedestrian && locationProvider.isNetworkEnabled()) {
            RxConverters.toV1Observable2(applySchedulersCompat.observeRouteStates())
            .map(state -> isNotWaitingForGps(state))
            .distinctUntilChanged()
            .compose(bindToLifecycle())
            .subscribe(enable -> toggleOrientationSensor(enable));
        }

        // The waiting-for-GPS view shows only while waiting and windowed. Route states arrive on
        // the engine's thread, so these three views are updated on the main thread.
        Observable.combineLatest(
                RxConverters.toV1Observable2(applySchedulersCompat.observeRouteStates().map(state -> isWaitingForGps(state))),
                fullScreen.distinctUntilChanged(),
                (waiting, isFullScreen) -> isWaitingAndWindowed((Boolean) waiting, isFullScreen)
        ).distinctUntilChanged().compose(applySchedulersWithLifecycle()).subscribe(visible -> setWaitingForGpsVisible((Boolean) visible));


        // Top components show only when windowed and the route state has a maneuver; isNewlyActive
        // gets (isFullScreen, hasManeuver) in that order.
        Observable.combineLatest(
                fullScreen.distinctUntilChanged(),
                RxConverters.toV1Observable2(applySchedulersCompat.observeRouteStates().map(state -> hasManeuver(state))),
                (isFullScreen, hasManeuver) -> isNewlyActive((Boolean) isFullScreen, (Boolean) hasManeuver)
        ).distinctUntilChanged().compose(applySchedulersWithLifecycle()).subscribe(show -> animateTopComponents((boolean) show));

        // Speedometer and radars show only with a GPS signal and a windowed screen; bothInactive
        // gets (gpsLost, isFullScreen).
        Observable.combineLatest(
                RxConverters.toV1Observable2(applySchedulersCompat.observeRouteStates().map(state -> isWaitingForLocation(state))),
                fullScreen.distinctUntilChanged(),
                (waiting, isFullScreen) -> bothInactive((Boolean) waiting, isFullScreen)
        ).distinctUntilChanged()
                .compose(applySchedulersWithLifecycle()).subscribe(show -> animateMapComponents((boolean) show));


        // Bottom bar and sound control follow the inverse of the flag, while rtml follows it
        // directly, so entering full screen swaps one set for the other.
        fullScreen.distinctUntilChanged()
                .map(isFullScreen -> negateFlag(isFullScreen))
                .compose(bindToLifecycle())
                .subscribe(show -> animateBottomComponents((boolean) show));

        // The rtml view is visible only in full screen; clicking it calls onRtmlClicked, which
        // returns to windowed mode.
        fullScreen.distinctUntilChanged()
                .compose(bindToLifecycle())
                .subscribe(show -> animateRtmlVisibility((boolean) show));

        // Camera rotation turns the compass button's needle, delivered on the main thread.
        RxConverters.toV1Observable2(analyticsTracker.getCameraState().rotation())
                .compose(applySchedulersWithLifecycle())
                .subscribe(direction -> setCompassDirection((Float) direction));

        // Full screen forces CameraMode.defaultMode; otherwise the mode comes from the profile.
        fullScreen.distinctUntilChanged()
                .map(isFullScreen -> resolveMapMode((Boolean) isFullScreen))
                .distinctUntilChanged()
                .doOnNext((rx.functions.Action1<CameraMode>) mode -> applyMapMode(mode))
                .compose(bindToLifecycle())
                .subscribe();

        // Each time observeActive switches to true, the pedestrian or car camera mode is applied
        // again whatever the fullScreen value is. The choice matches the windowed branch of
        // resolveMapMode.
        observeActive()
                .distinctUntilChanged()
                .filter((Predicate<Boolean>) active -> isTrue(active))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycleV2())
                .subscribe(active -> applyStoredMode(active));

    }

    private static Boolean isNotWaitingForGps(RouteObserverState state) {
        return !state.gpsSignalLost;
    }

    private void toggleOrientationSensor(Boolean enable) {
        if (enable) {
            locationProvider.isGpsEnabled();
        } else {
            locationProvider.refresh();
        }
    }

    /**
     * Returns the same flag as isWaitingForLocation; both read gpsSignalLost.
     */
    private static Boolean isWaitingForGps(RouteObserverState state) throws Exception {
        return state.gpsSignalLost;
    }

    /**
     * True only while the signal is lost and windowed: (true, false) gives true, (true, true)
     * gives false.
     */
    private static Boolean isWaitingAndWindowed(Boolean hasActive, Boolean isFullScreen) {
        return hasActive && !isFullScreen;
    }

    private void setWaitingForGpsVisible(Boolean visible) {
        waitingForGpsView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private static Boolean hasManeuver(RouteObserverState state) throws Exception {
        return state.maneuver != null;
    }

    /**
     * Receives (isFullScreen, hasManeuver), so only (false, true) gives true.
     */
    private static Boolean isNewlyActive(Boolean prev, Boolean curr) {
        return !prev && curr;
    }

    private static Boolean isWaitingForLocation(RouteObserverState state) throws Exception {
        return state.gpsSignalLost;
    }

    /**
     * Receives (gpsLost, isFullScreen) and is true only when both are false.
     */
    private static Boolean bothInactive(Boolean a, Boolean b) {
        return !b && !a;
    }

    private static Boolean negateFlag(Boolean b) {
        return !b;
    }

    private void setCompassDirection(Float f) {
        compassButton.setDirection(f);
    }

    /**
     * Windowed pedestrian routes get rotatedMode, and windowed car routes get dynamicZoomMode.
     */
    private CameraMode resolveMapMode(Boolean fullscreen) {
        if (fullscreen) {
            return CameraMode.defaultMode;
        } else if (routingView.getOptions().isPedestrian) {
            return cameraModeSet.rotatedMode();
        } else {
            return cameraModeSet.dynamicZoomMode();
        }
    }

    private void applyMapMode(CameraMode nextMode) {
        analyticsTracker.setCameraMode(nextMode);
    }

    private static boolean isTrue(Boolean b) throws Exception {
        return b;
    }

    /**
     * The emitted value is always true here because of the filter upstream, so it is not read.
     */
    private void applyStoredMode(Boolean active) throws Exception {
        analyticsTracker.setCameraMode(routingView.getOptions().isPedestrian ? cameraModeSet.rotatedMode() : cameraModeSet.dynamicZoomMode());
    }


    @Override
    public void onStop() {
        locationProvider.refresh();
        super.onStop();
    }

    /**
     * Loads the STOP_NAVIGATION interstitial on each resume, before onStopNavigation or
     * onPendingResult can call showInterstitial for it.
     */
    @Override
    public void onResume() {
        super.onResume();

        isPhone.loadInterstitial(AdvertisementService.InterstitialAdUnit.STOP_NAVIGATION);
    }

    /**
     * Full screen in turn makes resolveMapMode switch the camera to CameraMode.defaultMode.
     */
    @OnClick
    void onCompassClicked() {
        trackingService.trackCompassClicked();
        setFullScreen(true);
        analyticsTracker.setOption(CameraAttributes.ZERO, true);
    }

    @OnClick
    void onWaitingForLocationClicked() {
        // Passes no callback, unlike onGpsFixChanged, so this path opens no dialog on its own.
        getMenuResId.requestEnable(null);
    }

    @OnClick
    void onRtmlClicked() {
        setFullScreen(false);
    }

    @Override
    final public void onProgress(SearchResult d) {
        // Registers this fragment with placeSelector in QUICK_ROUTE mode before delegating to
        // super.
        placeSelector.push(PlaceSelector.SelectionMode.QUICK_ROUTE, this);
        super.onProgress(d);
    }

    @Override
    final public List<TouchListener> getTouchHandlers() {
        // Default handlers keep their order, and the full-screen handler is appended last.
        List<TouchListener> items = new ArrayList<>(createDefaultTouchHandlers());
        items.add(createTouchHandler(() -> enterFullScreen()));
        return items;
    }

    private void enterFullScreen() {
        setFullScreen(true);
    }

    @Override
    final public boolean shouldHandleNavigation(FragmentTransitions.Transition userAction) {
        // Always returns false after opening the warning dialog. The dialog gets userAction in its
        // arguments and handles that transition.
        openFragment(StopNavigationWarningDialogFragment.class,
                StopNavigationWarningDialogFragment.buildArgs(getString(R.string.stop_navigation_warning_title),
                getString(R.string.stop_navigation_warning_msg), userAction));
        return false;
    }

    @Override
    public final void clearChildren() {
        // Tracks the end and stops routing before super clears the child fragments.
        trackingService.trackNavigationEnded();
        routingView.stopNavigation();
        super.clearChildren();
    }

    // Callbacks

    @Override
    final public boolean onBackPressed() {
        // In full screen a back press only returns to windowed mode and returns false; when
        // windowed it defers to super.
        if (fullScreen.getValue()) {
            // exit fullscreen
            setFullScreen(false);
            return false;
        } else {
            return super.onBackPressed();
        }
    }

    private void setFullScreen(boolean newValue) {
        // Every fullScreen change passes through here, and consumers filter out repeated values.
        fullScreen.onNext(newValue);
    }

    private void dismissCurrentDialog() {
        // Pops the entry registered under this fragment's own tag.
        nFragmentManager.popFragmentByTag(getTag(), false);
    }

    //
    // region Animations
    //

    private void animateRtmlVisibility(boolean show) {
        FadeAnimator.animate(show, rtmlPercentage, this, value -> setRtmlAlpha(value));
    }

    /**
     * At 0 the view goes INVISIBLE rather than GONE and keeps its layout space. Above 0 the alpha
     * equals progress, so 0.5 is half transparent.
     */
    private void setRtmlAlpha(float alpha) {
        rtmlPercentage = alpha;

        if (alpha <= 0f) {
            rtmlContainer.setVisibility(View.INVISIBLE);
            rtmlContainer.setAlpha(0f);
        } else {
            rtmlContainer.setVisibility(View.VISIBLE);
            rtmlContainer.setAlpha(alpha);
        }
    }

    private void animateMapComponents(boolean show) {
        FadeAnimator.animate(show, navigationMapComponentsPercentage, this, value -> setMapComponentsPercentage(value));
    }

    /**
     * Each placeholder's distance is twice its width, negated for radars so the two slide in
     * opposite directions. The sign flips again for right-to-left layouts. At 0 both go GONE with
     * their translation reset.
     */
    private void setMapComponentsPercentage(float percentage) {
        navigationMapComponentsPercentage = percentage;

        if (percentage <= 0f) {
            speedometerPlaceholder.setVisibility(View.GONE);
            speedometerPlaceholder.setTranslationX(0);

            radarsPlaceholder.setVisibility(View.GONE);
            radarsPlaceholder.setTranslationX(0);
        } else {
            speedometerPlaceholder.setVisibility(View.VISIBLE);
            speedometerPlaceholder.setTranslationX((ViewUtils.isLayoutRtl(getView()) ? 1f : -1f) *
                            ViewAnimations.interpolate(
                                    2 * speedometerPlaceholder.getWidth(),
                                    percentage));

            radarsPlaceholder.setVisibility(View.VISIBLE);
            radarsPlaceholder.setTranslationX((ViewUtils.isLayoutRtl(getView()) ? 1f : -1f) *
                            ViewAnimations.interpolate(
                                    2 * -radarsPlaceholder.getWidth(),
                                    percentage));
        }
    }

    /**
     * Bottom bar and sound control run as two separate animations, each from its own stored
     * percentage.
     */
    private void animateBottomComponents(boolean show) {
        FadeAnimator.animate(show, navigationBottomBarPercentage, this, value -> setBottomBarPercentage(value));
        FadeAnimator.animate(show, soundControlPercentage, this, value -> setSoundControlPercentage(value));
    }

    /**
     * At 0 the bar goes GONE; otherwise its bottom margin comes from the bar's negative height and
     * the progress.
     */
    private void setBottomBarPercentage(float percentage) {
        navigationBottomBarPercentage = percentage;

        if (percentage <= 0f) {
            bottomBarContainer.setVisibility(View.GONE);
            ViewUtils.setTopMargin(bottomBarContainer, 0);
        } else {
            bottomBarContainer.setVisibility(View.VISIBLE);
            ViewUtils.setBottomMargin(bottomBarContainer,
                    (int) ViewAnimations.interpolate(
                            -bottomBarContainer.getHeight(),
                            percentage));
        }
    }

    /**
     * Picks the container for the current orientation, the same choice onCreate used for
     * SoundControlFragment.
     */
    private void setSoundControlPercentage(float percentage) {
        soundControlPercentage = percentage;

        View soundControl = null;

        if (isLandscape()) {
            soundControl = soundControlContainerLandscape;
        } else {
            soundControl = soundControlContainerPortrait;
        }

        if (percentage <= 0f) {
            soundControl.setVisibility(View.INVISIBLE);
            soundControl.setAlpha(0f);
        } else {
            soundControl.setVisibility(View.VISIBLE);
            soundControl.setAlpha(percentage);
        }
    }

    private void animateTopComponents(boolean show) {
        FadeAnimator.animate(show, navigationTopComponentsPercentage, this, value -> setTopComponentsPercentage(value));
    }

    private void setTopComponentsPercentage(float percentage) {
        navigationTopComponentsPercentage = percentage;
        // The margin is clamped to no less than minus the height plus top padding: with height 200
        // and padding 24 it never goes below -176.
        float animOffset = ViewAnimations.interpolate(
                -topContainer.getHeight(),
                navigationTopComponentsPercentage);
        ViewUtils.setBottomMargin(topContainer,
                Math.max(-topContainer.getHeight() + topContainer.getPaddingTop(), (int) animOffset));

        // At 0 every view is hidden with its translation reset. Lanes go GONE; the others stay
        // INVISIBLE.
        if (percentage <= 0f) {
            topContainer.setVisibility(View.INVISIBLE);
            topContainer.setTranslationY(0);

            if(maneuversDistancePlaceHolder != null){
                maneuversDistancePlaceHolder.setVisibility(View.INVISIBLE);
                maneuversDistancePlaceHolder.setTranslationY(0);

                maneuversPlaceHolder.setVisibility(View.INVISIBLE);
                maneuversPlaceHolder.setTranslationY(0);
            }

            stopNavigationPlaceHolder.setVisibility(View.INVISIBLE);
            stopNavigationPlaceHolder.setTranslationX(0);
            stopNavigationPlaceHolder.setTranslationY(0);

            lanesPlaceHolder.setVisibility(View.GONE);
            lanesPlaceHolder.setTranslationY(0);
        } else {
            // The distance is multiplied by the number of stacked rows: 2 when the distance
            // placeholder exists, so a 150 px container passes -300 to interpolate. The same Y
            // offset is shared by all top views.
            int animCount = 1;
            if (maneuversDistancePlaceHolder != null) {
                animCount++;
            }
            float animY = ViewAnimations.interpolate(
                    -animCount * topContainer.getHeight(),
                    navigationTopComponentsPercentage);

            topContainer.setVisibility(View.VISIBLE);
            topContainer.setTranslationY(animY);

            if(maneuversDistancePlaceHolder != null){
                maneuversDistancePlaceHolder.setVisibility(View.VISIBLE);
                maneuversDistancePlaceHolder.setTranslationY(animY);

                maneuversPlaceHolder.setVisibility(View.VISIBLE);
                maneuversPlaceHolder.setTranslationY(animY);
            }

            lanesPlaceHolder.setVisibility(View.VISIBLE);
            lanesPlaceHolder.setTranslationY(animY);

            stopNavigationPlaceHolder.setVisibility(View.VISIBLE);
            // Only landscape slides the stop placeholder sideways, mirrored for right-to-left
            // layouts; portrait leaves its X translation unchanged.
            if (isLandscape()) {
                stopNavigationPlaceHolder.setTranslationX((ViewUtils.isLayoutRtl(getView()) ? 1f : -1f) *
                                ViewAnimations.interpolate(
                                        2 * -stopNavigationPlaceHolder.getWidth(),
                                        percentage));
            }
        }
    }

    //endregion

    @Override
    final public void onPendingResult(Bundle fragmentResult) {
        // Dispatches on the class name stored under ResultFragmentName.
        if (MoreOptionsFragment.class.getName().equals(
                fragmentResult.getString("ResultFragmentName"))) {
            // A stop request from more options pops the dialog, then shows the interstitial loaded
            // in onResume.
            if (fragmentResult.getBoolean("stop_navigation"))
            {
                dismissCurrentDialog();
                isPhone.showInterstitial(AdvertisementService.InterstitialAdUnit.STOP_NAVIGATION);
            }
        } else if (LocationServicesDialog.class.getName().equals(
                fragmentResult.getString("ResultFragmentName"))) {
            // Cleared on any LocationServicesDialog result, so a later GPS loss can show the dialog
            // again.
            gpsPopupShowing = false;

            // gpsDisabledWarning defaults to false when absent. If true, premiumManager is
            // cleared; otherwise this fragment is added to nFragmentManager again and the current
            // dialog is popped.
            if (fragmentResult.getBoolean("gpsDisabledWarning", false)) {
                premiumManager.clear();
            } else {
                nFragmentManager.addFragment(this);
                dismissCurrentDialog();
            }
        } else if (SimpleMessageDialog.class.getName().equals(
                fragmentResult.get("ResultFragmentName"))) {
            // SimpleMessageDialog is the dialog onProgress(ErrorType) opens for stop errors; its
            // result clears the stop.
            routingView.setStop(null);
        }
    }


    @Override
    final public void onMoreOptions() {
        // Opens more options only while nFragmentManager contains this fragment.
        if (nFragmentManager.containsFragment(this)) openFragment(MoreOptionsFragment.class);
    }

    @Override
    final public void onParking() {
        // An existing stop selects CHOOSE_STOP mode, otherwise QUICK_ROUTE, before the parking
        // list opens.
        if (routingView.getStop() != null)
            placeSelector.push(PlaceSelector.SelectionMode.CHOOSE_STOP, this);
        else
            placeSelector.push(PlaceSelector.SelectionMode.QUICK_ROUTE, this);

        openFragment(NearbyParkingFragment.class);
    }

    @Override
    final public void onSkipWaypoint() {
        routingView.skipWaypoint();
    }

    @Override
    final public void onStopNavigation() {
        // The interstitial is shown before the dialog is popped.
        isPhone.showInterstitial(AdvertisementService.InterstitialAdUnit.STOP_NAVIGATION);
        dismissCurrentDialog();
    }

    @Override
    final public void onCancel() {
        // With no stop the dialog is popped; with a stop a yes/no confirmation opens instead.
        if (routingView.getStop() == null) {
            dismissCurrentDialog();
        } else {
            openFragment(RetCodeDialog.class,
                    RetCodeDialog.createArgs(
                    getString(R.string.remove_stop_warning_title),
                    getString(R.string.remove_stop_warning_msg),
                    getString(R.string.yes_btn_uppercase)));
        }
    }

    @Override
    final public void onRefresh() {
        dismissCurrentDialog();
    }

    // NavigationStateView
    @Override
    public final void onProgress(RoutingState.ErrorState.ErrorType reason) {
        // GENERIC errors get the generic add-stop texts; any other type, including null, gets the
        // same-stop texts.
        String title = getString(reason == RoutingState.ErrorState.ErrorType.GENERIC ?
                R.string.add_stop_error_title :
                R.string.add_same_stop_error_title);
        String message = getString(reason == RoutingState.ErrorState.ErrorType.GENERIC ?
                R.string.add_stop_error_msg :
                R.string.add_same_stop_error_msg);

        openFragment(SimpleMessageDialog.class,
                SimpleMessageDialog.createArgs(title, message));
    }

    public final Observable<RouteRequest> getRouteObservable() {
        // Builds one active request from the current origin, with a transport mode matching the
        // pedestrian option, and emits it once.
        RouteRequest route = new RouteRequest.Builder(RouteOrigin.current())
                .setActive(true)
                .setTransportMode(routingView.getOptions().isPedestrian ?
                        RouteRequest.TransportMode.PEDESTRIAN :
                        RouteRequest.TransportMode.CAR)
                .build();
        return rx.Observable.just(route);
    }
    /**
     * The event may be null from startWith; it only serves to trigger a re-emit.
     */
    private static Boolean passThrough(MotionEvent event, Boolean isFullScreen) {
        return isFullScreen;
    }

}
