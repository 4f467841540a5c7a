/*
 * Saves and restores HelpCenterFragment's search state in a Bundle. isSearchBoxVisible goes in as
 * a plain boolean, and searchTextSubject goes through the DeprecatedSubjectBundler registered
 * under its key. The key strings must match across BUNDLERS, save and restore, and both fields
 * must stay visible to this class.
 */
package com.sysator.ui.support;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.sysator.rx.util.DeprecatedSubjectBundler;

import java.util.HashMap;

public class HelpCenterFragment$$StateSaver<T extends HelpCenterFragment> extends Injector.Object<T> {

    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.ui.support.HelpCenterFragment$$StateSaver", BUNDLERS);

    static {
        BUNDLERS.put("searchTextSubject", new DeprecatedSubjectBundler<>());
    }

    @Override
    public void save(T target, Bundle state) {
        HELPER.putBoolean(state, "isSearchBoxVisible", target.isSearchBoxVisible);
        HELPER.putWithBundler(state, "searchTextSubject", target.searchTextSubject);
    }

    @Override
    public void restore(T target, Bundle state) {
        target.isSearchBoxVisible = HELPER.getBoolean(state, "isSearchBoxVisible");
        target.searchTextSubject = HELPER.getWithBundler(state, "searchTextSubject");
    }

}
