/*
 * Contract for showing and hiding warnings by type, reporting the current one and streaming
 * warning states, on top of Checker.
 */
package com.sysator.common.services.wdw;

import com.sysator.common.intent.Checker;

public interface WdwPresenter extends Checker {

    io.reactivex.Flowable<WarningType> warningStates();

    void showWarning(WarningType type);

    void hideWarning(WarningType type);

    void hide();

    void reset();

    WarningType currentWarning();
}
