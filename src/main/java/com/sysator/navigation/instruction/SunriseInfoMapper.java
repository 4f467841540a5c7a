/*
 * Last step of the sunrise pipeline: unboxes a merged sunrise and sunset pair into SunriseInfo. If
 * either value is still null, unboxing throws NullPointerException and the stream fails.
 */
package com.sysator.navigation.instruction;

import io.reactivex.functions.Function;

import kotlin.Pair;

final class SunriseInfoMapper<T, R> implements Function {

    public static final SunriseInfoMapper INSTANCE = new SunriseInfoMapper();

    @Override
    public final Object apply(Object obj) {
            Pair times = (Pair) obj;
            Long sunrise = (Long) times.getFirst();
            Long sunset = (Long) times.getSecond();
            long longValue = sunrise.longValue();
            return new SunriseObserver.SunriseInfo(longValue, sunset.longValue());
        }
}
