/*
 * Contract for a session service that exposes a session id and an initialize stream on top of the
 * startup-hook and Checker contracts.
 */
package com.sysator.common.services.session2;

import com.sysator.common.intent.Checker;
import com.sysator.common.services.startup.StartupHook;

import rx.Observable;

public interface SessionService extends StartupHook, Checker {

    String getSessionId();

    Observable<Void> initialize();
}
