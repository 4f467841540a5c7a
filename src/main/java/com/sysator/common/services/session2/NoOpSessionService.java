/*
 * Session service that does nothing: its session id is empty, it never shows a popup, reset has no
 * effect, and its initialize stream never emits, completes or errors.
 */
package com.sysator.common.services.session2;

import com.sysator.ui.common.fragments.FragmentNavigator;

import rx.Observable;
import rx.Single;

public final class NoOpSessionService implements SessionService {
    @Override
    public final String getSessionId() {
        return "";
    }

    @Override
    public final Single<Boolean> showPopupIfNeeded(FragmentNavigator navigator) {
        return Single.just(false);
    }

    @Override
    public final void reset() {

    }

    @Override
    public final Observable<Void> initialize() {
        return rx.Observable.never();
    }
}
