/*
 * Float preference with a fixed default, written only when the new value differs from the current
 * one.
 */
package com.sysator.preferences;

import android.content.SharedPreferences;

import io.reactivex.Observable;

public final class FloatPreference extends PreferenceValue<Float> {
    private final float defaultValue;

    public FloatPreference(Observable<String> valueChangedObservable, SharedPreferences preferences, String code, float defaultValue) {
        super(valueChangedObservable, preferences, code);
        this.defaultValue = defaultValue;
    }

    @Override
    public final void store(Float newValue) {
        // A null Float throws NullPointerException when it is unboxed here.
        float floatValue = newValue.floatValue();
        // Primitive != comparison. Storing NaN always writes, because NaN never equals itself.
        // Storing -0.0f over 0.0f writes nothing, because the two compare equal.
        if (get().floatValue() != floatValue) {
            this.preferences.edit().putFloat(this.key, floatValue).apply();
        }
    }

    @Override
    public final Float load() {
        return Float.valueOf(this.preferences.getFloat(this.key, this.defaultValue));
    }
}
