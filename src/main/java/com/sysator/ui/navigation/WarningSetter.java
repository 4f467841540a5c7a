/*
 * Shared two-argument lambda that hands the combined warning flag to the attached view's
 * setWdwWarningEnabled. It is used as the consumer of the deduplicated warning stream.
 */
package com.sysator.ui.navigation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class WarningSetter extends Lambda implements Function2 {
    static final WarningSetter INSTANCE = new WarningSetter();

    WarningSetter() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        NavigationSettingsFragment.NavigationSettingsView navigationSettingsView =
                (NavigationSettingsFragment.NavigationSettingsView) obj;
        Boolean bool = (Boolean) obj1;
        Intrinsics.checkNotNullParameter(navigationSettingsView, "$receiver");
        // The boxed flag is checked before unboxing, so a null value throws from the Kotlin check
        // rather than as an unboxing NullPointerException.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        navigationSettingsView.setWdwWarningEnabled(bool.booleanValue());
        return Unit.INSTANCE;
    }
}
