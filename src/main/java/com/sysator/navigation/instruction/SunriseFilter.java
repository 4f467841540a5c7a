/*
 * Predicate that passes only messages whose isSuccess is false, so status replies never reach the
 * sunrise time mapping.
 */
package com.sysator.navigation.instruction;

import com.sysator.json.ConfigParser;

import io.reactivex.functions.Predicate;

final class SunriseFilter<T> implements Predicate {

    public static final SunriseFilter INSTANCE = new SunriseFilter();

    @Override
    public final boolean test(Object obj) {
            ConfigParser configParser = (ConfigParser) obj;
            return !configParser.isSuccess();
        }
}
