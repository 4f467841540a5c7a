/*
 * Orders search results so saved favourite points come first, then breaks ties among favourites by
 * home, work and title. Results that are not favourites compare equal to each other.
 */
package com.sysator.common.services;

import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.common.services.search2.SearchResult;

import java.util.Comparator;

final class TypeComparator<T> implements Comparator {

  public static final TypeComparator INSTANCE = new TypeComparator();

  public TypeComparator() {
  }

  // Favourites first, home before work, then by name.
  public final int compare(Object obj, Object obj2) {
    SearchResult lhs = (SearchResult) obj;
    SearchResult rhs = (SearchResult) obj2;
    // At least one side is not a favourite here; the favourite side, if there is one, goes first.
    if (!(lhs instanceof FavoritePoint) || !(rhs instanceof FavoritePoint)) {
      if (lhs instanceof FavoritePoint) {
        return -1;
      }
      if (rhs instanceof FavoritePoint) {
        return 1;
      }
      return 0;
    } else if (((FavoritePoint) lhs).isHomeOrWork() && ((FavoritePoint) rhs).isHomeOrWork()) {
      // Two home points or two work points tie; otherwise lhs goes first only if it is home.
      if ((((FavoritePoint) lhs).isHome() && ((FavoritePoint) rhs).isHome()) || (((FavoritePoint) lhs).isWork() && ((FavoritePoint) rhs).isWork())) {
        return 0;
      }
      if (((FavoritePoint) lhs).isHome()) {
        return -1;
      }
      return 1;
    } else if (((FavoritePoint) lhs).isHomeOrWork()) {
      return -1;
    } else {
      if (((FavoritePoint) rhs).isHomeOrWork()) {
        return 1;
      }
      // Two plain favourites fall back to case-insensitive title order, with null titles last.
      return StringCompareKt.compareIgnoreCaseNullable(lhs.getTitle(), rhs.getTitle());
    }
  }
}
