/*
 * Orders search results by history timestamp, oldest first, for use as one stage of the combined
 * row ordering. Any pair that is not two history items compares equal.
 */
package com.sysator.common.services;

import com.sysator.common.services.history.HistoryItem;
import com.sysator.common.services.search2.SearchResult;

import java.util.Comparator;

final class DateComparator<T> implements Comparator {

  public static final DateComparator INSTANCE = new DateComparator();

  public DateComparator() {
  }

  // Ascending by timestamp; items without one sort last.
  public final int compare(Object obj, Object obj2) {
    long rhsValue;
    SearchResult lhs = (SearchResult) obj;
    SearchResult rhs = (SearchResult) obj2;
    if (!(lhs instanceof HistoryItem) || !(rhs instanceof HistoryItem)) {
      return 0;
    }
    // A null timestamp on either side is replaced by Long.MAX_VALUE, so it lands after every real
    // time.
    Long rhsTimestamp = ((HistoryItem) rhs).getTimestamp();
    long lhsValue = Long.MAX_VALUE;
    if (rhsTimestamp != null) {
      rhsValue = rhsTimestamp.longValue();
    } else {
      rhsValue = Long.MAX_VALUE;
    }
    Long lhsTimestamp = ((HistoryItem) lhs).getTimestamp();
    if (lhsTimestamp != null) {
      lhsValue = lhsTimestamp.longValue();
    }
    // The result is rhs minus lhs: lhs 100 and rhs 200 give 100, so -1 and lhs sorts first. Two
    // missing timestamps give 0.
    long difference = rhsValue - lhsValue;
    if (difference > 0) {
      return -1;
    }
    if (difference < 0) {
      return 1;
    }
    return 0;
  }
}
