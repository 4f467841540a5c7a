/*
 * Copies the presenter's installationRequested flag, offerId and offerSubject into a Bundle and
 * reads them back, so they survive a state save and restore. The subject is handled by the
 * DeprecatedSubjectBundler that the static block registers under the same "offerSubject" key that
 * the InjectionHelper looks up.
 */
package com.sysator.ui.store;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.sysator.rx.util.DeprecatedSubjectBundler;

import java.util.HashMap;

import rx.subjects.BehaviorSubject;

public class StoreOfferDetailsPresenter$$StateSaver<T extends StoreOfferDetailsPresenter> extends Injector.Object<T> {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.ui.store.StoreOfferDetailsPresenter$$StateSaver", BUNDLERS);

    static {
        BUNDLERS.put("offerSubject", new DeprecatedSubjectBundler<>());
    }

    @Override
    public void save(T target, Bundle state) {
        HELPER.putBoolean(state, "installationRequested", target.installationRequested);
        HELPER.putLong(state, "offerId", target.offerId);
        HELPER.putWithBundler(state, "offerSubject", target.offerSubject);
    }

    @Override
    public void restore(T target, Bundle state) {
        target.installationRequested = HELPER.getBoolean(state, "installationRequested");
        target.offerId = HELPER.getLong(state, "offerId");
        // The helper returns an untyped value, so the raw cast is needed. The key must match the
        // one used in save and in the BUNDLERS registration.
        target.offerSubject = (BehaviorSubject) HELPER.getWithBundler(state, "offerSubject");
    }
}
