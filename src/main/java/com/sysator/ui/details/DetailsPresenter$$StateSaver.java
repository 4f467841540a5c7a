/*
 * Saves and restores the presenter's two BehaviorSubject fields in an Android Bundle through the
 * com.evernote.android.state library, under keys equal to the field names.
 */
package com.sysator.ui.details;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.sysator.rx.util.DeprecatedSubjectBundler;

import java.util.HashMap;

import rx.subjects.BehaviorSubject;

public class DetailsPresenter$$StateSaver<T extends DetailsPresenter> extends Injector.Object<T> {

    /**
     * Maps each key to the DeprecatedSubjectBundler that converts a subject to Bundle data and
     * back; save, restore and this map must all use the same two keys.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.ui.details.DetailsPresenter$$StateSaver", BUNDLERS);

    static {
        BUNDLERS.put("detailsStateSubject", new DeprecatedSubjectBundler<>());
        BUNDLERS.put("favouriteSubject", new DeprecatedSubjectBundler<>());
    }

    @Override
    public void save(T target, Bundle state) {
        HELPER.putWithBundler(state, "detailsStateSubject", target.detailsStateSubject);
        HELPER.putWithBundler(state, "favouriteSubject", target.favouriteSubject);
    }

    @Override
    public void restore(T target, Bundle state) {
        // Restoring replaces the field with a new subject object, so a subscription made earlier
        // to the old object, such as those in DetailsPresenter.onCreate, does not see it.
        target.detailsStateSubject = (BehaviorSubject) HELPER.getWithBundler(state, "detailsStateSubject");
        target.favouriteSubject = (BehaviorSubject) HELPER.getWithBundler(state, "favouriteSubject");
    }
}
