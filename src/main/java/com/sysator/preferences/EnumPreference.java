/*
 * Enum preference saved as the constant's name string, falling back to the default constant when
 * the stored text is missing or unrecognised.
 */
package com.sysator.preferences;

import android.content.SharedPreferences;

import io.reactivex.Observable;

import java.util.Objects;

public final class EnumPreference<T extends Enum<T>> extends PreferenceValue<T> {
    private final String defaultName;
    private final Class<T> enumClass;

    public EnumPreference(Observable<String> valueChangedObservable, SharedPreferences preferences, String code, T defaultValue, Class<T> enumClass) {
        super(valueChangedObservable, preferences, code);
        this.enumClass = enumClass;
        this.defaultName = defaultValue.toString();
    }

    @Override
    public final void store(T newValue) {
        // Compares the stored text with the new name, using the default name for an absent key.
        // For example, with default UNLOCKED and nothing saved, storing UNLOCKED writes nothing.
        if (!Objects.equals(this.preferences.getString(this.key, this.defaultName), newValue.name())) {
            this.preferences.edit().putString(this.key, newValue.name()).apply();
        }
    }

    @Override
    public final T load() {
        try {
            T value = Enum.valueOf(this.enumClass, this.preferences.getString(this.key, this.defaultName));
            return value;
        } catch (IllegalArgumentException e) {
            // Reached when the stored string names no constant of enumClass, for example after a
            // constant is renamed. The default is returned, but the unreadable text stays stored.
            T value2 = Enum.valueOf(this.enumClass, this.defaultName);
            return value2;
        }
    }
}
