/*
 * Contract for a source of route alerts: it exposes streams of alert and route-observer states,
 * the current route state, the latest navigation update, and hooks for speech output on detours.
 */
package com.sysator.common.services.routing;

import com.sysator.common.services.roadbook.AlertState;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.navigation.instruction.NavigationMonitor;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface AlertRepository {
    void setDetourListener(SpeechService speechService);

    RouteObserverState getRouteState();

    Flowable<AlertState> observeAlertStates();

    Flowable<RouteObserverState> observeRouteStates();

    Single<NavigationMonitor> getLatestUpdate();
}
