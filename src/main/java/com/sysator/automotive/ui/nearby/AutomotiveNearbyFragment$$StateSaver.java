/*
 * Saves and restores the fragment's searchResult field through a Bundle, storing it as a
 * Serializable under the key "searchResult" via the shared InjectionHelper.
 */
package com.sysator.automotive.ui.nearby;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class AutomotiveNearbyFragment$$StateSaver<T extends AutomotiveNearbyFragment> extends Injector.Object<T> {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.automotive.ui.nearby.AutomotiveNearbyFragment$$StateSaver", BUNDLERS);

    @Override
    public void save(T target, Bundle state) {
        HELPER.putSerializable(state, "searchResult", target.searchResult);
    }

    @Override
    public void restore(T target, Bundle state) {
        // Reads back the key written by save; the two keys must stay identical or the field is
        // restored from an absent entry.
        target.searchResult = (com.sysator.common.services.search2.SearchResult) HELPER.getSerializable(state, "searchResult");
    }
}
