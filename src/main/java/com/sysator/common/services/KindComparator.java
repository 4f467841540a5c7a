/*
 * Orders search results by the declaration position of their filter group, so results sharing a
 * group stay together.
 */
package com.sysator.common.services;

import com.sysator.common.services.search2.SearchResult;

import java.util.Comparator;

final class KindComparator<T> implements Comparator {

  public static final KindComparator INSTANCE = new KindComparator();

  public KindComparator() {
  }

  public final int compare(Object obj, Object obj2) {
    SearchResult rowA = (SearchResult) obj;
    int ordinal = rowA.getFilterGroup().ordinal();
    SearchResult rowB = (SearchResult) obj2;
    // Groups at ordinals 1 and 3 give -2. getFilterGroup must not return null here.
    return ordinal - rowB.getFilterGroup().ordinal();
  }
}
