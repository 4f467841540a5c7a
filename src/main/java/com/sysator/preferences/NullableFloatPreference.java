/*
 * Float preference in which an absent key means null: storing null removes the key, and loading an
 * absent key returns null.
 */
package com.sysator.preferences;

import android.content.SharedPreferences;

import io.reactivex.Observable;

import java.util.Objects;

public final class NullableFloatPreference extends PreferenceWrapper<Float> {
    public NullableFloatPreference(Observable<String> valueChangedObservable, SharedPreferences preferences, String code) {
        super(valueChangedObservable, preferences, code);
    }

    @Override
    public final void store(Float newValue) {
        // Objects.equals makes storing null over null a no-op and compares boxed floats with
        // Float.equals. Unlike FloatPreference, storing NaN over NaN writes nothing, while -0.0f
        // over 0.0f does write.
        if (!Objects.equals(newValue, load())) {
            if (newValue != null) {
                this.preferences.edit().putFloat(this.key, newValue.floatValue()).apply();
            } else {
                clear();
            }
        }
    }

    @Override
    public final Float load() {
        // contains() separates "never saved" from a saved 0.0f. The 0.0f fallback is never
        // returned for an absent key.
        if (this.preferences.contains(this.key)) {
            return Float.valueOf(this.preferences.getFloat(this.key, 0.0f));
        }
        return null;
    }
}
