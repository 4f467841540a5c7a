/*
 * Integer preference with a fixed default, read from and written to a single key.
 */
package com.sysator.preferences;

import android.content.SharedPreferences;

import io.reactivex.Observable;

public final class IntPreference extends PreferenceValue<Integer> {
    private final int defaultValue;

    public IntPreference(Observable<String> valueChangedObservable, SharedPreferences preferences, String code, int defaultValue) {
        super(valueChangedObservable, preferences, code);
        this.defaultValue = defaultValue;
    }

    @Override
    public final void store(Integer newValue) {
        // A null Integer throws NullPointerException when it is unboxed here.
        int intValue = newValue.intValue();
        // There is no comparison with the current value, so every call runs an editor apply(),
        // even when nothing changes.
        this.preferences.edit().putInt(this.key, intValue).apply();
    }

    @Override
    public final Integer load() {
        return Integer.valueOf(this.preferences.getInt(this.key, this.defaultValue));
    }
}
