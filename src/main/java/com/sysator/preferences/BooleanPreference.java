/*
 * Boolean preference with a fixed default, written only when the new value differs from what is
 * currently read.
 */
package com.sysator.preferences;

import android.content.SharedPreferences;

import io.reactivex.Observable;

public final class BooleanPreference extends PreferenceValue<Boolean> {
    private final boolean defaultValue;

    public BooleanPreference(Observable<String> valueChangedObservable, SharedPreferences preferences, String code, boolean defaultValue) {
        super(valueChangedObservable, preferences, code);
        this.defaultValue = defaultValue;
    }

    public final void setBoolean(boolean newValue) {
        // Compares against get(), which in PreferenceBase calls load(). Storing the current value,
        // or the default on an absent key, skips the write and leaves the key absent.
        if (get().booleanValue() != newValue) {
            this.preferences.edit().putBoolean(this.key, newValue).apply();
        }
    }

    @Override
    public final Boolean load() {
        return Boolean.valueOf(this.preferences.getBoolean(this.key, this.defaultValue));
    }

    @Override
    public final void store(Boolean newValue) {
        // A null Boolean throws NullPointerException when it is unboxed here.
        setBoolean(newValue.booleanValue());
    }
}
