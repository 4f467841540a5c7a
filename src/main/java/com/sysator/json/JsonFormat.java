/*
 * Converts loosely typed values for the Json classes. The as* methods each accept one or two
 * runtime types and return null for anything else, including null, which keeps the typed getters
 * in JsonArray and JsonObject lenient. writeValue is the shared serializer for elements that are
 * not JsonValue. It writes booleans, strings and numbers itself, and wraps plain lists and maps
 * before writing them.
 */
package com.sysator.json;

import com.sysator.utils.text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class JsonFormat {
  public static final JsonFormat INSTANCE;
  private static final DecimalFormat floatFormatter;

  /**
   * Accepts a String as is or the value of a JsonString. Every other input, null included, yields
   * null.
   */
  public static final String asString(Object value) {
    String text;
    if (value instanceof String) {
      text = (String)value;
    } else {
      text = null;
    }

    String result = text;
    if (text == null) {
      JsonString jsonString;
      if (value instanceof JsonString) {
        jsonString = (JsonString)value;
      } else {
        jsonString = null;
      }

      if (jsonString != null) {
        result = jsonString.value;
      }
    }

    return result;
  }

  public static final Boolean asBoolean(Object value) {
    Boolean result;
    if (value instanceof Boolean) {
      result = (Boolean)value;
    } else {
      result = null;
    }

    return result;
  }

  public static final Integer asInteger(Object value) {
    Integer result;
    if (value instanceof Integer) {
      result = (Integer)value;
    } else {
      result = null;
    }

    return result;
  }

  /**
   * Matches only Float, so a Double or Integer input returns null.
   */
  public static final Float asFloat(Object value) {
    Float result;
    if (value instanceof Float) {
      result = (Float)value;
    } else {
      result = null;
    }

    return result;
  }

  /**
   * An Integer is widened to Long; other numeric types return null.
   */
  public static final Long asLong(Object value) {
    Long result;
    if (value instanceof Long) {
      result = (Long)value;
    } else if (value instanceof Integer) {
      result = (long)((Number)value).intValue();
    } else {
      result = null;
    }

    return result;
  }

  /**
   * A plain List is wrapped in a new JsonArray that shares the list rather than copying it.
   * asObject does the same for a Map.
   */
  public static final JsonArray asArray(Object value) {
    JsonArray result;
    if (value instanceof JsonArray) {
      result = (JsonArray)value;
    } else {
      JsonArray wrapped;
      if (value instanceof List) {
        wrapped = new JsonArray((List)value);
      } else {
        wrapped = null;
      }

      result = wrapped;
    }

    return result;
  }

  public static final JsonObject asObject(Object value) {
    JsonObject result;
    if (value instanceof JsonObject) {
      result = (JsonObject)value;
    } else {
      JsonObject wrapped;
      if (value instanceof Map) {
        wrapped = new JsonObject((Map)value);
      } else {
        wrapped = null;
      }

      result = wrapped;
    }

    return result;
  }

  /**
   * Reads the argb int only from a JsonColor; a plain Integer returns null.
   */
  public static final Integer asIntColor(Object value) {
    JsonColor color;
    if (value instanceof JsonColor) {
      color = (JsonColor)value;
    } else {
      color = null;
    }

    JsonColor variable = color;
    Integer result;
    if (variable != null) {
      result = variable.argb;
    } else {
      result = null;
    }

    return result;
  }

  /**
   * The loop runs at most twice: a plain List or Map is wrapped into a JsonValue on the first pass
   * and written by its compact appendTo on the second. A null element throws from the parameter
   * check.
   */
  public static void writeValue(Object element, StringBuilder sb) {
    while(true) {
      Intrinsics.checkNotNullParameter(element, "element");
      Intrinsics.checkNotNullParameter(sb, "sb");
      if (element instanceof JsonValue) {
        ((JsonValue)element).appendTo(sb);
        break;
      }

      String word;
      if (element instanceof Boolean) {
        // Booleans are written as the words yes and no, not true and false.
        word = ((Boolean)element).booleanValue() ? "yes" : "no";
        sb.append(word);
        Intrinsics.checkNotNullExpressionValue(sb, "sb.append(if (element) \"yes\" else \"no\")");
        break;
      }

      int index;
      if (element instanceof String) {
        String text = (String)element;
        sb.append("\"");
        int length = text.length();

        // Quotes and backslashes get a leading backslash, and a newline becomes backslash-n; other
        // control characters are copied unchanged. So a"b is written inside quotes with its quote
        // as \".
        for(index = 0; index < length; ++index) {
          char ch = text.charAt(index);
          if (ch != '"' && ch != '\\') {
            if (ch == '\n') {
              sb.append("\\n");
            } else {
              sb.append(ch);
            }
          } else {
            sb.append("\\");
            sb.append(ch);
          }
        }

        sb.append("\"");
        break;
      }

      if (element instanceof Float) {
        // Uses the pattern from the static block, which writes at least one and at most six
        // decimals, so 1f gives 1.0 and 1.25f gives 1.25.
        sb.append(floatFormatter.format(element));
        Intrinsics.checkNotNullExpressionValue(sb, "sb.append(floatFormatter.format(element))");
        break;
      }

      if (element instanceof Integer) {
        sb.append(StringUtils.localeFormat("%d", element));
        Intrinsics.checkNotNullExpressionValue(sb, "sb.append(StringUtils.localeFormat(\"%d\", element))");
        break;
      }

      if (element instanceof Long) {
        sb.append(StringUtils.localeFormat("%d", element));
        Intrinsics.checkNotNullExpressionValue(sb, "sb.append(StringUtils.localeFormat(\"%d\", element))");
        break;
      }

      // Plain lists and maps are wrapped and written on the next pass
      Object wrapped;
      if (element instanceof List) {
        wrapped = new JsonArray((List)element);
      } else {
        // Any type not handled above, such as Double or Short, throws IllegalArgumentException.
        if (!(element instanceof Map)) {
          throw new IllegalArgumentException("Don't know how to format this to cor3: " + element);
        }

        wrapped = new JsonObject((Map)element);
      }

      element = wrapped;
    }
  }

  private JsonFormat() {
  }

  static {
    JsonFormat instance = new JsonFormat();
    INSTANCE = instance;
    // US symbols keep the decimal separator a dot whatever the default locale is.
    Locale locale = Locale.US;
    DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
    floatFormatter = new DecimalFormat("0.0#####", symbols);
  }
}
