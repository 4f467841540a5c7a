/*
 * Accumulator for scan in SunriseObserverImpl, merging the previous sunrise and sunset pair with
 * the latest one field by field.
 */
package com.sysator.navigation.instruction;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import kotlin.TuplesKt;

// Keeps the previous time for any value the latest message does not carry.
final class SunriseTimesMerger<T1, T2, R> implements BiFunction {

    public static final SunriseTimesMerger INSTANCE = new SunriseTimesMerger();

    @Override
    public final Object apply(Object obj, Object obj2) {
            Pair previous = (Pair) obj;
            Pair current = (Pair) obj2;
            Long sunrise = (Long) previous.getFirst();
            Long sunset = (Long) previous.getSecond();
            Long newSunrise = (Long) current.getFirst();
            Long newSunset = (Long) current.getSecond();
            // Previous (100, 200) and current (null, 250) give (100, 250); scan has no seed, so
            // the first pair passes unmerged.
            return TuplesKt.to(newSunrise != null ? newSunrise : sunrise, newSunset != null ? newSunset : sunset);
        }
}
