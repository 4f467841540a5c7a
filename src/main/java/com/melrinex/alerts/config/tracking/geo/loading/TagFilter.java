package com.melrinex.alerts.config.tracking.geo.loading;

import com.melrinex.alerts.config.tracking.geo.Hotspot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Class for filtering {@link Hotspot} by their tags.
 */
public final class TagFilter {
  /**
   * Entries are kept in insertion order, and duplicates are allowed; duplicates make no difference
   * to contains().
   */
  private final CaseInsensitiveList tags = new CaseInsensitiveList();

  /**
   * Initialize the filter with a list of allowed tags.
   * @param allowed List of tags which are copied into this TagFilter.
   */
  TagFilter(final String[] allowed) { //NO_UCD (this is actually used)
    tags.addAll(Arrays.asList(allowed));
  }

  /**
   * Filters {@link Hotspot} by their tag.
   * @param features List of {@link Hotspot} that should be filtered by their tag.
   * @return List of {@link Hotspot} whose tag is covered by the filter.
   */
  @SuppressWarnings("javadoc")
  final List<Hotspot> filter(final List<Hotspot> features) {
    final List<Hotspot> result = new LinkedList<Hotspot>();
    for (final Hotspot e : features) {
      final String countryCode = e.countryCode;
      // The match is on the hotspot's countryCode field, not on a separate tag, and it ignores
      // case.
      if (tags.contains(countryCode))
        result.add(e);
    }
    return result;
  }

  /**
   * A List of Strings that does case insensitive comparisons.
   */
  public static final class CaseInsensitiveList extends ArrayList<String> {
    /**
     * Check whether List contains the object.
     * @param object Object to be checked.
     * @return True if the object is in there, false otherwise.
     */
    @Override
    public final boolean contains(final Object object) {
      // The argument must be a non-null String. Other types fail this cast, and null fails the
      // comparison below.
      final String request = (String) object;

      for (final String entry : this)
        if (request.equalsIgnoreCase(entry))
          return true;
      return false;
    }
  }
}
