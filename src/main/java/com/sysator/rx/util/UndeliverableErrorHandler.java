/*
 * Sorts a reported error after unwrapping one UndeliverableException level: I/O and interruption
 * errors are dropped, errors that signal bugs are rethrown unchanged, and anything else is logged
 * at debug level under the RxErrorHandler tag.
 */
package com.sysator.rx.util;

import com.sysator.h.log.AppLogger;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import java.io.IOException;

public final class UndeliverableErrorHandler<T> implements Consumer<Throwable> {

  public static final UndeliverableErrorHandler INSTANCE = new UndeliverableErrorHandler();

  UndeliverableErrorHandler() {}

  @Override
  public final void accept(final Throwable throwable) {
    // Only one wrapper level is removed; an UndeliverableException without a cause leaves null,
    // which matches no branch and is logged.
    Throwable originalError = throwable instanceof UndeliverableException ? throwable.getCause() : throwable;
    String errtag = "RxErrorHandler";
    if (originalError instanceof IOException || originalError instanceof InterruptedException) {
      // Network problems and interruptions are ignored.
    }
    // Errors that point to bugs are rethrown.
    else if (originalError instanceof rx.exceptions.OnErrorNotImplementedException || originalError instanceof rx.exceptions.MissingBackpressureException || originalError instanceof rx.exceptions.CompositeException) {
      throw rethrow(originalError);
    }
    else if (originalError instanceof NullPointerException || originalError instanceof IllegalArgumentException) {
      throw rethrow(originalError);
    }
    else if (originalError instanceof IllegalStateException) {
      throw rethrow(originalError);
    }
    else if (originalError instanceof io.reactivex.exceptions.OnErrorNotImplementedException || originalError instanceof io.reactivex.exceptions.MissingBackpressureException
        || originalError instanceof io.reactivex.exceptions.CompositeException) {
      throw rethrow(originalError);
    }
    else {
      // For example, a custom application exception ends up here.
      AppLogger.debug(errtag, originalError, "Undeliverable exception received, not sure what to do");
    }
  }

  // Rethrows any throwable unchanged, checked or not.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    // The cast to E is unchecked and erased, so even a checked exception escapes without wrapping;
    // returning RuntimeException lets callers write throw rethrow(...).
    throw (E) thrown;
  }
}
