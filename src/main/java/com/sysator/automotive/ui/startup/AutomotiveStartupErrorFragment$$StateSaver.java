/*
 * Saves and restores the error fragment's retrying flag in a Bundle under the key "Retrying". A
 * retry in progress therefore survives the fragment being recreated, and the view comes back
 * showing the loading view instead of the retry button.
 */
package com.sysator.automotive.ui.startup;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class AutomotiveStartupErrorFragment$$StateSaver<T extends AutomotiveStartupErrorFragment> extends Injector.Object<T> {
    /**
     * No custom bundlers are registered, so this map stays empty and only the boolean helper calls
     * are used.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    private static final InjectionHelper HELPER
            = new InjectionHelper("com.sysator.automotive.ui.startup.AutomotiveStartupErrorFragment$$StateSaver", BUNDLERS);

    @Override
    public void save(T target, Bundle state) {
        HELPER.putBoolean(state, "Retrying", target.retrying);
    }

    @Override
    public void restore(T target, Bundle state) {
        target.retrying = HELPER.getBoolean(state, "Retrying");
    }
}
