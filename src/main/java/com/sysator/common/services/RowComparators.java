/*
 * Gathers the search-result orderings behind static factory methods that return the shared
 * comparator instances. The casts to Comparator<SearchResult> are needed because those classes
 * implement the raw Comparator type.
 */
package com.sysator.common.services;

import com.sysator.common.services.search2.SearchResult;

import java.util.Comparator;

public final class RowComparators {

  public static final Companion companion = new Companion((byte) 0);

  /**
   * Passes the kind, date, index and rating comparators to CompositeComparator in that order,
   * building a new composite on each call.
   */
  public static Comparator<SearchResult> combinedComparator() {
    return new CompositeComparator<SearchResult>((Comparator) KindComparator.INSTANCE, (Comparator) DateComparator.INSTANCE, (Comparator) IndexComparator.INSTANCE, (Comparator) RatingComparator.INSTANCE);
  }

  public static Comparator<SearchResult> typeFirstComparator() {
    return (Comparator) TypeComparator.INSTANCE;
  }

  public static Comparator<SearchResult> nameComparator() {
    return (Comparator) NameComparator.INSTANCE;
  }

  public static Comparator<SearchResult> ratingComparator() {
    return (Comparator) RatingComparator.INSTANCE;
  }

  public static Comparator<SearchResult> distanceComparator() {
    return (Comparator) DistanceComparator.INSTANCE;
  }

  /**
   * Companion holds no state; its public byte constructor only forwards to the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(byte marker) {
      this();
    }
  }
}
