/*
 * Engine-backed alert observer, created as a named child of a parent and reached through the
 * multiplexer. observe sends Start and maps each reply through AlertMessageMapper with concatMap,
 * so alerts keep their arrival order. setMaxAlertDistance goes through callAsync.
 */
package com.sysator.navigation.instruction;

import com.sysator.json.JsonNamedValue;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;
import com.sysator.b.c.traffic.AlertObserverState;

import io.reactivex.Flowable;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class AlertObserverImpl extends ServiceBase implements AlertObserver {

    public AlertObserverImpl(JsonNamedValue parent, String name, Multiplexer cor3Mux) {
        super(parent, name, cor3Mux);
    }

    @Override
    public void setMaxAlertDistance(int maxAlertDistanceMetres) {
        callAsync("Set", MapsKt.mapOf(TuplesKt.to("traffic_max_alert_distance", maxAlertDistanceMetres)));
    }

    @Override
    public Flowable<AlertObserverState> observe() {
        // Stop is sent only when the subscriber cancels, not when the stream completes or fails,
        // for example through an error from AlertMessageMapper.
        return send("Start")
                .doOnCancel(() -> callForSuccess("Stop"))
                .concatMap(AlertMessageMapper.INSTANCE);
    }

    public static final class Companion {
        private Companion() {}
    }

    public static final Companion companion = new Companion();
}
