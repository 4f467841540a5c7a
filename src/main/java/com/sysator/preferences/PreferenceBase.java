/*
 * Base for a typed preference bound to one SharedPreferences key. Subclasses supply load and
 * store, and set and get forward to them.
 */
package com.sysator.preferences;

import android.content.SharedPreferences;

public abstract class PreferenceBase<A, R> {
    final String key;
    final SharedPreferences preferences;

    public PreferenceBase(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public abstract void store(A value);

    public final void clear() {
        // Once the key is removed, load returns whatever the subclass uses for absence, such as
        // its default or null.
        this.preferences.edit().remove(this.key).apply();
    }

    public final void set(A value) {
        store(value);
    }

    public abstract A load();

    public final A get() {
        return load();
    }
}
