/*
 * Copies the fragment's keyboardFirstTime flag and query text into a state Bundle and reads them
 * back, through one InjectionHelper built over this class's bundler map. The Bundle keys equal the
 * field names, and save and restore must use identical keys or a restored fragment gets default
 * values.
 */
package com.sysator.ui.quick_search;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class QuickSearchFragment$$StateSaver <T extends QuickSearchFragment> extends Injector.Object<T> {

    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    private static final InjectionHelper HELPER =
            new InjectionHelper("com.sysator.ui.quick_search.QuickSearchFragment$$StateSaver",
                    QuickSearchFragment$$StateSaver.BUNDLERS);

    @Override
    public void save(T target, Bundle state) {
        HELPER.putBoolean(state, "keyboardFirstTime", target.keyboardFirstTime);
        HELPER.putString(state, "query", target.query);
    }

    @Override
    public void restore(T target, Bundle state) {
        target.keyboardFirstTime = HELPER.getBoolean(state, "keyboardFirstTime");
        target.query = HELPER.getString(state, "query");
    }
}
