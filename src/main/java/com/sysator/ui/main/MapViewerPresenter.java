/*
 * Drives the map screen's overlay controls and camera from preferences, license streams, location
 * state and two in-memory flags. onCreate builds every pipeline once. Most pipelines are wrapped
 * by toCompletable, which runs them only while trafficEnabledSubject holds true. Each pipeline
 * ends by handing a value to the attached MapViewerView or by writing camera, lock-mode or
 * dashboard-mode state. The lock-mode and dashboard-mode preferences, reached through
 * observeLockState and observeCompassState, are shared state: updateLockState, handleLocationCheck
 * and updateCompassFlow write them, and the combined streams react. trafficLayerSubject is a
 * second shared flag; while it is true it hides the traffic button and changes the camera and
 * overlay rules.
 */
package com.sysator.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.util.Pair;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.base.Callback;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraMode;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.camera.MapStyle;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLayer.TrafficLicenseStatus;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.config.ResourceReader;
import com.sysator.camera.CameraAttributes;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.preferences.BooleanPreference;
import com.sysator.preferences.EnumPreference;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.preferences.PreferenceGroups.MapLockSettings.MapLockMode;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.subjects.PublishSubject;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public final class MapViewerPresenter extends RxFragment<MapViewerPresenter.MapViewerView> {

  /**
   * Callbacks the presenter pushes state into; each call comes from a pipeline set up in onCreate.
   */
  public interface MapViewerView {

    void setCompassRotation(float orientation);
    void showTrafficOffer(TrafficLicenseStatus warning, ProductOffer trafficOffer);
    void onProgress(MapLockMode mapMode);

    void setCompassButtonVisible(boolean visible);
    void setUpdatesVisible(boolean visible);
    void setRtmlVisible(boolean visible);
    void setTrafficButtonVisible(boolean visible);
    void setTrafficLayerOn(boolean trafficLayerOn);
    void setWaitingForGpsVisible(boolean visible);
    void setDashboardVisible(boolean visible);
    void setTrafficGlowVisible(boolean visible);
  }

  @Inject PreferenceGroups licenseManager;
  @Inject RxLocationSource locationSettings;
  @Inject GpsEnableRequester locationService;
  @Inject CameraMapController mapModeStore;
  @Inject CameraModeSet mapModeProvider;
  @Inject LicensingApiRx timer;
  @Inject TrafficLicenseSource trafficLicenses;
  @Inject TrafficLayer trafficOffers;

  @Inject LocationProvider compassController;
  @Inject ResourceReader featureConfig;
  @Inject AlertRepository vehicleStatus;
  @Inject RoutingView trafficLayerView;
  @Inject FragmentNavigator dialogs;
  @Inject ActivityLauncher launcher;

  /**
   * Gate for the toCompletable pipelines. It starts false, so those pipelines stay idle until
   * setTrafficEnabled(true) is called.
   */
  private final BehaviorSubject<Boolean> trafficEnabledSubject = BehaviorSubject.create(Boolean.FALSE);

  /**
   * Flag set through setTrafficWarningShown. It starts false and is reset to false by the timer
   * pipeline built in onCreate.
   */
  final BehaviorSubject<Boolean> trafficLayerSubject = BehaviorSubject.create(Boolean.FALSE);

  /**
   * Trigger for the reset timer in onCreate; each emission restarts the countdown while
   * trafficLayerSubject is true.
   */
  final PublishSubject<Void> locationCheckSubject = PublishSubject.create();

  /**
   * Link between subscribeOffers and the view: offers emitted there pass through this subject to
   * pushOffer.
   */
  private final PublishSubject<Pair<TrafficLicenseStatus, ProductOffer>> offerSubject = PublishSubject.create();

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    offerSubject.asObservable()
      .compose(guardedTransformer())
      .compose(deliveryTransformer())
      .subscribe(onNextConsumer((v, offer) -> pushOffer(v, offer)));

    // The traffic-enabled license value drives the compass button's visibility directly.
    trafficLicenses.observeTrafficEnabled()
      .compose(guardedTransformer())
      .compose(viewDeliveryTransformer())
      .subscribe(onNextConsumer((v, enabled) -> v.setCompassButtonVisible(enabled)));

    trafficLicenses.observeInstalled()
      .compose(skipWhileHidden())
      .compose(viewDeliveryTransformer())
      .subscribe(onNextConsumer((v,  enabled) -> v.setUpdatesVisible(enabled)));

    // The button is shown while the flag is false. For example, setTrafficWarningShown(true) emits
    // true, negate2 turns it into false, and the button is hidden.
    trafficLayerSubject.distinctUntilChanged()
      .map(start -> negate2(start))
      .compose(guardedTransformer())
      .compose(viewDeliveryTransformer())
      .subscribe(onNextConsumer((v, render) -> v.setTrafficButtonVisible(render)));

    // startWith prepends the preference's current value so the rtml view is set before any change
    // arrives. distinctUntilChanged then drops the next value if observeRx repeats that same
    // value.
    observeCompassState().observeRx()
      .compose(guardedTransformer())
      .startWith(observeCompassState().get())
      .distinctUntilChanged()
      .compose(viewDeliveryTransformer())
      .subscribe(onNextConsumer((v, enabled) -> v.setRtmlVisible(enabled)));

    // No consumer is needed, because observeLocationCheck does its work in doOnNext. The
    // subscription only keeps that work running while traffic is enabled.
    toCompletable(()-> observeLocationCheck())
      .compose(skipWhileHidden())
      .subscribe();

    toCompletable(()-> observeStationary())
      .compose(guardedTransformer())
      .compose(viewDeliveryTransformer())
      .subscribe(onNextConsumer((v, state) -> v.setCompassRotation(state)));

    observeLockState().observeRx()
      .compose(guardedTransformer())
      .compose(viewDeliveryTransformer())
      .subscribe(onNextConsumer((v,  mapMode) -> v.onProgress(mapMode)));

    RxConverters.toV1Observable2(trafficOffers.observeVisibility())
      .compose(guardedTransformer())
      .compose(viewDeliveryTransformer())
      .subscribe(onNextConsumer((v, installed) -> v.setDashboardVisible(installed)));

    observeCompassState().observeRx()
      .compose(guardedTransformer())
      .compose(viewDeliveryTransformer())
      .subscribe(onNextConsumer((v, enabled) -> v.setTrafficGlowVisible(enabled)));

    toCompletable(()-> observeCompassVisible())
      .distinctUntilChanged()
      .compose(guardedTransformer())
      .compose(viewDeliveryTransformer())
      .subscribe(onNextConsumer((v, enabled) -> v.setTrafficLayerOn(enabled)));

    toCompletable(()-> observeRtmlVisible())
      .distinctUntilChanged()
      .compose(guardedTransformer())
      .compose(viewDeliveryTransformer())
      .subscribe(onNextConsumer((v, enabled) -> applyWaitingForGps(v, enabled)));

    toCompletable(()-> observeDashboardVisible())
      .compose(guardedTransformer())
      .subscribe(enabled -> applyCompassState(enabled));

    // The camera mode is resolved on the io scheduler. Duplicates are already filtered in
    // observeMapState, so applyCameraMode only runs on a real change.
    toCompletable(()-> observeMapState())
      .subscribeOn(Schedulers.io())
      .compose(skipWhileHidden())
      .subscribe(state -> applyCameraMode(state));

    // Reset timer. combineLatest needs one trigger (a location check or a resume signal) before it
    // emits, then pairs each trigger with the current flag. switchMap drops any pending delay on
    // every new pair, so while the flag stays true each trigger restarts the countdown; when the
    // countdown elapses, onStreamTick clears the flag. A false flag maps to an empty stream, which
    // cancels a pending reset.
    Observable
        .combineLatest(Observable.merge(locationCheckSubject.onBackpressureLatest()
            .subscribeOn(Schedulers.io()), resumeSignal()), trafficLayerSubject.distinctUntilChanged(), (t, u) -> latestFlag(t, u))
        .switchMap(active -> scheduleRefresh(active))
        .compose(skipWhileHidden())
        .subscribe(x -> onStreamTick(x));

    // Every dashboard-mode change recomputes the quick-route state, which depends on that
    // preference.
    observeCompassState().observeRx()
      .compose(guardedTransformer())
      .subscribe(enabled -> onRefreshRequested(enabled));

    // One-shot request: the preference is cleared before updateLockState runs, so each time it is
    // set, the lock mode advances only once.
    if (licenseManager.mapViewer().requestLocationServices().get()) {
      licenseManager.mapViewer().requestLocationServices().set(false);
      updateLockState();
    }
  }

  private static void pushOffer(final MapViewerView v, final Pair<TrafficLicenseStatus, ProductOffer> offer) {
    v.showTrafficOffer(offer.first, offer.second);
  }

  private static Boolean negate2(final Boolean b) {
    return !b;
  }

  /**
   * Emits once at subscription, so the check runs immediately, and then again on every provider
   * change.
   */
  private Observable observeLocationCheck() {
    return Observable.merge(
        rx.Observable.just((Void) null),
        locationSettings.observeProvidersChanged()
    )
    .doOnNext((Action1<Void>) v -> handleLocationCheck(v));
  }

  /**
   * When location is unusable, the lock mode falls back to UNLOCKED; when it is not ready,
   * dashboard mode is switched off through requestTrafficReset. The two checks are independent, so
   * both can fire.
   */
  private void handleLocationCheck(final Void v) {
    if (!locationSettings.isUsable())
      unwrapValue(MapLockMode.UNLOCKED);

    if (!locationSettings.isReady())
      requestTrafficReset();
  }

  private Observable<Float> observeStationary() {
    return RxConverters.toV1Observable2(mapModeStore.getCameraState().rotation())
        .subscribeOn(Schedulers.io());
  }

  /**
   * Emits only after all four sources have emitted at least once, and is subscribed on the io
   * scheduler.
   */
  private Observable<Boolean> observeCompassVisible() {
    return Observable.combineLatest(
        RxConverters.toV1Observable2(mapModeStore.getCameraState().perspective3D()),
        RxConverters.toV1Observable2(mapModeStore.getCameraState().rotation()).map(speed -> MapViewerPresenter.isZeroSpeed(speed)),
        observeCompassState().observeRx(), trafficLayerSubject.distinctUntilChanged(),
        MapViewerPresenter::combineCompassVisibility
    ).subscribeOn(Schedulers.io());
  }

  private static Boolean isZeroSpeed(final Float speed) {
    return speed == 0;
  }

  /**
   * Example: perspective off, rotation 0, dashboard on and flag off gives true through the last
   * term; the same inputs with the flag on give false. A non-zero rotation or 3D perspective alone
   * makes the result true.
   */
  private static Boolean combineCompassVisibility(
      final boolean dynamicZoom, final boolean zeroSpeed, final boolean compassEnabled, final boolean trafficOn
  ) {
    return dynamicZoom ||
        (!zeroSpeed) ||
        (compassEnabled && !trafficOn);
  }

  /**
   * Combines lock mode, dashboard mode, the flag and the route's gpsSignalLost state; the first
   * result arrives once every source has emitted.
   */
  private Observable<Boolean> observeRtmlVisible() {
    return Observable.combineLatest(
        observeLockState().observeRx(),
        observeCompassState().observeRx(),
        trafficLayerSubject.distinctUntilChanged(),
        RxConverters.toV1Observable2(vehicleStatus.observeRouteStates()).map(state -> isOfferEnabled(state)),
        MapViewerPresenter::combineTrafficVisibility
    );
  }

  private static Boolean isOfferEnabled(final RouteObserverState state) {
    return state.gpsSignalLost;
  }

  /**
   * True only when the GPS signal is lost, the flag is off, and either the map is in a locked mode
   * or dashboard mode is on. Example: signal lost, flag off, UNLOCKED and dashboard off gives
   * false; switching to LOCKED gives true.
   */
  private static Boolean combineTrafficVisibility(
      final MapLockMode mapMode, final boolean compassEnabled, final boolean trafficOn, final boolean offerEnabled
  ) {
    return offerEnabled && !trafficOn && (
        mapMode != MapLockMode.UNLOCKED || compassEnabled
    );
  }

  /**
   * Compares by reference with Boolean.FALSE, so a null value counts as visible.
   */
  private static void applyWaitingForGps(final MapViewerView v, final Boolean enabled) {
    v.setWaitingForGpsVisible(enabled != Boolean.FALSE);
  }

  private Observable<Boolean> observeDashboardVisible() {
    return Observable.combineLatest(
        observeLockState().observeRx(),
        observeCompassState().observeRx(),
        RxConverters.toV1Observable2(vehicleStatus.observeRouteStates()).map(state1 -> isOfferDisabled(state1)),
        MapViewerPresenter::isLockedWithCompass
    ).distinctUntilChanged();
  }

  private static Boolean isOfferDisabled(final RouteObserverState state1) {
    return !state1.gpsSignalLost;
  }

  /**
   * True only in LOCKED_WITH_COMPASS with dashboard mode off and the GPS signal present; losing
   * the signal, for example, turns it false.
   */
  private static Boolean isLockedWithCompass(
      final MapLockMode mapMode, final Boolean compassEnabled, final Boolean offerDisabled
  ) {
    return mapMode == MapLockMode.LOCKED_WITH_COMPASS && !compassEnabled && offerDisabled;
  }

  /**
   * True calls isGpsEnabled on the location provider and false calls refresh.
   * observeDashboardVisible emits only on change, so each transition triggers one call.
   */
  private void applyCompassState(final Boolean enabled) {
    if (enabled) {
      compassController.isGpsEnabled();
      return;
    }
    compassController.refresh();
  }

  private Observable<CameraMode> observeMapState() {
    return Observable.combineLatest(
        observeLockState().observeRx(),
        observeCompassState().observeRx(),
        trafficLayerSubject.distinctUntilChanged(),
        this::resolveMapMode
    ).distinctUntilChanged();
  }

  /**
   * Dashboard mode takes priority over lock mode. With it on, the flag picks defaultMode or
   * dynamic zoom. With it off, LOCKED_WITH_COMPASS maps to rotated, LOCKED to zoom-only and
   * UNLOCKED to default. Example: dashboard off and LOCKED gives zoomOnlyMode whatever the flag
   * is.
   */
  private CameraMode resolveMapMode(MapLockMode lockState, Boolean compassEnabled, Boolean trafficOn) {
    return (compassEnabled) ?
        (trafficOn) ? CameraMode.defaultMode : mapModeProvider.dynamicZoomMode() :
        (lockState == MapLockMode.LOCKED_WITH_COMPASS) ? mapModeProvider.rotatedMode() :
        (lockState == MapLockMode.LOCKED) ? mapModeProvider.zoomOnlyMode() :
        CameraMode.defaultMode;
  }

  /**
   * The mode is applied before the option. The option is set only when state is the same object
   * that zoomOnlyMode returns, since == compares references.
   */
  private void applyCameraMode(final CameraMode state) {
    mapModeStore.setCameraMode(state);
    if (state == mapModeProvider.zoomOnlyMode())
      mapModeStore.setOption(CameraAttributes.ZERO, true);
  }

  /**
   * The delay is read from an integer resource on each call and counted in seconds.
   */
  private Observable<Void> scheduleRefresh(final Boolean active) {
    return (!active) ? rx.Observable.empty() :
        rx.Observable.just((Void) null).delay(
            featureConfig.getInteger(R.integer.moca_map_return_from_fullscreen_timeout), TimeUnit.SECONDS
        );
  }

  private void onStreamTick(final Void v) {
    setTrafficWarningShown(false);
  }

  private void onRefreshRequested(final Boolean enabled) {
    refreshTrafficLayer();
  }

  // Subscribes to the source only while traffic is enabled
  private <E> Observable<E> toCompletable(final Func0<Observable<E>> source) {
    // Every emission of the gate, a repeated true included, makes switchMap unsubscribe the
    // previous inner stream and call runIfTrue again. The source is therefore rebuilt and
    // resubscribed each time.
    return trafficEnabledSubject.switchMap(enabled -> runIfTrue(source, enabled));
  }

  /**
   * skip(1) ignores the gate's replayed current value, so takeUntil completes the source only on a
   * later false. switchMap would also drop the source at that point.
   */
  private <E> Observable<E> runIfTrue(final Func0<Observable<E>> source, final Boolean enabled) {
    return (!enabled) ? rx.Observable.empty() :
        source.call().takeUntil(
            trafficEnabledSubject.skip(1).filter(active -> negateFlag(active))
        );
  }

  private static Boolean negateFlag(final Boolean active) {
    return !active;
  }

  /**
   * onNext must come first, because refreshTrafficLayer reads the subject's current value.
   * Disabling also calls refresh on the location provider.
   */
  public final void setTrafficEnabled(boolean enabled) {
    trafficEnabledSubject.onNext(enabled);

    if (!enabled)
      compassController.refresh();

    refreshTrafficLayer();
  }

  private void refreshTrafficLayer() {
    // Quick route is on only when dashboard mode and traffic are both enabled.
    final boolean visible = licenseManager.mapViewer().dashboardMode().get() && trafficEnabledSubject.getValue();
    trafficLayerView.setQuickRoute(visible);
  }

  /**
   * Advances the lock mode. LOCKED moves to LOCKED_WITH_COMPASS only if isNetworkEnabled returns
   * true, and otherwise stays. LOCKED_WITH_COMPASS goes back to LOCKED. UNLOCKED moves to LOCKED
   * at once if location is usable, and otherwise only after updateCompassFlow gets location
   * enabled.
   */
  public final void updateLockState() {
    switch (observeLockState().get()) {
      case LOCKED:
        if (compassController.isNetworkEnabled())
          unwrapValue(MapLockMode.LOCKED_WITH_COMPASS);
        break;
      case LOCKED_WITH_COMPASS:
        unwrapValue(MapLockMode.LOCKED);
        break;
      case UNLOCKED:
        if (!locationSettings.isUsable()) {
          updateCompassFlow(MapLockMode.LOCKED, false);
        } else {
          unwrapValue(MapLockMode.LOCKED);
        }
    }
  }

  /**
   * Each call adds a new subscription that forwards offers into offerSubject; an error ends that
   * subscription and is handed to reportError.
   */
  public final void subscribeOffers() {
    trafficLicenses.observeOffers().subscribe(offerSubject::onNext, e -> reportError(e));
  }

  private static void reportError(final Throwable e) {
  }

  /**
   * Acts only when dashboard mode is on: it turns dashboard mode off and clears the flag.
   * Otherwise nothing changes.
   */
  final void requestTrafficReset() {
    if (observeCompassState().get()) {
      observeCompassState().set(false);
      setTrafficWarningShown(false);
    }
  }

  public final void setTrafficWarningShown(boolean on) {
    trafficLayerSubject.onNext(on);
  }

  /**
   * Emits a new MapStyle for each dashboard-mode value: true gives the navigation style with CAR
   * POIs, false gives the default POIs.
   */
  public final Observable<MapStyle> observeMapLicense() {
    return observeCompassState().observeRx().flatMap(enabled -> buildMapStyle(enabled));
  }

  private static Observable<MapStyle> buildMapStyle(final Boolean lock) {
    return rx.Observable.just(
        new MapStyle.MapStyleBuilder(DefaultLicenseProvider.createDefaultState())
            .setNavigationStyle(lock)
            .setVisiblePois(lock ? MapStyle.VisiblePois.CAR : MapStyle.VisiblePois.DEFAULT)
            .build()
    );
  }

  final EnumPreference<MapLockMode> observeLockState() {
    return licenseManager.mapViewer().lockMode();
  }

  final BooleanPreference observeCompassState() {
    return licenseManager.mapViewer().dashboardMode();
  }

  final void unwrapValue(final MapLockMode mode) {
    observeLockState().set(mode);
  }

  /**
   * Asks for location to be enabled. If the request is granted and location is usable, onEnabled
   * runs at once. If it is refused while permission is held and location is still unusable, the
   * location settings screen opens without history. Launch errors become an empty result, and on
   * return usability is checked again before onEnabled runs. Other outcomes do nothing.
   */
  final void updateCompassFlow(final MapLockMode mapMode, final boolean messageOnEnable) {
    locationService.requestEnable(new Callback() {
      @Override public void onCallback(Object o) {
        final Boolean value = (Boolean) o;
        if (value && locationSettings.isUsable()) {
          onEnabled();
        } else if (!value && locationSettings.hasPermission() && !locationSettings.isUsable()) {
          launcher.launchIntent(
            new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)).toObservable()
            .compose(RxUtils.emptyOnError())
            .compose(guardedTransformer())
            .subscribe(result -> onSettingsResult(result));
        }
      }

      private void onSettingsResult(final ActivityLauncher.ActivityResult result) {
        if (locationSettings.isUsable()) {
          onEnabled();
        }
      }

      // Dashboard mode is set only when messageOnEnable is true and location is ready; mapMode is
      // applied whenever it is non-null.
      private void onEnabled() {
        if (messageOnEnable && locationSettings.isReady())
          observeCompassState().set(true);

        if (mapMode != null)
          unwrapValue(mapMode);
      }
    });
  }

  /**
   * Drops the trigger value and keeps only the current flag for scheduleRefresh.
   */
  private static Boolean latestFlag(final Void v, final Boolean active) {
    return active;
  }
}
