package com.sysator.traffic.connection;

import com.sysator.json.JsonObject;
import com.sysator.json.JsonString;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;

import e.a.ab;
import e.f.b.i;
import e.q;

/**
 * Front for the "Traffic" service. Each method is one call whose outcome comes back as a boolean.
 */
public final class DefaultTrafficManager extends ServiceBase implements TrafficManager {

    public DefaultTrafficManager(Multiplexer cor3Mux) {
        super("Traffic", cor3Mux);
    }

    @Override
    public TrafficConnectionObserver createConnectionObserver(String name) {
        i.d(name, "name");

        // Registers the observer with the service before returning the wrapper that uses the same
        // name.
        callChecked("CreateConnectionObserver", new JsonString(name));
        return new DefaultTrafficConnectionObserver(this, name, cor3Mux);
    }

    @Override
    public boolean setParameters(TrafficParameters p) {
        i.d(p, "p");

        // All fourteen fields go out in one Set call, each under the service's key string.
        // Renaming a key changes what the service receives.
        return callForSuccess("Set",
            JsonObject.factory.of(ab.a(
                q.a("follow_gps_position", p.followGpsPosition),
                q.a("follow_map_position", p.followMapPosition),
                q.a("follow_api_gps_position", p.followApiGpsPosition),
                q.a("navigation_monitor_name", p.navigationMonitorName),
                q.a("map_name", p.mapName),
                q.a("device_unique_id", p.deviceUniqueId),
                q.a("model", p.model),
                q.a("oem", p.oem),
                q.a("app_name", p.appName),
                q.a("app_version", p.appVersion),
                q.a("account_name", p.accountName),
                q.a("position", p.position),
                q.a("connection_state_check_timeout", p.connectionStateCheckTimeout),
                q.a("update_position_distance", p.updatePositionDistance)
            ))
        );
    }

    @Override
    public boolean setHideInItineraryLayers(boolean isHide) {
        // Uses the same Set command but carries only this one key.
        return callForSuccess("Set", ab.a(q.a("hide_in_itinerary_layers", isHide)));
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
