/*
 * Works as a one-shot readiness latch. signalReady pushes an event into a BehaviorProcessor, and
 * whenReady completes on that processor's first item. Because a BehaviorProcessor replays its
 * latest item, subscribers that arrive after the signal complete at once, while earlier ones wait.
 */
package com.sysator.common.base;

import com.sysator.rx.util.RxUtilsKt;
import io.reactivex.Completable;
import io.reactivex.processors.BehaviorProcessor;
import kotlin.Unit;

public final class ReadyGate {
  private final BehaviorProcessor<Unit> readySubject;

  public ReadyGate() {
    this.readySubject = BehaviorProcessor.create();
  }

  public final void signalReady() {
    RxUtilsKt.sendEvent(readySubject);
  }

  // Completes on the first event of readySubject.
  public final Completable whenReady() {
    return readySubject.firstOrError().ignoreElement();
  }

  /**
   * The same as {@link #whenReady()}.
   */
  public final Completable observeReady() {
    return whenReady();
  }
}
