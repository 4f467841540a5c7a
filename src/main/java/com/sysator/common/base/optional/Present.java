/*
 * Represents the non-empty Optional, holding one value that get and orNull both return. Equality
 * and hash depend on that value only.
 */
package com.sysator.common.base.optional;

final class Present<T> extends Optional<T> {

  private final T value;

  Present(T reference) {
    this.value = reference;
  }


  @Override
  public boolean isPresent() {
    return true;
  }

  @Override
  public T get() {
    return value;
  }

  @Override
  public T orNull() {
    return value;
  }


  @Override
  public boolean equals(Object object) {
    if (object instanceof Present) {
      Present<?> that = (Present<?>) object;
      // This assumes value is non-null; a null value would make equals and hashCode throw
      // NullPointerException.
      return this.value.equals(that.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return 0x598df91c + value.hashCode();
  }


  @Override
  public String toString() {
    return "Optional.of(" + value + ")";
  }
}
