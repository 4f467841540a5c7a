/*
 * Holds the shared null-tolerant, case-insensitive title comparison used by the name and type
 * orderings.
 */
package com.sysator.common.services;

public final class StringCompareKt {

  // Case-insensitive comparison; non-null values sort before null.
  static final int compareIgnoreCaseNullable(String str, String str2) {
    if (str != null && str2 != null) {
      // compareToIgnoreCase folds case character by character, so "apple" sorts before "Banana".
      return str.compareToIgnoreCase(str2);
    } else if (str != null) {
      return -1;
    } else {
      if (str2 != null) {
        return 1;
      }
      return 0;
    }
  }
}
