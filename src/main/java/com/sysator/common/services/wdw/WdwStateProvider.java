package com.sysator.common.services.wdw;

import com.sysator.common.base.optional.Optional;
import com.melrinex.alerts.WarningEvent;
import com.melrinex.alerts.WwdClientCallback;

public interface WdwStateProvider extends WwdClientCallback {

    /**
     * Each value is an Optional, so an empty one can arrive alongside real warning types.
     */
    io.a.f_2<Optional<WarningEvent.WarningType>> warningMessages();

    io.a.f_2<Boolean> isUserMoving();

    io.a.f_2<Boolean> isWarningEnabled();

    void release();
}
