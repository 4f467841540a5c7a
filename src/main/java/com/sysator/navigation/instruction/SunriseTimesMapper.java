/*
 * Reads the sunrise and sunset entries of a message dictionary into a pair of Longs.
 * SunriseTimesMerger treats a null entry as not carried and keeps the earlier value.
 */
package com.sysator.navigation.instruction;

import com.sysator.json.ConfigParser;
import com.sysator.json.JsonObject;

import io.reactivex.functions.Function;

import kotlin.TuplesKt;

final class SunriseTimesMapper<T, R> implements Function {

    public static final SunriseTimesMapper INSTANCE = new SunriseTimesMapper();

    @Override
    public final Object apply(Object obj) {
            ConfigParser configParser = (ConfigParser) obj;
            JsonObject dictionary = configParser.getDictionary();
            return TuplesKt.to(dictionary.getLong("sunrise"), dictionary.getLong("sunset"));
        }
}
