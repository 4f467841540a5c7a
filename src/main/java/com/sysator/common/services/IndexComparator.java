/*
 * Orders search results by their optional integer sort rank, with unranked results after ranked
 * ones.
 */
package com.sysator.common.services;

import com.sysator.common.services.search2.SearchResult;

import java.util.Comparator;

public final class IndexComparator<T> implements Comparator {

  public static final IndexComparator INSTANCE = new IndexComparator();

  IndexComparator() {
  }

  // Ranked items first, ascending by rank.
  public final int compare(Object obj, Object obj2) {
    SearchResult lhs = (SearchResult) obj;
    Integer sortRank = lhs.getSortRank();
    SearchResult rhs = (SearchResult) obj2;
    Integer sortRank2 = rhs.getSortRank();
    // When only one side has a rank, that side goes first; two unranked results tie.
    if (sortRank == null || sortRank2 == null) {
      if (sortRank != null) {
        return -1;
      }
      if (sortRank2 != null) {
        return 1;
      }
      return 0;
    } else if (sortRank.intValue() - sortRank2.intValue() != 0) {
      return sortRank.intValue() - sortRank2.intValue();
    } else {
      return 0;
    }
  }
}
