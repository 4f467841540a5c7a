/*
 * Turns the current route's maneuver instructions into a shared stream of RoadbookEntryOld rows.
 * The first getEntries call starts one upstream load from the last route instruction id and feeds
 * it into a ReplayProcessor. Calls made while that processor is still stored reuse it, so each
 * subscriber sees every row from the start. When the upstream completes, fails or is cancelled,
 * doFinally clears the stored processor, so the next call starts a fresh load. The loader's own
 * monitor guards the field.
 */
package com.sysator.common.services.roadbook;

import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.navigation.instruction.NavigationMonitor;
import com.sysator.b.c.routing.ManeuverInstructions;
import com.sysator.route.profile.RoadbookEntry;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the roadbook entries once and shares them until the loading stream ends.
 */
public final class RoadbookLoader {

    /**
     * Null when no load is stored. It is set and cleared only inside synchronized blocks on this
     * loader.
     */
    io.reactivex.processors.ReplayProcessor<RoadbookEntryOld> loadingRoadbook;
    private final ManeuverInstructions roadbook;
    private final AlertRepository monitorService;
    private final NavigationMonitor navigationMonitor;
    final SpeechService soundManager;
    final RoutingView routeCalculationService;

    public RoadbookLoader(
            ManeuverInstructions roadbook,
            AlertRepository monitorService,
            NavigationMonitor navigationMonitorObject,
            SpeechService soundManager,
            RoutingView routeCalculationService) {

        Intrinsics.checkNotNullParameter(roadbook, "roadbook");
        Intrinsics.checkNotNullParameter(monitorService, "monitorService");
        Intrinsics.checkNotNullParameter(navigationMonitorObject, "navigationMonitorObject");
        Intrinsics.checkNotNullParameter(soundManager, "soundManager");
        Intrinsics.checkNotNullParameter(routeCalculationService, "routeCalculationService");
        this.roadbook = roadbook;
        this.monitorService = monitorService;
        this.navigationMonitor = navigationMonitorObject;
        this.soundManager = soundManager;
        this.routeCalculationService = routeCalculationService;
    }

    /**
     * Returns the stored processor, or a new one once its load has started, wrapped in
     * onBackpressureBuffer. The wrapper queues rows for slow subscribers instead of signalling a
     * backpressure failure.
     */
    public final Flowable<RoadbookEntryOld> getEntries() {
        synchronized (this) {
            io.reactivex.processors.ReplayProcessor<RoadbookEntryOld> subject = this.loadingRoadbook;
            if (subject == null) {
                this.loadingRoadbook = io.reactivex.processors.ReplayProcessor
                        .create();

                // The starting instruction id is read once, when the load starts, so later
                // subscribers to the same processor get rows from that earlier start point.
                Flowable flow = this.roadbook
                        .getInstruction(
                                ManeuverInstructions.Mode.FROM_MANEUVER,
                                this.monitorService.getRouteState().getLastRouteInstructionId(),
                                this.navigationMonitor)
                        .map(new Function() {
                            @Override
                            public final Object apply(Object t) {

                                RoadbookEntry it = (RoadbookEntry) t;
                                Intrinsics.checkNotNullParameter(it, "it");
                                RoadbookLoader roadbookObject = RoadbookLoader.this;
                                Maneuver maneuver = new Maneuver(it.instruction, it.turnNumber);
                                Float distance;
                                Float time;
                                Float trafficDelay;
                                Float trafficDistance;
                                RoadbookEntryOld entryOld;
                                // Builds one row per entry. Null distance, time and traffic
                                // figures become 0. The text comes from the speech service. The
                                // checkpoint is the origin for a destination maneuver, otherwise
                                // the stop for a checkpoint maneuver, otherwise null.
                                entryOld = new RoadbookEntryOld(
                                        roadbookObject.soundManager.resolvePrompt(it),
                                        !roadbookObject.routeCalculationService.getOptions().isPedestrian,
                                        it.routeInstructionId,
                                        (distance = it.distance) != null ? distance.floatValue() : 0.0F,
                                        (time = it.time) != null ? time.floatValue() : 0.0F,
                                        it.exitNumber,
                                        it.destinationStreetName,
                                        maneuver,
                                        it.toll,
                                        it.motorway,
                                        it.ferry,
                                        (trafficDelay = it.trafficDelay) != null ? trafficDelay.floatValue() : 0.0F,
                                        (trafficDistance = it.trafficDistance) != null ? trafficDistance.floatValue() : 0.0F,
                                        it.towards,
                                        it.trafficSeverity,
                                        maneuver.instruction.destination ? roadbookObject.routeCalculationService.getOrigin() : (maneuver.instruction.checkpoint ? roadbookObject.routeCalculationService.getStop() : null));
                                return entryOld;
                            }
                        })
                        .doFinally(new Action() {
                            @Override
                            public final void run() {
                                // Uses the same monitor as getEntries, so clearing cannot
                                // interleave with a caller reading or creating the processor.
                                synchronized (RoadbookLoader.this) {
                                    RoadbookLoader.this.loadingRoadbook = null;
                                    Unit unit = Unit.INSTANCE;
                                }
                            }
                        });
                // The field is read into subject before subscribing, because a source that
                // finishes during subscribe runs doFinally on this thread and clears the field.
                // The lock is reentrant, and subject still holds the processor with its replayed
                // rows.
                subject = this.loadingRoadbook;
                Intrinsics.checkNotNull(subject);

                flow.subscribe((FlowableSubscriber) subject);
            }

            // On both paths subject is non-null here: either the stored processor or the one just
            // created.
            Intrinsics.checkNotNull(subject);

            Flowable<RoadbookEntryOld> entries = subject.onBackpressureBuffer();
            Intrinsics.checkNotNullExpressionValue(entries, "loadingRoadbook!!.onBackpressureBuffer()");
            return entries;
        }
    }

}
