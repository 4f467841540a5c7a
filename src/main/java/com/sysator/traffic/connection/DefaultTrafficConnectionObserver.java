/*
 * Turns the remote observer's message stream into a stream of ConnectionStateWithSkus snapshots.
 * Each subscription issues Start, drops messages that MessageFilter rejects, folds the rest
 * through StateReducer, and issues Stop when the stream ends.
 */
package com.sysator.traffic.connection;

import com.sysator.json.JsonNamedValue;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;

import io.reactivex.functions.Action;
import io.reactivex.Flowable;

import java.util.EnumMap;
import java.util.List;

public final class DefaultTrafficConnectionObserver extends ServiceBase implements TrafficConnectionObserver {

    private final EnumMap<TmcStatus, List<String>> skusByStatus = new EnumMap<>(TmcStatus.class);

    public DefaultTrafficConnectionObserver(JsonNamedValue parent, String name, Multiplexer cor3Mux) {
        super(parent, name, cor3Mux);
    }

    @Override
    public Flowable<ConnectionStateWithSkus> connectionStates() {
        // doFinally sends Stop on completion, error or cancellation. scan first emits its DISABLED
        // seed, and skip(1) removes it, so subscribers only see states derived from messages.
        return callFlowable("Start")
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        callForSuccess("Stop");
                    }
                })
                .filter(MessageFilter.INSTANCE)
                .scan(new ConnectionStateWithSkus(TrafficState.DISABLED, skusByStatus), StateReducer.INSTANCE)
                .skip(1);
    }
}
