/*
 * Saves DiscoverSearchFragment's isSearchBoxVisible and query into a Bundle and writes them back
 * on restore, through the android-state library's InjectionHelper. The keys used in save and
 * restore must match. Both fields stay non-private so this class, in the same package, can read
 * and assign them.
 */
package com.sysator.ui.near_by;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class DiscoverSearchFragment$$StateSaver<T extends DiscoverSearchFragment> extends Injector.Object<T> {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.ui.near_by.DiscoverSearchFragment$$StateSaver", BUNDLERS);

    @Override
    public void save(T t, Bundle bundle) {
        InjectionHelper helper = HELPER;
        helper.putBoolean(bundle, "isSearchBoxVisible", t.isSearchBoxVisible);
        helper.putString(bundle, "query", t.query);
    }

    @Override
    public void restore(T t, Bundle bundle) {
        InjectionHelper helper = HELPER;
        t.isSearchBoxVisible = helper.getBoolean(bundle, "isSearchBoxVisible");
        t.query = helper.getString(bundle, "query");
    }
}
