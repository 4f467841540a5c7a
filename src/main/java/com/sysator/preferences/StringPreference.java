/*
 * String preference with a default, written only when the new value differs from the current one.
 */
package com.sysator.preferences;

import android.content.SharedPreferences;

import io.reactivex.Observable;

import java.util.Objects;

public final class StringPreference extends PreferenceValue<String> {
    private final String defaultValue;

    public StringPreference(Observable<String> valueChangedObservable, SharedPreferences preferences, String code, String defaultValue) {
        super(valueChangedObservable, preferences, code);
        this.defaultValue = defaultValue;
    }

    public final void setString(String newValue) {
        // Objects.equals tolerates null on either side, so storing null over a stored value counts
        // as a change.
        if (!Objects.equals(get(), newValue)) {
            // SharedPreferences treats putString with null like remove, so a stored null later
            // reads back as the default.
            this.preferences.edit().putString(this.key, newValue).apply();
        }
    }

    @Override
    public final String load() {
        String string = this.preferences.getString(this.key, this.defaultValue);
        // An absent key with a null default arrives here as null and throws NullPointerException.
        Objects.requireNonNull(string);
        return string;
    }

    @Override
    public final void store(String newValue) {
        setString(newValue);
    }
}
