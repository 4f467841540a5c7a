/*
 * Saves and restores the quick search fragment's keyboardFirstTime flag and query text in a
 * Bundle, under the keys "keyboardFirstTime" and "query".
 */
package com.sysator.automotive.ui.quick_search;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class AutomotiveQuickSearchFragment$$StateSaver<T extends AutomotiveQuickSearchFragment> extends Injector.Object<T> {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.automotive.ui.quick_search.AutomotiveQuickSearchFragment$$StateSaver", BUNDLERS);

    @Override
    public void save(final T target, final Bundle state) {
        HELPER.putBoolean(state, "keyboardFirstTime", target.keyboardFirstTime);

        HELPER.putString(state, "query", target.query);
    }

    @Override
    public void restore(final T target, final Bundle state) {
        // Restore reads back the same two keys that save writes, so any new state field must be
        // added to both methods with a matching key.
        target.keyboardFirstTime = HELPER.getBoolean(state, "keyboardFirstTime");
        target.query = HELPER.getString(state, "query");

    }
}
