/*
 * Long preference whose default is fixed at 0, written only when the new value differs from the
 * current one.
 */
package com.sysator.preferences;

import android.content.SharedPreferences;

import io.reactivex.Observable;

public final class LongPreference extends PreferenceValue<Long> {
    private final long defaultValue;

    public LongPreference(Observable<String> valueChangedObservable, SharedPreferences preferences, String code) {
        super(valueChangedObservable, preferences, code);
        // There is no default parameter. An absent key reads as 0L, so storing 0 on a fresh key
        // writes nothing and the key stays absent.
        this.defaultValue = 0L;
    }

    public final void setLong(long newValue) {
        if (get().longValue() != newValue) {
            this.preferences.edit().putLong(this.key, newValue).apply();
        }
    }

    @Override
    public final Long load() {
        return Long.valueOf(this.preferences.getLong(this.key, this.defaultValue));
    }

    @Override
    public final void store(Long newValue) {
        // A null Long throws NullPointerException when it is unboxed here.
        setLong(newValue.longValue());
    }
}
