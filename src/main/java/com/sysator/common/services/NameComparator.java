/*
 * Orders search results alphabetically by title, ignoring case, with untitled results last, by
 * delegating to StringCompareKt.compareIgnoreCaseNullable.
 */
package com.sysator.common.services;

import com.sysator.common.services.search2.SearchResult;

import java.util.Comparator;

final class NameComparator<T> implements Comparator {

  public static final NameComparator INSTANCE = new NameComparator();

  public NameComparator() {
  }

  public final int compare(Object obj, Object obj2) {
    return StringCompareKt.compareIgnoreCaseNullable(((SearchResult) obj).getTitle(), ((SearchResult) obj2).getTitle());
  }
}
