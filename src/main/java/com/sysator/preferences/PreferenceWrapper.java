package com.sysator.preferences;

import android.content.SharedPreferences;

import com.sysator.common.base.optional.Optional;

/**
 * Preference whose stored type T is exposed wrapped in Optional<T>, unlike PreferenceValue, which
 * exposes T itself.
 */
public abstract class PreferenceWrapper<T> extends PreferenceBase<T, Optional<T>> {
    private final io.a.o<String> valueChanged;

    public PreferenceWrapper(io.a.o<String> valueChangedObservable, SharedPreferences preferences, String code) {
        super(preferences, code);
        e.f.b.i.d(valueChangedObservable, "valueChangedObservable");
        e.f.b.i.d(preferences, "preferences");
        e.f.b.i.d(code, "code");
        this.valueChanged = valueChangedObservable;
    }
}
