/*
 * An RxJava map step that drops the second value of a pair and emits the first, a WarningType.
 */
package com.sysator.common.services.wdw;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class WarningMapper<T, R> implements Function {
    public static final WarningMapper INSTANCE = new WarningMapper();

    WarningMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        WarningType warningType = (WarningType) pair.getFirst();
        // This runs after WarningFilter, so only warnings seen while the flag was true arrive
        // here.
        return warningType;
    }
}
