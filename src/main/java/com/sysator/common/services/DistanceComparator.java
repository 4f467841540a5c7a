/*
 * Sorts SearchResult items by distance, nearest first, and puts results without a distance last.
 * Each argument is cast to SearchResult, so any other element type throws ClassCastException.
 */
package com.sysator.common.services;

import com.sysator.common.services.search2.SearchResult;

import java.util.Comparator;

final class DistanceComparator<T> implements Comparator {

  public static final DistanceComparator INSTANCE = new DistanceComparator();

  DistanceComparator() {
  }

  // Nearest first; items without a distance sort last.
  public final int compare(Object obj, Object obj2) {
    Float lhs = ((SearchResult) obj).getDistance();
    Float rhs = ((SearchResult) obj2).getDistance();
    if (lhs == null || rhs == null) {
      if (lhs != null) {
        return -1;
      }
      if (rhs != null) {
        return 1;
      }
      return 0;
    }
    return Float.compare(lhs, rhs);
  }
}
