/*
 * Opens a named private SharedPreferences file and republishes each reported key change on a
 * PublishSubject. The factory methods wrap that same file and subject in a new typed preference.
 * Every preference made from one store therefore reads the same file and is given the same change
 * stream.
 */
package com.sysator.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysator.app.Application;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public final class PreferenceStore {
    public final SharedPreferences preferences;
    public final PublishSubject<String> changes;
    /**
     * Kept in a field because Android holds registered change listeners only weakly. A listener
     * referenced nowhere else could be garbage-collected and stop reporting changes.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // clear() reports a null key on Android 11+; reset() itself sends the change for it.
            if (key != null) PreferenceStore.this.changes.onNext(key);
        }
    };

    public PreferenceStore(String preferencesName) {
        // A PublishSubject replays nothing: subscribers see only keys that change after they
        // subscribe, and they receive only the key string.
        PublishSubject<String> subject = PublishSubject.create();
        this.changes = subject;
        // Needs Application.getInstance() to return the live application before any store is
        // built.
        SharedPreferences sharedPreferences = Application.getInstance().getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
        // Registered last, after both fields are assigned, so a callback cannot run before changes
        // is set.
        this.preferences.registerOnSharedPreferenceChangeListener(this.listener);
    }

    public final NullableFloatPreference nullableFloat(String code) {
        return new NullableFloatPreference(changes, preferences, code);
    }

    public final FloatPreference floatPref(String code, float defaultValue) {
        return new FloatPreference(changes, preferences, code, defaultValue);
    }

    public final BooleanPreference booleanPref(String code, boolean defaultValue) {
        return new BooleanPreference(changes, preferences, code, defaultValue);
    }

    public final StringPreference stringPref(String code, String defaultValue) {
        return new StringPreference(changes, preferences, code, defaultValue);
    }

    public final IntPreference intPref(String code, int defaultValue) {
        return new IntPreference(changes, preferences, code, defaultValue);
    }

    public final StringListPreference stringListPref(String code, List<String> defaultValue) {
        return new StringListPreference(this.changes, this.preferences, code, defaultValue);
    }
}
