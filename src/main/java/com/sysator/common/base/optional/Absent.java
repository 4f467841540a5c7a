/*
 * Represents the empty Optional as one shared INSTANCE, cast to whatever type parameter a caller
 * needs. get throws IllegalStateException, and orNull returns null.
 */
package com.sysator.common.base.optional;

@SuppressWarnings("unchecked")
final class Absent<T> extends Optional<T> {

  static final Absent<Object> INSTANCE = new Absent<>();

  @SuppressWarnings("unchecked") // implementation is "fully variant"
  public static <T> Optional<T> absent() {
    return (Optional<T>) INSTANCE;
  }

  private Absent() {
  }


  @Override
  public boolean isPresent() {
    return false;
  }

  @Override
  public T get() {
    throw new IllegalStateException("Optional.get() cannot be called on an absent value");
  }

  @Override
  public T orNull() {
    return null;
  }


  @Override
  public boolean equals(Object object) {
    // Identity is enough here because the private constructor leaves INSTANCE as the only Absent.
    return object == this;
  }

  @Override
  public int hashCode() {
    // Present's hash adds the held value's hash to this same constant.
    return 0x598df91c;
  }


  @Override
  public String toString() {
    return "Optional.absent()";
  }

}
