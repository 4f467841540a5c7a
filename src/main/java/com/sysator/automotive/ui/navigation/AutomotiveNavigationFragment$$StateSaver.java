/*
 * Copies the four @State fields of AutomotiveNavigationFragment into a Bundle and reads them back,
 * using the field names as keys. The fullScreen subject goes through a bundler kept in a static
 * map that HELPER is built with. The booleans and floats use typed put and get calls. save and
 * restore must use matching keys.
 */
package com.sysator.automotive.ui.navigation;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.sysator.rx.util.DeprecatedSubjectBundler;

import java.util.HashMap;

public class AutomotiveNavigationFragment$$StateSaver<T extends AutomotiveNavigationFragment> extends Injector.Object<T> {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.automotive.ui.navigation.AutomotiveNavigationFragment$$StateSaver", BUNDLERS);

    static {
        // The key must match the one passed to putWithBundler and getWithBundler, since HELPER
        // finds this bundler by that name.
        BUNDLERS.put("fullScreen", new DeprecatedSubjectBundler<>());

    }

    @Override
    public void save(T target, Bundle state) {
        HELPER.putWithBundler(state, "fullScreen", target.fullScreen);
        HELPER.putBoolean(state, "gpsPopupShowing", target.gpsPopupShowing);
        HELPER.putFloat(state, "navigationBottomBarPercentage", target.navigationBottomBarPercentage);
        HELPER.putFloat(state, "navigationTopComponentsPercentage", target.navigationTopComponentsPercentage);
    }

    @Override
    public void restore(T target, Bundle state) {
        target.fullScreen = HELPER.getWithBundler(state, "fullScreen");
        target.gpsPopupShowing = HELPER.getBoolean(state, "gpsPopupShowing");
        target.navigationBottomBarPercentage = HELPER.getFloat(state, "navigationBottomBarPercentage");
        target.navigationTopComponentsPercentage = HELPER.getFloat(state, "navigationTopComponentsPercentage");
    }
}
