package com.sysator.common.services.routing;

import com.sysator.common.services.roadbook.AlertState;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.navigation.instruction.AlertObserver;
import com.sysator.navigation.instruction.ItineraryObserver;
import com.sysator.navigation.instruction.NavigationMonitor;
import com.sysator.navigation.instruction.NavigationMonitorFactory;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * The navigation monitor of the engine and the route and alert states folded from its observers.
 * The monitor and its observers are created on first use, so the engine must be booted by then;
 * RouteStateManager folds the route deltas and AlertStateProvider merges the alert updates.
 */
public final class NavigationStateRepository implements AlertRepository {

    private final NavigationMonitorFactory monitorFactory;
    private volatile SpeechService soundManager;
    private final Single<NavigationMonitor> monitor;
    private volatile RouteStateManager routeStateManager;
    private volatile AlertStateProvider alertStateProvider;

    public NavigationStateRepository(NavigationMonitorFactory monitorFactory, SpeechService soundManager) {
        this.monitorFactory = monitorFactory;
        this.soundManager = soundManager;
        this.monitor = Single.fromCallable(this::createMonitor).cache();
    }

    private NavigationMonitor createMonitor() {
        NavigationMonitor navigationMonitor = monitorFactory.createMonitor("NavigationMonitor");

        ItineraryObserver routeObserver = navigationMonitor.createObserver("RouteObserver");
        RouteStateManager manager = new RouteStateManager(routeObserver, soundManager, null);
        routeObserver.observe()
                .scan(RouteStateManager.getRouteStateSubject(manager).getValue(),
                        (state, deltas) -> RouteStateManager.processDeltas(manager, state, deltas))
                .skip(1)
                .subscribe(RouteStateManager.getRouteStateSubject(manager)::onNext);
        routeStateManager = manager;

        AlertObserver alertObserver = navigationMonitor.createAlertObserver("AlertObserver");
        AlertStateProvider provider = new AlertStateProvider(alertObserver);
        provider.subscription = alertObserver.observe()
                .subscribe(update -> AlertStateProvider.onObserverUpdate(provider, update));
        alertStateProvider = provider;

        return navigationMonitor;
    }

    @Override
    public void setDetourListener(SpeechService speechService) {
        // Only a monitor created after this call speaks through the new service.
        this.soundManager = speechService;
    }

    @Override
    public RouteObserverState getRouteState() {
        RouteStateManager manager = routeStateManager;
        return manager != null ? RouteStateManager.getRouteStateSubject(manager).getValue() : new RouteObserverState();
    }

    @Override
    public Flowable<AlertState> observeAlertStates() {
        return monitor.flatMapPublisher(m -> alertStateProvider.stateProcessor);
    }

    @Override
    public Flowable<RouteObserverState> observeRouteStates() {
        return monitor.flatMapPublisher(m -> RouteStateManager.getRouteStateSubject(routeStateManager));
    }

    @Override
    public Single<NavigationMonitor> getLatestUpdate() {
        return monitor;
    }
}
