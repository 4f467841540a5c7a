/*
 * Saves a BehaviorProcessor's value, stored error and completion flag into a Bundle as one
 * serializable snapshot, and rebuilds a fresh processor from it. put captures the snapshot through
 * SubjectState; get replays it, value first, then at most one terminal signal.
 */
package com.sysator.rx.util;

import android.os.Bundle;

import com.evernote.android.state.Bundler;

import io.reactivex.internal.util.NotificationLite;
import io.reactivex.processors.BehaviorProcessor;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the value and terminal state of a {@link BehaviorProcessor} in a Bundle and restores them into a new processor.
 */
public final class BehaviorSubjectBundler<E> implements Bundler<BehaviorProcessor<E>> {

  @Override
  public final void put(String code, BehaviorProcessor<E> behaviorSubject, Bundle bundle) {
    Intrinsics.checkNotNullParameter(code, "code");
    Intrinsics.checkNotNullParameter(behaviorSubject, "behaviorSubject");
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    bundle.putSerializable(code, new SubjectState<>(behaviorSubject));
  }

  @Override
  public final BehaviorProcessor<E> get(String code, Bundle bundle) {
    Intrinsics.checkNotNullParameter(code, "code");
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    Serializable serializable = bundle.getSerializable(code);
    // A missing key or an entry of another type yields null here, and get then returns null
    // instead of a processor.
    SubjectState<E> subjectState = (SubjectState<E>) (serializable instanceof SubjectState ? serializable : null);
    if (subjectState != null) {
      BehaviorProcessor subject = BehaviorProcessor.create();
      Intrinsics.checkNotNullExpressionValue(subject, "BehaviorProcessor.create<S>()");
      // The value is pushed before any terminal signal, because a processor ignores onNext once it
      // has failed or completed.
      if (subjectState.hasValue) {
        subject.onNext(subjectState.value);
      }
      Throwable th = subjectState.error;
      // A stored error wins over the complete flag, so the rebuilt processor receives only one
      // terminal signal.
      if (th != null) {
        subject.onError(th);
      } else if (subjectState.complete) {
        subject.onComplete();
      }
      return subject;
    }
    return null;
  }

  static final class SubjectState<S> implements Serializable {

    final boolean complete;
    final boolean hasValue;
    final Throwable error;
    final S value;

    public SubjectState(BehaviorProcessor<S> b) {
      Intrinsics.checkNotNullParameter(b, "b");
      this.hasValue = b.hasValue();
      this.value = b.getValue();
      this.error = b.hasThrowable() ? b.getThrowable() : null;
      this.complete = b.hasComplete();
    }
  }
}
