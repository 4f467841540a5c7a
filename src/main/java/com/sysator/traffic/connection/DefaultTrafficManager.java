/*
 * Client for the remote Traffic service: each method sends one named call over the multiplexer and
 * returns what that call reports. Enable and Disable toggle the service, and Set carries
 * configuration either from TrafficParameters or as a single flag. createConnectionObserver
 * registers a name remotely and then returns a local observer parented to this manager under that
 * same name.
 */
package com.sysator.traffic.connection;

import com.sysator.json.JsonObject;
import com.sysator.json.JsonString;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

public final class DefaultTrafficManager extends ServiceBase implements TrafficManager {

    public DefaultTrafficManager(Multiplexer cor3Mux) {
        super("Traffic", cor3Mux);
    }

    @Override
    public TrafficConnectionObserver createConnectionObserver(String name) {
        Intrinsics.checkNotNullParameter(name, "name");

        // The remote registration is sent before the local wrapper is built. The wrapper is given
        // this manager as its parent and the same name.
        callChecked("CreateConnectionObserver", new JsonString(name));
        return new DefaultTrafficConnectionObserver(this, name, cor3Mux);
    }

    @Override
    public boolean setParameters(TrafficParameters p) {
        Intrinsics.checkNotNullParameter(p, "p");

        // Sends every TrafficParameters field in one Set call as a JSON object. The keys are the
        // remote names, so renaming one changes what the service receives. Fields left null, as
        // after TrafficParameters(), are still placed in the map with a null value.
        return callForSuccess("Set",
            JsonObject.factory.of(MapsKt.mapOf(
                TuplesKt.to("follow_gps_position", p.followGpsPosition),
                TuplesKt.to("follow_map_position", p.followMapPosition),
                TuplesKt.to("follow_api_gps_position", p.followApiGpsPosition),
                TuplesKt.to("navigation_monitor_name", p.navigationMonitorName),
                TuplesKt.to("map_name", p.mapName),
                TuplesKt.to("device_unique_id", p.deviceUniqueId),
                TuplesKt.to("model", p.model),
                TuplesKt.to("oem", p.oem),
                TuplesKt.to("app_name", p.appName),
                TuplesKt.to("app_version", p.appVersion),
                TuplesKt.to("account_name", p.accountName),
                TuplesKt.to("position", p.position),
                TuplesKt.to("connection_state_check_timeout", p.connectionStateCheckTimeout),
                TuplesKt.to("update_position_distance", p.updatePositionDistance)
            ))
        );
    }

    @Override
    public boolean setHideInItineraryLayers(boolean isHide) {
        // Shares the remote Set call with setParameters but sends only the
        // hide_in_itinerary_layers key.
        return callForSuccess("Set", MapsKt.mapOf(TuplesKt.to("hide_in_itinerary_layers", isHide)));
    }

    @Override
    public boolean enable() {
        return callForSuccess("Enable");
    }

    @Override
    public boolean disable() {
        return callForSuccess("Disable");
    }
}
