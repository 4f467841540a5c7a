/*
 * Wraps a string-keyed map as a JSON-like object with an indented text form and a compact one.
 * Both write keys unquoted and write values through nested appendTo or JsonFormat.writeValue.
 * Typed getters look a key up with getRaw and convert through JsonFormat, returning null or a
 * caller-given fallback when the key is missing or holds another type. getPoint also decodes the
 * array form that JsonPoint writes. Factory.of copies a map and drops null values, whereas the
 * constructor keeps the given map as is.
 */
package com.sysator.json;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public final class JsonObject implements JsonValue {
  private final Map<String, Object> map;
  /**
   * Live key-set view of the wrapped map.
   */
  public final Set<String> keys;
  /**
   * Size at construction time; the writers below read map.size() on each call instead.
   */
  private final int size;

  public JsonObject(Map<String, ? extends Object> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    // The map is kept by reference, not copied.
    this.map = (Map<String, Object>) elements;
    this.keys = elements.keySet();
    this.size = elements.size();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    this.appendTo(sb, 0);
    String result = sb.toString();
    Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
    return result;
  }

  @Override
  public void appendTo(StringBuilder sb, int initialIndent) {
    Intrinsics.checkNotNullParameter(sb, "sb");
    int count = 0;
    String indent = StringsKt.replace(new String(new char[initialIndent]), '\0', ' ', false);
    String indent2 = StringsKt.replace(new String(new char[initialIndent + 2]), '\0', ' ', false);
    sb.append("\n");
    sb.append(indent);
    sb.append("{\n");
    sb.append(indent2);
    // Entries are written in the map's own iteration order, which for maps from Factory.of is
    // HashMap order, not insertion order.
    Iterator<Entry<String, Object>> iterator = this.map.entrySet().iterator();

    while(true) {
      while(iterator.hasNext()) {
        Entry<String, Object> entry = iterator.next();
        String key = (String)entry.getKey();
        Object value = entry.getValue();
        ++count;
        sb.append(key);
        sb.append(" : ");
        if (value instanceof JsonValue) {
          ((JsonValue)value).appendTo(sb, initialIndent + 4);
        } else {
          JsonFormat.INSTANCE.writeValue(value, sb);
        }

        if (count < this.map.size()) {
          // A nested object or array ends with a newline, so indent2 is added before the comma
          // that follows it.
          if (sb.charAt(sb.length() - 1) == '\n') {
            sb.append(indent2);
          }

          sb.append(",\n");
          sb.append(indent2);
        }
      }

      sb.append("\n");
      sb.append(indent);
      sb.append("}\n");
      return;
    }
  }

  @Override
  public void appendTo(StringBuilder sb) {
    Intrinsics.checkNotNullParameter(sb, "sb");
    sb.append("{");
    int count = 0;
    Iterator<Entry<String, Object>> iterator = this.map.entrySet().iterator();

    while(true) {
      while(iterator.hasNext()) {
        Entry<String, Object> entry = iterator.next();
        String key = (String)entry.getKey();
        Object value = entry.getValue();
        ++count;
        sb.append(key);
        sb.append(":");
        JsonFormat.INSTANCE.writeValue(value, sb);
        if (count < this.map.size()) {
          sb.append(",");
        }
      }

      sb.append("}");
      return;
    }
  }

  public final String getString(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return JsonFormat.INSTANCE.asString(this.getRaw(key));
  }

  public final Boolean getBoolean(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return JsonFormat.INSTANCE.asBoolean(this.getRaw(key));
  }

  public final Integer getInt(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return JsonFormat.INSTANCE.asInteger(this.getRaw(key));
  }

  public final Float getFloat(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return JsonFormat.INSTANCE.asFloat(this.getRaw(key));
  }

  /**
   * Negative values and NaN both fail the check and return null; -0.0f passes because it compares
   * equal to zero.
   */
  public final Float getNonNegativeFloat(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    Float value = JsonFormat.INSTANCE.asFloat(this.getRaw(key));
    return value != null && value >= 0.0F ? value : null;
  }

  public final Long getLong(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return JsonFormat.INSTANCE.asLong(this.getRaw(key));
  }

  public final String getStringOr(String key, String fallback) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(fallback, "fallback");
    String result = JsonFormat.INSTANCE.asString(this.getRaw(key));
    Intrinsics.checkNotNullParameter(fallback, "fallback");
    return result != null ? result : fallback;
  }

  /**
   * Missing keys and non-Boolean values read as false.
   */
  public final boolean getBooleanValue(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    Boolean result = JsonFormat.INSTANCE.asBoolean(this.getRaw(key));
    return result != null ? (Boolean)result : false;
  }

  public final int getIntOr(String key, int fallback) {
    Intrinsics.checkNotNullParameter(key, "key");
    Integer result = JsonFormat.INSTANCE.asInteger(this.getRaw(key));
    return result != null ? (Integer)result : fallback;
  }

  /**
   * Reads only the argb of a JsonColor, through asIntColor; a plain Integer stored under the key
   * returns the fallback.
   */
  public final int getIntOrDefault(String key, int fallback) {
    Intrinsics.checkNotNullParameter(key, "key");
    Integer result = JsonFormat.INSTANCE.asIntColor(this.getRaw(key));
    return result != null ? (Integer)result : fallback;
  }

  public final long getLongOr(String key, long fallback) {
    Intrinsics.checkNotNullParameter(key, "key");
    Long result = JsonFormat.INSTANCE.asLong(this.getRaw(key));
    return result != null ? (Long)result : fallback;
  }

  public final JsonArray getArray(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return JsonFormat.INSTANCE.asArray(this.getRaw(key));
  }

  public final JsonObject getObject(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return JsonFormat.INSTANCE.asObject(this.getRaw(key));
  }

  /**
   * A missing key and a key mapped to null both return null.
   */
  public final Object getRaw(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return this.map.get(key);
  }

  /**
   * Accepts a stored JsonPoint or the three-element form that JsonPoint.appendTo writes. For ["C",
   * 1.5f, 2f] this returns a point with x 1.5 and y 2. A wrong size, a first element other than C,
   * or a non-Float coordinate returns null.
   */
  public final JsonPoint getPoint(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    Object raw = this.getRaw(key);
    if (raw instanceof JsonPoint) {
      return (JsonPoint)raw;
    } else {
      // A point may also be stored as the array ["C", x, y]
      JsonArray array = JsonFormat.INSTANCE.asArray(raw);
      if (array == null) {
        return null;
      } else if (array.size() != 3) {
        return null;
      } else if (!Intrinsics.areEqual("C", array.getString(0))) {
        return null;
      } else {
        Float coordinate = array.getFloat(1);
        if (coordinate == null) {
          return null;
        } else {
          float x = coordinate;
          coordinate = array.getFloat(2);
          if (coordinate == null) {
            return null;
          } else {
            float y = coordinate;
            return new JsonPoint(x, y);
          }
        }
      }
    }
  }

  public static final JsonObject of(Map<String, ? extends Object> map) {
    return factory.of(map);
  }

  public static final class Factory {
    /**
     * Copies into a new HashMap, so the result no longer tracks the caller's map and null values
     * are dropped: {a=1, b=null} becomes {a=1}.
     */
    public JsonObject of(Map<String, ? extends Object> map) {
      Intrinsics.checkNotNullParameter(map, "map");
      HashMap nonNullElements = new HashMap(map.size());
      Iterator<? extends Entry<String, ? extends Object>> iterator = map.entrySet().iterator();

      while(iterator.hasNext()) {
        Entry<String, ? extends Object> entry = iterator.next();
        String key = (String)entry.getKey();
        Object value = entry.getValue();
        if (value != null) {
          nonNullElements.put(key, value);
        }
      }

      return new JsonObject((Map)nonNullElements);
    }
  }

  public static final JsonObject.Factory factory = new JsonObject.Factory();
}
