package com.sysator.common.services.cor3.routing;

import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.location.LocationSnapshot;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.roadbook.AlertState;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.AlertStateProvider;
import com.sysator.common.services.routing.RouteStateManager;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.json.JsonPoint;
import com.sysator.navigation.instruction.AlertObserver;
import com.sysator.navigation.instruction.ItineraryObserver;
import com.sysator.navigation.instruction.NavigationMonitor;
import com.sysator.navigation.instruction.NavigationMonitorFactory;
import com.sysator.preferences.BooleanPreference;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

/**
 * The engine's navigation monitor and the route and alert states folded from its observers.
 * The monitor is created by the first getLatestUpdate() (the boot, once the engine runs); the state
 * streams wait for it. It is fed with the
 * device positions and compass headings; RouteStateManager folds the route deltas and
 * AlertStateProvider merges the alert updates. Alerts reach as far as maxAlertDistance while the
 * alerts preference is on, and not at all while it is off.
 */
public final class AlertRepositoryImpl implements AlertRepository {

    private final NavigationMonitorFactory monitorFactory;
    private final LocationSource locationSource;
    private final LocationProvider sensorService;
    private final int maxAlertDistance;
    private final BooleanPreference alertsEnabled;
    private final Single<NavigationMonitor> monitor;
    /** The monitor once the boot created it; the state streams wait for it rather than create it. */
    private final SingleSubject<NavigationMonitor> created = SingleSubject.create();
    private volatile SpeechService soundManager;
    private volatile RouteStateManager routeStateManager;
    private volatile AlertStateProvider alertStateProvider;

    public AlertRepositoryImpl(NavigationMonitorFactory monitorFactory,
                               LocationSource locationSource,
                               LocationProvider sensorService,
                               int maxAlertDistance,
                               BooleanPreference alertsEnabled) {
        this.monitorFactory = monitorFactory;
        this.locationSource = locationSource;
        this.sensorService = sensorService;
        this.maxAlertDistance = maxAlertDistance;
        this.alertsEnabled = alertsEnabled;
        this.monitor = Single.fromCallable(this::createMonitor).cache().doOnSuccess(created::onSuccess);
    }

    private NavigationMonitor createMonitor() {
        final NavigationMonitor navigationMonitor = monitorFactory.createMonitor("NavigationMonitor");

        locationSource.observeLocation().subscribe(location -> updateLocation(navigationMonitor, location));
        // The compass stream carries the heading in degrees; its accuracy is not known.
        sensorService.observeSpeed().subscribe(heading -> navigationMonitor.updateCompassHeading(heading, -1f));

        ItineraryObserver routeObserver = navigationMonitor.createObserver("RouteObserver");
        final RouteStateManager manager = new RouteStateManager(routeObserver, soundManager, null);
        routeObserver.observe()
                .scan(RouteStateManager.getRouteStateSubject(manager).getValue(),
                        (state, deltas) -> RouteStateManager.processDeltas(manager, state, deltas))
                .skip(1)
                .subscribe(state -> RouteStateManager.getRouteStateSubject(manager).onNext(state));
        routeStateManager = manager;

        final AlertObserver alertObserver = navigationMonitor.createAlertObserver("AlertObserver");
        alertsEnabled.observeFlowable()
                .subscribe(enabled -> alertObserver.setMaxAlertDistance(enabled ? maxAlertDistance : 0));
        final AlertStateProvider provider = new AlertStateProvider(alertObserver);
        alertObserver.observe().subscribe(update -> AlertStateProvider.onObserverUpdate(provider, update));
        alertStateProvider = provider;

        return navigationMonitor;
    }

    private static void updateLocation(NavigationMonitor navigationMonitor, LocationSnapshot location) {
        // Vertical, speed and bearing accuracies are not measured and go out as unset.
        navigationMonitor.updateToLocation(new JsonPoint(location.longitude, location.latitude),
                location.speed, location.bearing, location.altitude != null ? location.altitude : location.unset,
                location.accuracy, location.unset, location.unset, location.unset, location.time);
    }

    @Override
    public void setDetourListener(SpeechService speechService) {
        // Route states folded after the monitor exists keep the service they were created with.
        this.soundManager = speechService;
    }

    @Override
    public RouteObserverState getRouteState() {
        RouteStateManager manager = routeStateManager;
        return manager != null ? RouteStateManager.getRouteStateSubject(manager).getValue() : new RouteObserverState();
    }

    @Override
    public Flowable<AlertState> observeAlertStates() {
        return created.flatMapPublisher(m -> alertStateProvider.observeStates());
    }

    @Override
    public Flowable<RouteObserverState> observeRouteStates() {
        return created.flatMapPublisher(m -> RouteStateManager.getRouteStateSubject(routeStateManager));
    }

    @Override
    public Single<NavigationMonitor> getLatestUpdate() {
        return monitor;
    }
}
