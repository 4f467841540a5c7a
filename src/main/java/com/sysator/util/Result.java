/*
 * Immutable holder for an operation's outcome: a value, an optional error, and finished and
 * successful flags.
 */
package com.sysator.util;

public final class Result<E> {
    public final E value;
    public final Throwable error;
    public final boolean finished;
    public final boolean successful;

    public Result(E value, Throwable error, boolean finished, boolean successful) {
        this.value = value;
        this.error = error;
        this.finished = finished;
        this.successful = successful;
    }

    public static <E> Result<E> success(E value) {
        return new Result<>(value, null, true, true);
    }

    /**
     * A failure can carry a value together with its error. Both factories set finished to true.
     */
    public static <E> Result<E> failure(E value, Throwable error) {
        return new Result<>(value, error, true, false);
    }
}
