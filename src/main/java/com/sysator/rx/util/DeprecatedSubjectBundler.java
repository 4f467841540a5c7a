package com.sysator.rx.util;

import android.os.Bundle;

import com.evernote.android.state.Bundler;

import java.io.Serializable;

import rx.internal.operators.NotificationLite;
import rx.subjects.BehaviorSubject;

/**
 * Stores an RxJava 1 {@link BehaviorSubject} in a Bundle for evernote's {@code @State} and restores it as a new subject
 * with the same value and terminal state.
 */
@SuppressWarnings("unchecked")
@Deprecated public final class DeprecatedSubjectBundler<E> implements Bundler<BehaviorSubject<E>> {
  /**
   * The value and error end up in a Serializable snapshot, so they must be serializable for the
   * Bundle to be written.
   */
  @Override public void put(final String code, final BehaviorSubject<E> object, final Bundle bundle) {
    bundle.putSerializable(code, new DeprecatedSubjectBundler.LegacySubjectState<>(object));
  }

  @SuppressWarnings("unchecked") @Override public BehaviorSubject<E> get(final String code, final Bundle bundle) {
    // The cast throws ClassCastException if the key holds something other than a snapshot; a
    // missing key gives null.
    final DeprecatedSubjectBundler.LegacySubjectState<E> subjectState = (DeprecatedSubjectBundler.LegacySubjectState<E>) bundle.getSerializable(code);
    if (null == subjectState) { return null;}
    final BehaviorSubject<E> subject = BehaviorSubject.create();

    // Restored before the terminal event, because a terminated subject drops onNext.
    if (subjectState.hasValue) subject.onNext(subjectState.value);
    // An error wins over completion; a subject accepts only one terminal event.
    if (null != subjectState.error) {
      subject.onError(subjectState.error);
    } else if (subjectState.complete) {
      subject.onCompleted();
    }
    return subject;
  }

  /**
   * Snapshot of a subject's current value and terminal state.
   */
  final static class LegacySubjectState<S> implements Serializable {
    private final boolean hasValue, complete;
    private final S value;
    private final Throwable error;

    private LegacySubjectState(BehaviorSubject<S> subject) {
      hasValue = subject.hasValue();
      value = subject.getValue();
      error = subject.hasThrowable() ? subject.getThrowable() : null;
      complete = subject.hasCompleted();
    }
  }
}
