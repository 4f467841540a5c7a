package com.sysator.common.services.session2;

import com.sysator.ui.common.fragments.FragmentNavigator;

import rx.f_2;
import rx.internal.util.k;
import rx.j;

/**
 * Holds no session: getSessionId() always returns an empty string and onStartup() does nothing.
 */
public final class NoOpSessionService implements SessionService {
    @Override
    public final String getSessionId() {
        return "";
    }

    @Override
    public final j<Boolean> checkAvailability(FragmentNavigator navigator) {
        return k.a(false);
    }

    @Override
    public final void onStartup() {

    }

    @Override
    public final f_2<Void> initialize() {
        return rx.internal.a.f_2.a();
    }
}
