/*
 * Watches the engine for better-route suggestions and lets the caller accept or reject them.
 * startMonitoring sends Start with the monitor and keeps only non-success messages. It folds each
 * message into a running SuggestionState through processSuggestion, wrapped as a Kotlin function
 * reference and then as an RxJava BiFunction. Each emitted state is the sum of all updates so far,
 * not just the latest message. Accept and reject are single named calls that return Completables.
 */
package com.sysator.b.c.routing;

import com.sysator.json.ConfigParser;
import com.sysator.json.JsonArray;
import com.sysator.json.JsonObject;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;
import com.sysator.navigation.instruction.NavigationMonitor;
import com.sysator.route.profile.LegalViolationParser;
import com.sysator.route.profile.RestrictionParser;
import com.sysator.route.profile.SuggestionState;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RouteSuggestionImpl extends ServiceBase implements RouteSuggestion, Serializable {

    /**
     * Function reference that checks the previous state and the new message are non-null and then
     * calls the static processSuggestion with them.
     */
    final class ProcessSuggestion extends kotlin.jvm.internal.FunctionReference implements Function2 {
        ProcessSuggestion(RouteSuggestionImpl receiver) {
            super(2, receiver, RouteSuggestionImpl.class, "processSuggestion",
                    "processSuggestion(Lcom/sysator/cor3sdk/objects/routing/objects/SuggestionState;Lcom/sysator/cor3sdk/lang/C3LInMessage;)Lcom/sysator/cor3sdk/objects/routing/objects/SuggestionState;", 0);
        }

        @Override
        public final Object invoke(Object previous, Object update) {
            SuggestionState suggestionState = (SuggestionState) previous;
            ConfigParser configParser = (ConfigParser) update;
            Intrinsics.checkNotNullParameter(suggestionState, "p1");
            Intrinsics.checkNotNullParameter(configParser, "p2");
            return RouteSuggestionImpl.processSuggestion(suggestionState, configParser);
        }
    }

    public RouteSuggestionImpl(Itinerary parent, String name, Multiplexer cor3Mux) {
        super(parent, name, cor3Mux);
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(cor3Mux, "cor3Mux");
    }

    /**
     * Merges one update into the previous state: each field present in the message replaces the
     * old value, and each absent field keeps it. The message must have a dictionary body, or the
     * call throws.
     */
    public static final SuggestionState processSuggestion(SuggestionState suggestionState, ConfigParser configParser) {
        JsonObject asDict = configParser.asDict();
        Intrinsics.checkNotNull(asDict);
        String status = asDict.getString("status");
        // A status key restarts from a fresh SuggestionState built from the flag alone, so every
        // later fallback reads from that fresh state instead of the previous one. The text enabled
        // gives true, and any other text gives false.
        if (status != null) {
            suggestionState = new SuggestionState(Intrinsics.areEqual((Object) status, (Object) "enabled"));
        }
        boolean enabled = suggestionState.enabled;
        Float timeImprovement = asDict.getFloat("time_improvement");
        // For example, a previous time improvement of 120 is kept at 120 when the update has
        // neither time_improvement nor status.
        if (timeImprovement == null) {
            timeImprovement = suggestionState.timeImprovement;
        }
        Float distanceImprovement = asDict.getFloat("distance_improvement");
        if (distanceImprovement == null) {
            distanceImprovement = suggestionState.distanceImprovement;
        }
        String itineraryName = asDict.getString("itinerary_name");
        if (itineraryName == null) {
            itineraryName = suggestionState.itineraryName;
        }
        JsonObject restrictionsDict = asDict.getObject("crosses");
        // Crosses and violates fall back the same way when their dictionary is absent or parses to
        // null.
        Map crosses = restrictionsDict != null ? RestrictionParser.restrictionsFromDictionary(restrictionsDict) : null;
        if (crosses == null) {
            crosses = suggestionState.crosses;
        }
        restrictionsDict = asDict.getObject("violates");
        Map violates = restrictionsDict != null ? RestrictionParser.restrictionsFromDictionary(restrictionsDict) : null;
        if (violates == null) {
            violates = suggestionState.violates;
        }
        Float distanceToItineraryEnd = asDict.getFloat("distance_to_itinerary_end");
        if (distanceToItineraryEnd == null) {
            distanceToItineraryEnd = suggestionState.distanceToItineraryEnd;
        }
        Float distanceToCheckpoint = asDict.getFloat("distance_to_checkpoint");
        if (distanceToCheckpoint == null) {
            distanceToCheckpoint = suggestionState.distanceToCheckpoint;
        }
        Float timeToCheckpoint = asDict.getFloat("time_to_checkpoint");
        if (timeToCheckpoint == null) {
            timeToCheckpoint = suggestionState.timeToCheckpoint;
        }
        Float timeToItineraryEnd = asDict.getFloat("time_to_itinerary_end");
        if (timeToItineraryEnd == null) {
            timeToItineraryEnd = suggestionState.timeToItineraryEnd;
        }
        Float delayToCheckpoint = asDict.getFloat("delay_to_checkpoint");
        if (delayToCheckpoint == null) {
            delayToCheckpoint = suggestionState.delayToCheckpoint;
        }
        Float delayToItineraryEnd = asDict.getFloat("delay_to_itinerary_end");
        if (delayToItineraryEnd == null) {
            delayToItineraryEnd = suggestionState.delayToItineraryEnd;
        }
        JsonArray array = asDict.getArray("legal_violations");
        Set legalViolations;
        // Legal violations are never carried over: a missing array or a null parse gives an empty
        // set and clears any earlier ones.
        if (array == null || (legalViolations = LegalViolationParser.legalViolationsFromArray(array)) == null) {
            legalViolations = (Set) EmptySet.INSTANCE;
        }
        return new SuggestionState(enabled, timeImprovement, distanceImprovement, itineraryName, crosses, violates, distanceToItineraryEnd, distanceToCheckpoint, timeToCheckpoint, timeToItineraryEnd, delayToCheckpoint, delayToItineraryEnd, legalViolations);
    }

    @Override
    public final Completable acceptSuggestion() {
        // Both answers are calls without arguments on this observer's name; neither touches the
        // monitoring stream in this class.
        return callCompletable("AcceptSuggestion");
    }

    @Override
    public final Completable rejectSuggestion() {
        return callCompletable("RejectSuggestion");
    }

    @Override
    public final Flowable<SuggestionState> startMonitoring(NavigationMonitor navigationMonitor) {
        Intrinsics.checkNotNullParameter(navigationMonitor, "navigationMonitor");
        Map params = MapsKt.mapOf(TuplesKt.to("monitor", navigationMonitor));
        // NotErrorFilter removes success messages before scan, so processSuggestion only sees
        // messages it reads as data. scan starts from a disabled state.
        Function2 function = new RouteSuggestionImpl.ProcessSuggestion(this);
        // Folds each update into the previous state; the initial seed state is skipped.
        Flowable states = callFlowable("Start", params).filter((Predicate) NotErrorFilter.INSTANCE).scan(new SuggestionState(false), (BiFunction) new BiFunctionAdapter(function)).skip(1);
        Intrinsics.checkNotNullExpressionValue(states, "send(\"Start\", mapOf(\"mon\u2026\n                .skip(1)");
        return states;
    }
}
