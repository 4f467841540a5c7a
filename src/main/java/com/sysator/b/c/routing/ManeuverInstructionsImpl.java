/*
 * Streams roadbook entries for an itinerary's route. getInstruction sends a Start call with the
 * mode, a fixed route index range, the monitor and an optional instruction id. It then turns each
 * reply into one parsed entry, no items, or an error. Replies whose isSuccess is false carry entry
 * data and go through parseInstruction. Replies whose isSuccess is true are status results:
 * no-error and the two abort names yield nothing, and any other name fails the stream. concatMap
 * keeps entries in the order the replies arrive.
 */
package com.sysator.b.c.routing;

import com.sysator.json.ConfigParser;
import com.sysator.json.JsonArray;
import com.sysator.json.JsonObject;
import com.sysator.json.JsonString;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;
import com.sysator.navigation.instruction.NavigationMonitor;
import com.sysator.b.c.traffic.ManeuverType;
import com.sysator.route.profile.RoadbookEntry;
import com.sysator.util.MapUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.reactivestreams.Publisher;

public final class ManeuverInstructionsImpl extends ServiceBase implements ManeuverInstructions {
    /**
     * Holds no members; the helpers this class uses are static methods on the outer class.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    public ManeuverInstructionsImpl(Itinerary parent, String name, Multiplexer cor3Mux) {
        super(parent, name, cor3Mux);
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(cor3Mux, "cor3Mux");
    }

    @Override
    public final Flowable<RoadbookEntry> getInstruction(Mode mode, String instructionId, NavigationMonitor navigationMonitor) {
        String modeName;
        Intrinsics.checkNotNullParameter(mode, "mode");
        // The five slots match the five request keys; nulls among them go to removeNullValues
        // before the Start call.
        Pair[] pairs = new Pair[5];
        switch (mode) {
            case FROM_MANEUVER:
                modeName = "FromManeuver";
                break;
            case TO_MANEUVER:
                modeName = "ToManeuver";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        pairs[0] = TuplesKt.to("mode", modeName);
        // The route index range is always 0 to 1, whatever the caller passes.
        pairs[1] = TuplesKt.to("first_route_index", Integer.valueOf(0));
        pairs[2] = TuplesKt.to("last_route_index", Integer.valueOf(1));
        pairs[3] = TuplesKt.to("monitor", navigationMonitor);
        CharSequence charSequence = instructionId;
        // A null, empty or whitespace-only id becomes null, so "" and "  " behave like passing no
        // id at all.
        pairs[4] = TuplesKt.to("instruction_id", charSequence == null || StringsKt.isBlank(charSequence) ? null : new JsonString(instructionId));
        Flowable instructions = callFlowable("Start", MapUtils.removeNullValues(MapsKt.mapOf(pairs))).concatMap((Function) new Function() {
            @Override
            public final Object apply(Object obj) {
                ConfigParser message = (ConfigParser) obj;
                Intrinsics.checkNotNullParameter(message, "c3LInMessage");
                Flowable result;
                // A non-success message is read as an entry; if it has no dictionary body, the
                // stream fails with the raw message text.
                if (!message.isSuccess()) {
                    JsonObject asDict = message.asDict();
                    if (asDict == null) {
                        result = Flowable.error((Throwable) new Exception("Invalid message: " + message.rawMessage));
                    } else {
                        result = Flowable.just(ManeuverInstructionsImpl.parseInstruction(asDict));
                    }
                } else if (message.isErrNone() || ManeuverInstructionsImpl.isAbortError(message.getName())) {
                    result = Flowable.empty();
                } else {
                    // Any other status name becomes the exception message and ends the whole
                    // stream with an error.
                    result = Flowable.error((Throwable) new Exception(message.getName()));
                }
                return (Publisher) result;
            }
        });
        Intrinsics.checkNotNullExpressionValue(instructions, "send(\"Start\", params)\n  \u2026      }\n                }");
        return instructions;
    }

    /**
     * True only for the two listed names; a null name is not in the list, so it gives false.
     */
    public static final boolean isAbortError(String errorName) {
        return CollectionsKt.contains((Iterable) CollectionsKt.listOf(new String[]{"kErrRoadbookCancelled", "kErrRoutingFatalError"}), errorName);
    }

    /**
     * Builds one RoadbookEntry from an entry dictionary. The instruction id and the maneuver code
     * are required, and the call throws if either is absent. The numeric fields may stay null, and
     * the three road-type flags are read with getBooleanValue.
     */
    public static final RoadbookEntry parseInstruction(JsonObject jsonObject) {
        RoadbookEntry.TrafficSeverity severity;
        String instructionId = jsonObject.getString("route_instruction_id");
        Intrinsics.checkNotNull((Object) instructionId);
        Float distance = jsonObject.getFloat("distance");
        Float time = jsonObject.getFloat("time");
        ManeuverType.Companion companion = ManeuverType.Companion;
        String routeInstruction = jsonObject.getString("route_instruction");
        Intrinsics.checkNotNull((Object) routeInstruction);
        ManeuverType maneuverType = ManeuverType.Companion.fromCode(routeInstruction);
        Integer turnNumber = jsonObject.getInt("turn_number");
        String exitNumber = jsonObject.getString("exit_number");
        String destinationStreetName = jsonObject.getString("destination_street_name");
        boolean toll = jsonObject.getBooleanValue("toll");
        boolean motorway = jsonObject.getBooleanValue("motorway");
        boolean ferry = jsonObject.getBooleanValue("ferry");
        Float trafficDelay = jsonObject.getFloat("traffic_delay");
        Float trafficDistance = jsonObject.getFloat("traffic_distance");
        String trafficSeverity = jsonObject.getString("traffic_severity");
        if (trafficSeverity != null) {
            // Matches on the hash code first and then confirms with equals. Only the exact texts
            // High, None and Medium are accepted; any other value, including a different case such
            // as high, throws. An absent value leaves severity null.
            switch (trafficSeverity.hashCode()) {
                case 2249154:
                    if (trafficSeverity.equals("High")) {
                        severity = RoadbookEntry.TrafficSeverity.HIGH;
                        break;
                    }
                    throw new RuntimeException("Unknown nextTrafficSeverity: ".concat(String.valueOf(trafficSeverity)));
                case 2433880:
                    if (trafficSeverity.equals("None")) {
                        severity = RoadbookEntry.TrafficSeverity.NONE;
                        break;
                    }
                    throw new RuntimeException("Unknown nextTrafficSeverity: ".concat(String.valueOf(trafficSeverity)));
                case -1994163307:
                    if (trafficSeverity.equals("Medium")) {
                        severity = RoadbookEntry.TrafficSeverity.MEDIUM;
                        break;
                    }
                    throw new RuntimeException("Unknown nextTrafficSeverity: ".concat(String.valueOf(trafficSeverity)));
                default:
                    throw new RuntimeException("Unknown nextTrafficSeverity: ".concat(String.valueOf(trafficSeverity)));
            }
        } else {
            severity = null;
        }
        String towards = jsonObject.getString("towards");
        JsonArray array = jsonObject.getArray("destination_street_names");
        // The street-names array becomes a list of strings when present; otherwise the entry gets
        // null for it.
        return new RoadbookEntry(instructionId, maneuverType, distance, time, turnNumber, exitNumber, destinationStreetName, toll, motorway, ferry, trafficDelay, trafficDistance, severity, towards, array != null ? array.getStrings() : null);
    }
}
