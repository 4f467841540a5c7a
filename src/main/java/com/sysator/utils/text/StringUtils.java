package com.sysator.utils.text;

import java.util.Locale;

/**
 * String helpers shared by the engine channel and the services.
 */
public final class StringUtils {
  private StringUtils() {
  }

  /**
   * Formats with the US locale, so numbers sent to the engine never get local digits or separators.
   */
  public static String localeFormat(String format, Object... args) {
    return String.format(Locale.US, format, args);
  }

  public static boolean isNotEmpty(CharSequence text) {
    return text != null && text.length() > 0;
  }

  public static boolean isNotBlank(CharSequence text) {
    return text != null && text.toString().trim().length() > 0;
  }

  /**
   * A name made comparable: lower case, letters and digits only, words separated by one space.
   */
  public static String clean(CharSequence text) {
    if (text == null) {
      return "";
    }
    String lower = text.toString().toLowerCase(Locale.ROOT);
    StringBuilder sb = new StringBuilder(lower.length());
    for (int i = 0; i < lower.length(); i++) {
      char ch = lower.charAt(i);
      if (Character.isLetterOrDigit(ch)) {
        sb.append(ch);
      } else if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ' ') {
        sb.append(' ');
      }
    }
    return sb.toString().trim();
  }
}
