/*
 * Drives a RadarsView from Rx streams that onCreate sets up once. Route, traffic and camera
 * services feed values through the RxFragment transformers to the view setters. Two
 * BehaviorSubjects hold shared state. fullscreenSubject gates the distance, alert and camera-mode
 * streams through deferWhenFullscreen, and visibilitySubject feeds the placeholder, the alert, the
 * camera mode and an auto-hide timer. Callers change that state with setFullscreen and
 * setVisibility, restart the timer with refresh, and request licence offers with
 * triggerNavigationAlerts, whose results land in productOffers.
 */
package com.sysator.automotive.ui.main;

import android.os.Bundle;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraMode;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.config.ResourceReader;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.rx.util.RxConverters;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.RxFragment;

import androidx.core.util.Pair;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public final class AutomotiveRadarsPresenter extends RxFragment<AutomotiveRadarsPresenter.RadarsView> {

    @Inject
    ResourceReader config;

    @Inject
    PreferenceGroups appSettings;

    @Inject
    LocationSource radarService;

    @Inject
    ActivityLauncher eventLogger;

    @Inject
    LocationProvider drivingMonitor;

    @Inject
    CameraMapController displayStore;

    @Inject
    CameraModeSet dynamicZoomProvider;

    @Inject
    LicensingApiRx settings;

    @Inject
    RoutingView radarController;

    @Inject
    AlertRepository radarSource;

    @Inject
    FragmentNavigator router;

    @Inject
    TrafficLayer speedMonitor;

    @Inject
    TrafficLicenseSource alertMonitor;

    /**
     * Both subjects start at false, so fullscreen-gated streams stay silent and the view counts as
     * hidden until a caller says otherwise.
     */
    final BehaviorSubject<Boolean> fullscreenSubject = BehaviorSubject.create(false);
    final BehaviorSubject<Boolean> visibilitySubject = BehaviorSubject.create(false);
    private final PublishSubject<Void> refreshSignal = PublishSubject.create();
    /**
     * Package-private so ProductOfferAction can push offers into it.
     */
    final PublishSubject<Pair<TrafficLayer.TrafficLicenseStatus, ProductOffer>> productOffers = PublishSubject.create();

    /**
     * Placeholder visibility is the inverse of visibilitySubject, so the placeholder shows while
     * the view is hidden. The final chain is an auto-hide timer. combineLatest emits the current
     * visibility whenever refreshSignal or resumeSignal() fires or visibility changes, but only
     * after each side has emitted once. switchMap then cancels any pending delay and, if the view
     * is visible, waits moca_map_return_from_fullscreen_timeout seconds before calling
     * setVisibility(false). With a 10-second timeout and refreshes at 0 s and 7 s while visible,
     * the view hides at 17 s.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        radarController.setQuickRoute(true);

        // Handle offers - but do not show any UI here
        productOffers.asObservable()
                .compose(guardedTransformer())
                .compose(deliveryTransformer())
                .subscribe(onNextConsumer((radarsView, offer) -> {
                }));

        // Handle traffic enabled state
        alertMonitor.observeTrafficEnabled()
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((RadarsView radarsView, Boolean radarsActive) -> {
                    radarsActive.booleanValue();
                }));
        // Unlike the other streams, this one passes through skipWhileHidden() rather than
        // guardedTransformer() before it reaches setRadarsEnabled.
        alertMonitor.observeInstalled()
                .compose(skipWhileHidden())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((radarsView, radarsEnabled) -> radarsView.setRadarsEnabled(radarsEnabled)));

        // Handle placeholder visibility
        visibilitySubject.distinctUntilChanged()
                .map(visibility -> !visibility)
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((AutomotiveRadarsPresenter.RadarsView radarsView, Boolean placeholderVisible) -> radarsView.setPlaceholderVisible(placeholderVisible)));

        // Handle distance
        deferWhenFullscreen(() -> RxConverters.toV1Observable2(displayStore.getCameraState().rotation())
                .subscribeOn(Schedulers.io())
        )
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((AutomotiveRadarsPresenter.RadarsView radarsView, Float progress) -> radarsView.setDistance(progress)));

        // Handle warning visibility
        RxConverters.toV1Observable2(speedMonitor.observeVisibility())
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((RadarsView radarsView, Boolean warningVisible) -> radarsView.setWarningVisible(warningVisible)));

        // Handle alert
        deferWhenFullscreen(() -> observeAlertVisibility())
                .distinctUntilChanged()
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((RadarsView view, Boolean alertActive) -> applyAlertState(view, alertActive)));

        // dynamic zoom
        deferWhenFullscreen(() -> buildOfferStream())
                .subscribeOn(Schedulers.io())
                .subscribe(cameraMode -> applyCameraMode((CameraMode) cameraMode));

        // Changed visibility
        Observable.combineLatest(
                Observable.merge(refreshSignal.onBackpressureLatest().observeOn(Schedulers.io()),
                        resumeSignal()),
                visibilitySubject.distinctUntilChanged(), (nulls, BehaviorSubjectBooleanEntry) -> BehaviorSubjectBooleanEntry)
                .switchMap(BehaviorSubjectBooleanEntry ->
                        (!BehaviorSubjectBooleanEntry) ? Observable.empty()
                                : Observable.just((Void) null).delay(
                                config.getInteger2(R.integer.moca_map_return_from_fullscreen_timeout), TimeUnit.SECONDS))
                .subscribe(elem -> setVisibility(false));
    }

    /**
     * The alert is on only while the view is hidden and the route state reports a lost GPS signal.
     * For example, visibility false with gpsSignalLost true gives true, and any visible state
     * gives false. Nothing is emitted until the route-state stream produces its first value.
     */
    private Observable observeAlertVisibility() {
        return Observable.combineLatest(
                visibilitySubject.distinctUntilChanged(),
                RxConverters.toV1Observable2(radarSource.observeRouteStates())
                        .map(j1 -> AutomotiveRadarsPresenter.getAlertFlag(j1)),
                (b1, b2) -> AutomotiveRadarsPresenter.isEnabledTransition(b1, b2));
    }

    private static Boolean getAlertFlag(RouteObserverState j1) {
        return j1.gpsSignalLost;
    }

    /**
     * b1 is the visibility value and b2 is the GPS-lost flag, in the order observeAlertVisibility
     * combines them.
     */
    private static Boolean isEnabledTransition(Boolean b1, Boolean b2) {
        return b2 && !b1;
    }

    private static void applyAlertState(RadarsView view, Boolean alertActive) {
        // The reference comparison works because autoboxing a false result yields the
        // Boolean.FALSE instance.
        view.setAlertActive(alertActive != Boolean.FALSE);
    }

    private Observable buildOfferStream() {
        // The second distinctUntilChanged makes setCameraMode run only when the camera mode actually
        // changes.
        return visibilitySubject.distinctUntilChanged()
                .map(b1 -> this.negate(b1))
                .distinctUntilChanged();
    }

    /**
     * While the view is visible the camera uses CameraMode.defaultMode. While it is hidden,
     * dynamicZoomProvider picks the mode, and it is asked again on each visibility change.
     */
    private CameraMode negate(Boolean b1) {
        if (b1) {
            return CameraMode.defaultMode;
        }
        return dynamicZoomProvider.dynamicZoomMode();
    }

    private void applyCameraMode(CameraMode cameraMode) {
        displayStore.setCameraMode(cameraMode);
    }

    // Subscribes to the source while fullscreen is on and stops once it is turned off.
    private <E> Observable<E> deferWhenFullscreen(final Func0<Observable<E>> source) {
        // Each true from fullscreenSubject makes switchMap call source anew and drop the previous
        // inner subscription, while false maps to empty. Inside, takeUntil first receives the
        // BehaviorSubject's replay of the current true. skip(1) discards that replay, so only a
        // later false ends the source.
        return fullscreenSubject.switchMap(fullscreen -> fullscreen ? source.call().takeUntil(fullscreenSubject
                .skip(1)
                .filter(fullscreenMode -> !fullscreenMode)) : Observable.empty());
    }

    /**
     * View driven by this presenter.
     */
    public interface RadarsView {

        void setDistance(float progress);

        void setPlaceholderVisible(boolean placeholderVisible);

        void setAlertActive(boolean alertActive);

        void setWarningVisible(boolean warningVisible);

        void setRadarsEnabled(boolean enabled);
    }

    /**
     * Sets the fullscreen state.
     */
    public final void setFullscreen(boolean current) {
        // The subject does not filter repeats, so calling setFullscreen(true) twice resubscribes
        // every fullscreen-gated source.
        fullscreenSubject.onNext(current);
        // leaving fullscreen refreshes the location provider
        if (!current) {
            drivingMonitor.refresh();
        }
    }

    /**
     * Restarts the timeout after which the visibility is reset.
     */
    public final void refresh() {
        // A PublishSubject keeps nothing, so signals sent before onCreate subscribes are lost. The
        // timer restarts only while the view is visible.
        refreshSignal.onNext((Void) null);
    }

    public final void setVisibility(boolean visible) {
        // Repeating the current value changes nothing downstream, because every consumer applies
        // distinctUntilChanged. Only refresh or the resume signal restarts the timer.
        visibilitySubject.onNext(visible);
    }

    /**
     * Loads the traffic licence offer into productOffers (traffic button); a failed load is dropped.
     */
    public final void triggerNavigationAlerts() {
        // Each call opens a new subscription that is not kept, and every offer it emits is
        // forwarded to productOffers.
        alertMonitor.observeOffers().subscribe(productOffers::onNext, e -> { });
    }
}
