package com.sysator.common.base.optional;

/**
 * A value that may be absent: either {@link Present} holding a non-null value or the shared
 * {@link Absent}.
 */
public abstract class Optional<T> {

  Optional() {
  }

  public static <T> Optional<T> absent() {
    return Absent.absent();
  }

  public static <T> Optional<T> empty() {
    return absent();
  }

  public static <T> Optional<T> of(T reference) {
    if (reference == null) {
      throw new NullPointerException("Optional.of(null)");
    }
    return new Present<T>(reference);
  }

  public static <T> Optional<T> fromNullable(T nullableReference) {
    return nullableReference == null ? Optional.<T>absent() : new Present<T>(nullableReference);
  }

  public static <T> Optional<T> ofNullable(T nullableReference) {
    return fromNullable(nullableReference);
  }

  public abstract boolean isPresent();

  public abstract T get();

  public abstract T orNull();

  /**
   * Lets Kotlin destructure an Optional: {@code val (value) = optional} gives the value or null.
   */
  public final T component1() {
    return orNull();
  }

  /**
   * The value, or null when absent (Kotlin reads it as {@code optional.value}).
   */
  public final T getValue() {
    return orNull();
  }
}
