/*
 * Copies the three @State booleans of StartupFlowController into a Bundle and back, using the
 * field names as keys through InjectionHelper. save and restore must use the same keys. BUNDLERS
 * stays empty because only booleans are stored.
 */
package com.sysator.common.services.startup;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class StartupFlowController$$StateSaver<T extends StartupFlowController> extends Injector.Object<T> {

    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.common.services.startup.StartupFlowController$$StateSaver", BUNDLERS);

    @Override
    public void save(final T target, final Bundle state) {
        HELPER.putBoolean(state, "licenseChecked", target.licenseChecked);
        HELPER.putBoolean(state, "shouldShowSplash", target.shouldShowSplash);
        HELPER.putBoolean(state, "startUpStarted", target.startUpStarted);
    }

    @Override
    public void restore(final T target, final Bundle state) {
        // When licenseChecked and startUpStarted are restored as true, a later start skips the
        // flow and only re-enables auto download.
        target.licenseChecked = HELPER.getBoolean(state, "licenseChecked");
        target.shouldShowSplash = HELPER.getBoolean(state, "shouldShowSplash");
        target.startUpStarted = HELPER.getBoolean(state, "startUpStarted");
    }

}
