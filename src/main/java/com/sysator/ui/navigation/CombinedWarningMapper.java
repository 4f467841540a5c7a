/*
 * Maps a pair of booleans from a combineLatest stream to the one flag that WarningSetter hands to
 * the view. A single shared instance is reused, and it keeps no state between calls.
 */
package com.sysator.ui.navigation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import io.reactivex.functions.Function;

// True only when WDW is enabled and no warning is active
final class CombinedWarningMapper<T, R> implements Function {
    static final CombinedWarningMapper INSTANCE = new CombinedWarningMapper();

    CombinedWarningMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        boolean wdwEnabled = (Boolean) pair.getFirst();
        Boolean hasNoWdwWarning = (Boolean) pair.getSecond();
        boolean result;
        // The second value is read and null-checked only when the first is true, so a disabled
        // flag gives false even when the second value is null.
        if (wdwEnabled) {
            Intrinsics.checkNotNullExpressionValue(hasNoWdwWarning, "hasNoWdwWarning");
            if (hasNoWdwWarning.booleanValue()) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }
}
