/*
 * Maps route profile parameters to the engine's message form and updates a named profile with
 * them. The Companion's toMessageParameters builds that form for both setParameters here and
 * RoutingServiceImpl's profile creation. Creating a profile and later updating it therefore send
 * the same keys.
 */
package com.sysator.b.c.routing;

import com.sysator.json.JsonNamedValue;
import com.sysator.json.JsonObject;
import com.sysator.json.JsonString;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;
import com.sysator.route.profile.RouteProfileParameters;
import com.sysator.util.MapUtils;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RouteProfileImpl extends ServiceBase implements RouteProfile {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds a 22-key map from the parameters and turns the enum options into label strings.
         * The map goes through removeNullValues and is then wrapped in a JsonObject.
         */
        public static JsonObject toMessageParameters(RouteProfileParameters parameters) {
            Intrinsics.checkNotNullParameter(parameters, "parameters");
            Pair[] pairs = new Pair[22];
            // Enum options are sent by their label strings, not their Java names.
            pairs[0] = TuplesKt.to("mode", new JsonString(parameters.mode.label));
            pairs[1] = TuplesKt.to("transportation", new JsonString(parameters.transportation.label));
            pairs[2] = TuplesKt.to("toll", parameters.allowTolls);
            pairs[3] = TuplesKt.to("motorways", parameters.allowMotorways);
            pairs[4] = TuplesKt.to("ferry", parameters.allowFerries);
            pairs[5] = TuplesKt.to("unpaved", parameters.allowUnpaved);
            pairs[6] = TuplesKt.to("tunnels", parameters.allowTunnels);
            pairs[7] = TuplesKt.to("country_crossing", parameters.allowCountryCrossing);
            pairs[8] = TuplesKt.to("small_roads", parameters.allowSmallRoads);
            pairs[9] = TuplesKt.to("uturns", parameters.allowUTurns);
            RouteProfileParameters.RoadPreference freeways = parameters.allowFreeways;
            // The freeways preference is optional: a null value stays null instead of being read
            // for its label, which would throw a NullPointerException.
            pairs[10] = TuplesKt.to("freeways", freeways != null ? new JsonString(freeways.label) : null);
            pairs[11] = TuplesKt.to("traffic", parameters.useTraffic);
            // Vehicle size and load values are passed as they are, with no unit conversion here.
            pairs[12] = TuplesKt.to("weight", parameters.weightKg);
            pairs[13] = TuplesKt.to("height", parameters.height);
            pairs[14] = TuplesKt.to("width", parameters.width);
            pairs[15] = TuplesKt.to("trailer_length", parameters.trailerLength);
            pairs[16] = TuplesKt.to("propane_bottle_size", parameters.propaneBottleSizeKg);
            pairs[17] = TuplesKt.to("num_axles", parameters.numAxles);
            pairs[18] = TuplesKt.to("num_trailers", parameters.numTrailers);
            pairs[19] = TuplesKt.to("num_propane_bottles", parameters.numPropaneBottles);
            RouteProfileParameters.HazmatClass hazmat = parameters.hazmat;
            // Hazmat is optional in the same way as freeways.
            pairs[20] = TuplesKt.to("hazmat", hazmat != null ? new JsonString(hazmat.label) : null);
            pairs[21] = TuplesKt.to("use_turn_costs", parameters.useTurnCosts);
            Map map = MapUtils.removeNullValues(MapsKt.mapOf(pairs));
            return new JsonObject(map);
        }
    }

    public RouteProfileImpl(JsonNamedValue parent, String name, Multiplexer cor3Mux) {
        super(parent, name, cor3Mux);
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(cor3Mux, "cor3Mux");
    }

    @Override
    public final boolean setParameters(RouteProfileParameters routeProfileParameters) {
        Intrinsics.checkNotNullParameter(routeProfileParameters, "p");
        // The result is whatever callForSuccess reports for the Set call; this object keeps no
        // copy of the parameters.
        return callForSuccess("Set", Companion.toMessageParameters(routeProfileParameters));
    }
}
