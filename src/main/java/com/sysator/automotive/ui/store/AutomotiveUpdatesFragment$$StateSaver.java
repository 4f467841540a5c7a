/*
 * Persists the fragment's error-banner position across state saves. save writes
 * errorViewPercentage into the Bundle as a float under "ErrorViewPercentage", and restore reads
 * the same key back into that field.
 */
package com.sysator.automotive.ui.store;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class AutomotiveUpdatesFragment$$StateSaver<T extends AutomotiveUpdatesFragment> extends Injector.Object<T> {
    /**
     * Empty map, so no custom bundlers are registered and only the helper's float accessors are
     * used.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap();
    private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.automotive.ui.store.AutomotiveUpdatesFragment$$StateSaver", BUNDLERS);

    public void save(T target, Bundle state) {
        HELPER.putFloat(state, "ErrorViewPercentage", ((AutomotiveUpdatesFragment) target).errorViewPercentage);
    }

    public void restore(T target, Bundle state) {
        ((AutomotiveUpdatesFragment) target).errorViewPercentage = HELPER.getFloat(state, "ErrorViewPercentage");
    }
}
