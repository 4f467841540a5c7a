/*
 * Declares a route suggestion observer. Monitoring against a navigation monitor yields a stream of
 * suggestion states, and accepting or rejecting a suggestion completes without a value.
 */
package com.sysator.b.c.routing;

import com.sysator.json.JsonNamedValue;
import com.sysator.navigation.instruction.NavigationMonitor;
import com.sysator.route.profile.SuggestionState;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.io.Serializable;

public interface RouteSuggestion extends JsonNamedValue, Serializable {
    Flowable<SuggestionState> startMonitoring(NavigationMonitor navigationMonitor);

    Completable acceptSuggestion();

    Completable rejectSuggestion();
}
