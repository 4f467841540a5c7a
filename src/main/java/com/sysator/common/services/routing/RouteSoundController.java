/*
 * Speaks the raw text of alert and route updates, but only while a stop is being added to the
 * route. start subscribes to two streams of AlertRepository; each item is checked against
 * RoutingView.isAddingStop as it arrives, then moved to an io thread, where a non-null raw message
 * goes to SpeechService.speak. Nothing is spoken before start is called, and each call adds its
 * own pair of subscriptions.
 */
package com.sysator.common.services.routing;

import com.sysator.common.services.roadbook.AlertState;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.common.services.tts.SpeechService;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public final class RouteSoundController implements SoundController {
    private final AlertRepository monitorService;

    public RouteSoundController(RoutingView routeCalculationService, AlertRepository monitorService, SpeechService soundManager) {
        this.routeCalculationService = routeCalculationService;
        this.monitorService = monitorService;
        this.soundManager = soundManager;
    }

    @Override
    public final void start() {
        this.monitorService.observeAlertStates()
                .filter(new Predicate<AlertState>() {
                    @Override
                    public final boolean test(AlertState alertState) {
                        // Evaluated per item and before observeOn, so the state at emission time
                        // decides; an item dropped here is not spoken later when adding a stop
                        // begins.
                        return RouteSoundController.this.routeCalculationService.isAddingStop();
                    }
                }).observeOn(Schedulers.io()).subscribe(new Consumer<AlertState>() {
            @Override
            public final void accept(AlertState alertState) {
                AlertState it = alertState;
                // An update without a raw message passes the filter but is skipped here without
                // speaking.
                if (it.rawMessage != null) {
                    RouteSoundController.this.soundManager.speak(it.rawMessage);
                }
            }
        });
        this.monitorService.observeRouteStates()
                .filter(new Predicate<RouteObserverState>() {
                    @Override
                    public final boolean test(RouteObserverState routeObserverState) {
                        return RouteSoundController.this.routeCalculationService.isAddingStop();
                    }
                }).observeOn(Schedulers.io()).subscribe(new Consumer<RouteObserverState>() {
            @Override
            public final void accept(RouteObserverState routeObserverState) {
                RouteObserverState it = routeObserverState;
                if (it.lastMessageRaw != null) {
                    RouteSoundController.this.soundManager.speak(it.lastMessageRaw);
                }
            }
        });
    }

    final SpeechService soundManager;
    final RoutingView routeCalculationService;
}
