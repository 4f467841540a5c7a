/*
 * Predicate that lets through only messages whose isSuccess is false, dropping status replies
 * before the distance marker reducer sees them.
 */
package com.sysator.navigation.instruction;

import com.sysator.json.ConfigParser;

import io.reactivex.functions.Predicate;

final class DistanceMarkerFilter<T> implements Predicate {

    public static final DistanceMarkerFilter INSTANCE = new DistanceMarkerFilter();

    @Override
    public final boolean test(Object obj) {
            ConfigParser configParser = (ConfigParser) obj;
            return !configParser.isSuccess();
        }
}
