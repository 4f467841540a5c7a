/*
 * Orders search results by rating, lowest first, placing unrated results before all rated ones.
 */
package com.sysator.common.services;

import com.sysator.common.services.search2.SearchResult;

import java.util.Comparator;

final class RatingComparator<T> implements Comparator {

  public static final RatingComparator INSTANCE = new RatingComparator();

  public RatingComparator() {
  }

  public final int compare(Object obj, Object obj2) {
    SearchResult rowA = (SearchResult) obj;
    Float ratingA = rowA.getRating();
    SearchResult rowB = (SearchResult) obj2;
    Float ratingB = rowB.getRating();
    if (ratingA == null && ratingB == null) {
      return 0;
    }
    // Unlike titles and ranks, a missing rating sorts first: a null rating against any real rating
    // returns -1.
    if (ratingA == null) {
      return -1;
    }
    if (ratingB == null) {
      return 1;
    }
    // Ratings 4.5 and 3.0 give 1.5, so the result is 1 and the 3.0 result comes first.
    float difference = ratingA.floatValue() - ratingB.floatValue();
    if (difference > 0.0f) {
      return 1;
    }
    if (difference < 0.0f) {
      return -1;
    }
    return 0;
  }
}
