/*
 * Reduces each warning state to true exactly when it is NO_WARNING, so every other warning type
 * maps to false. A null state is rejected by the Kotlin parameter check.
 */
package com.sysator.ui.navigation;

import com.sysator.common.services.wdw.WarningType;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class NoWarningMapper<T, R> implements Function {
    static final NoWarningMapper INSTANCE = new NoWarningMapper();

    NoWarningMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        WarningType warningType = (WarningType) obj;
        Intrinsics.checkNotNullParameter(warningType, "it");
        return warningType == WarningType.NO_WARNING;
    }
}
