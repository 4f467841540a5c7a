/*
 * Orders elements by asking each comparator in the given order and returning the first non-zero
 * result, and 0 when all tie or none were given. For example, with by-name then by-age, two equal
 * names are ordered by age.
 */
package com.sysator.common.services;

import java.util.Comparator;
import java.util.List;

public final class CompositeComparator<E> implements Comparator<E> {

  private final List<Comparator<E>> comparators;

  public CompositeComparator(Comparator<E>... comparators) {
    this.comparators = kotlin.collections.ArraysKt.asList(comparators);
  }

  @Override
  public final int compare(E o1, E o2) {
    for (Comparator<E> comparator : comparators) {
      int result = comparator.compare(o1, o2);
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }
}
