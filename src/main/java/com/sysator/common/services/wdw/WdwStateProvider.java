/*
 * Client callback that also streams optional warning events, whether the user is moving and
 * whether warnings are enabled, and offers a release call.
 */
package com.sysator.common.services.wdw;

import com.sysator.common.base.optional.Optional;
import com.melrinex.alerts.WarningEvent;
import com.melrinex.alerts.WwdClientCallback;

public interface WdwStateProvider extends WwdClientCallback {

    io.reactivex.Flowable<Optional<WarningEvent.WarningType>> warningMessages();

    io.reactivex.Flowable<Boolean> isUserMoving();

    io.reactivex.Flowable<Boolean> isWarningEnabled();

    void release();
}
