/*
 * Engine-backed sunrise observer. observe sends Start, drops status replies, maps each message to
 * a sunrise and sunset pair, and merges it with the previous pair so missing values carry over. It
 * then emits one SunriseInfo per data message.
 */
package com.sysator.navigation.instruction;

import com.sysator.json.JsonNamedValue;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;

import io.reactivex.Flowable;

public final class SunriseObserverImpl extends ServiceBase implements SunriseObserver {
    public SunriseObserverImpl(JsonNamedValue parent, String name, Multiplexer cor3Mux) {
        super(parent, name, cor3Mux);
    }

    @Override
    public Flowable<SunriseInfo> observe() {
        return send("Start").filter(SunriseFilter.INSTANCE).map(SunriseTimesMapper.INSTANCE)
                .scan(SunriseTimesMerger.INSTANCE).map(SunriseInfoMapper.INSTANCE);
    }
}
