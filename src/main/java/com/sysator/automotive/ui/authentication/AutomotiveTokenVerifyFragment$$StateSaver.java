/*
 * Saves and restores the fragment's isWaiting flag through a Bundle under the key "Waiting". This
 * class reads and writes that field directly, which is why the field is package-private rather
 * than private.
 */
package com.sysator.automotive.ui.authentication;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class AutomotiveTokenVerifyFragment$$StateSaver<T extends AutomotiveTokenVerifyFragment> extends Injector.Object<T> {
    /**
     * No custom bundlers are registered, so this map stays empty and only the boolean helper calls
     * are used.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.automotive.ui.authentication.AutomotiveTokenVerifyFragment$$StateSaver", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        target.isWaiting = HELPER.getBoolean(state, "Waiting");
    }

    @Override
    public void save(T target, Bundle state) {
        HELPER.putBoolean(state, "Waiting", target.isWaiting);
    }
}
