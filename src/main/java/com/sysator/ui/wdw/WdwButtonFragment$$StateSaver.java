/*
 * Saves and restores WdwButtonFragment's wdwButtonPercentage in a Bundle under one fixed key, so
 * the button's animation progress survives state recreation.
 */
package com.sysator.ui.wdw;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class WdwButtonFragment$$StateSaver<T extends com.sysator.ui.wdw.WdwButtonFragment> extends Injector.Object<T>{

    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.ui.wdw.WdwButtonFragment$$StateSaver", BUNDLERS);

    @Override
    public void save(T target, Bundle state)
    {
        // The same key string must be used in restore, or the saved value will not be found.
        HELPER.putFloat(state, "WdwButtonPercentage", target.wdwButtonPercentage);
    }

    @Override
    public void restore(T target, Bundle savedState){
        // Writes straight into the package-private field and does not re-run any animation.
        target.wdwButtonPercentage = HELPER.getFloat(savedState, "WdwButtonPercentage");
    }


}
