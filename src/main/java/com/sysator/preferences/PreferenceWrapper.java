/*
 * Base for a preference whose value type is Optional<T>; it is built like PreferenceValue from a
 * key-change stream, a SharedPreferences instance and a code.
 */
package com.sysator.preferences;

import android.content.SharedPreferences;

import com.sysator.common.base.optional.Optional;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public abstract class PreferenceWrapper<T> extends PreferenceBase<T, Optional<T>> {
    private final Observable<String> valueChanged;

    public PreferenceWrapper(Observable<String> valueChangedObservable, SharedPreferences preferences, String code) {
        // Java requires super(...) first, so PreferenceBase receives preferences and code before
        // the checks below run.
        super(preferences, code);
        Intrinsics.checkNotNullParameter(valueChangedObservable, "valueChangedObservable");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(code, "code");
        this.valueChanged = valueChangedObservable;
    }
}
