/*
 * String-list preference saved as JSON array text in a single string entry, returning a copy of
 * the default list when nothing is stored.
 */
package com.sysator.preferences;

import android.content.SharedPreferences;

import com.sysator.util.JsonUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class StringListPreference extends PreferenceValue<List<String>> {
    private final List<String> defaultValue;

    public StringListPreference(Observable<String> valueChangedObservable, SharedPreferences preferences, String code, List<String> defaultValue) {
        super(valueChangedObservable, preferences, code);
        this.defaultValue = defaultValue;
    }

    @Override
    public final void store(List<String> value) {
        // Each item becomes one array element, so [a, b] is saved as ["a","b"] and an empty list
        // as []. The write happens on every call, with no comparison to the stored value.
        JSONArray newArray = new JSONArray();
        for (String item : value) {
            newArray.put(item);
        }
        this.preferences.edit().putString(this.key, newArray.toString()).apply();
    }

    @Override
    public final List<String> load() {
        try {
            String storedStr = this.preferences.getString(this.key, null);
            if (storedStr == null) {
                // A fresh copy each time, so a caller that modifies the returned list cannot
                // change the default held here.
                return new ArrayList<>(this.defaultValue);
            }
            List<String> parseStringArray = JsonUtils.toStringList(new JSONArray(storedStr));
            return parseStringArray;
        } catch (JSONException e) {
            // Stored text that is not a valid JSON array propagates as the checked JSONException
            // itself, undeclared and unwrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler demands no throws
        // clause. The unchecked cast does nothing at run time, and the original exception is
        // thrown. The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
