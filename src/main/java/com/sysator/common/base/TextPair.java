/*
 * Holds an immutable pair of strings whose equality and hash cover both fields, but whose toString
 * shows only the second.
 */
package com.sysator.common.base;

public final class TextPair {

  public final String first;
  public final String second;

  public TextPair(String first, String second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final String toString() {
    // For example, new TextPair("k", "Label") prints as "Label", and two pairs that print the same
    // can still be unequal.
    return second;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    TextPair textPair = (TextPair)o;

    if (first != null ? !first.equals(textPair.first) : textPair.first != null) {
      return false;
    }
    //noinspection RedundantIfStatement
    if (second != null ? !second.equals(textPair.second) : textPair.second != null) {
      return false;
    }

    return true;
  }

  @SuppressWarnings("FieldUsedInHashCode")
  @Override
  public final int hashCode() {
    // Null fields hash as 0, which matches the null-safe field comparison in equals.
    int result = first != null ? first.hashCode() : 0;
    result = 31 * result + (second != null ? second.hashCode() : 0);
    return result;
  }
}
