package com.sysator.ui.navigation;

import e.f.b.i;
import e.l_2;

import io.a.d.h;

// True only when WDW is enabled and no warning is active
final class CombinedWarningMapper<T, R> implements h {
    static final CombinedWarningMapper INSTANCE = new CombinedWarningMapper();

    CombinedWarningMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        // The pair holds (WDW enabled, has no warning), in the order passed to combineLatest.
        l_2 pair = (l_2) obj;
        i.d(pair, "<name for destructuring parameter 0>");
        boolean wdwEnabled = (Boolean) pair.a;
        Boolean hasNoWdwWarning = (Boolean) pair.b;
        boolean result;
        // Disabled WDW gives false whatever the warning state. For example, (true, true) gives
        // true and (true, false) gives false.
        if (wdwEnabled) {
            i.b(hasNoWdwWarning, "hasNoWdwWarning");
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
