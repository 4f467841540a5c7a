/*
 * Predicate that passes a parsed message only when isErrNone() returns false. The expression true
 * ^ x is the negation of x.
 */
package com.sysator.navigation.instruction;

import com.sysator.json.ConfigParser;
import io.reactivex.functions.Predicate;

final class RunningFilter<T> implements Predicate {
    public static final RunningFilter INSTANCE = new RunningFilter();

    RunningFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        ConfigParser configParser = (ConfigParser) obj;
        return true ^ configParser.isErrNone();
    }
}
