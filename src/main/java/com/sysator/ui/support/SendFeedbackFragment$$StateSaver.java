/*
 * Saves and restores two SendFeedbackFragment fields when its state is kept: canSendSubject
 * through a bundler registered for its key, and result as a boxed Boolean. save and restore must
 * use the same keys. The static block fills the bundler map before HELPER is used.
 */
package com.sysator.ui.support;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.sysator.rx.util.DeprecatedSubjectBundler;

import java.util.HashMap;

import rx.subjects.BehaviorSubject;

public class SendFeedbackFragment$$StateSaver<T extends SendFeedbackFragment> extends Injector.Object<T>{

    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.sysator.ui.support.SendFeedbackFragment$$StateSaver", BUNDLERS);

    static {
        // Only the subject needs its own bundler, because a BehaviorSubject is not a type a Bundle
        // can hold directly.
        BUNDLERS.put("canSendSubject", new DeprecatedSubjectBundler<>());
    }

    @Override
    public void save(T target, Bundle state) {
        HELPER.putWithBundler(state, "canSendSubject", target.canSendSubject);
        HELPER.putBoxedBoolean(state, "result", target.result);
    }

    @Override
    public void restore(T target, Bundle state) {
        // The raw cast leaves the restored subject's element type unchecked.
        target.canSendSubject = (BehaviorSubject)HELPER.getWithBundler(state, "canSendSubject");
        target.result = HELPER.getBoxedBoolean(state, "result");
    }
}
