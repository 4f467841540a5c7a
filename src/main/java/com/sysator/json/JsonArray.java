/*
 * Wraps a list of raw values and JsonValue instances as a JSON-like array with two text forms. The
 * pretty form indents nested values four more spaces per level, and the compact form writes
 * elements separated by commas. Both forms send any element that is not a JsonValue through
 * JsonFormat.writeValue. Typed getters read an index and convert through JsonFormat, returning
 * null rather than throwing on a bad index or type. The Factory builds arrays from varargs or from
 * id strings.
 */
package com.sysator.json;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class JsonArray implements JsonValue, KMappedMarker, Iterable<Object> {
  private final List<Object> elements;

  public JsonArray(List<? extends Object> elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    // The list is kept by reference, not copied, so later changes to the caller's list show
    // through this array.
    this.elements = (List<Object>) elements;
  }

  /**
   * Returns a new ArrayList copy, so callers can change it without touching this array.
   */
  public final List<Object> toList() {
    return (List)new ArrayList(this.elements);
  }

  /**
   * Keeps only plain String elements and skips JsonString wrappers and all other types, so an
   * array built with ofIds yields an empty list.
   */
  public final List<String> getStrings() {
    Iterable<Object> source = this.elements;
    Collection strings = (Collection)(new ArrayList());
    Iterator<Object> iterator = source.iterator();

    while(iterator.hasNext()) {
      Object element = iterator.next();
      if (element instanceof String) {
        strings.add(element);
      }
    }

    return (List)strings;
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
    // A char array of n zero chars becomes a string of n spaces. A negative initialIndent throws
    // NegativeArraySizeException.
    String indent = StringsKt.replace(new String(new char[initialIndent]), '\0', ' ', false);
    String indent2 = StringsKt.replace(new String(new char[initialIndent + 2]), '\0', ' ', false);
    sb.append("\n");
    sb.append(indent);
    sb.append("[ ");
    Iterable<Object> items = this.elements;
    Iterator<Object> iterator = items.iterator();

    while(iterator.hasNext()) {
      Object element = iterator.next();
      ++count;
      // Nested values start with their own newline and are indented four more spaces than this
      // array.
      if (element instanceof JsonValue) {
        ((JsonValue)element).appendTo(sb, initialIndent + 4);
      } else {
        JsonFormat.INSTANCE.writeValue(element, sb);
      }

      // When a nested value ended with a newline, indent2 follows if more elements come, otherwise
      // indent follows before the closing bracket. For [1, 2] at indent 0 no newline occurs, and
      // the output is a newline, then [ 1, 2 ], then a newline.
      if (sb.charAt(sb.length() - 1) == '\n') {
        if (count < this.elements.size()) {
          sb.append(indent2);
        } else {
          sb.append(indent);
        }
      }

      if (count < this.elements.size()) {
        sb.append(", ");
      }
    }

    sb.append(" ]\n");
  }

  @Override
  public void appendTo(StringBuilder sb) {
    Intrinsics.checkNotNullParameter(sb, "sb");
    sb.append("[");
    int index = 0;
    Iterable<Object> items = this.elements;
    Iterator<Object> iterator = items.iterator();

    while(iterator.hasNext()) {
      Object element = iterator.next();
      ++index;
      JsonFormat.INSTANCE.writeValue(element, sb);
      if (index < this.elements.size()) {
        sb.append(",");
      }
    }

    sb.append("]");
  }

  public final int size() {
    return this.elements.size();
  }

  /**
   * Like the other typed getters, returns null when the index is out of range or the element is
   * neither a String nor a JsonString.
   */
  public final String getString(int index) {
    return JsonFormat.INSTANCE.asString(this.get(index));
  }

  public final Boolean getBoolean(int index) {
    return JsonFormat.INSTANCE.asBoolean(this.get(index));
  }

  public final Integer getInt(int index) {
    return JsonFormat.INSTANCE.asInteger(this.get(index));
  }

  /**
   * Integer elements are widened, so getLong also works on values stored as int.
   */
  public final Long getLong(int index) {
    return JsonFormat.INSTANCE.asLong(this.get(index));
  }

  /**
   * Only Float elements match; a Double or Integer element returns null.
   */
  public final Float getFloat(int index) {
    return JsonFormat.INSTANCE.asFloat(this.get(index));
  }

  public final JsonArray getArray(int index) {
    return JsonFormat.INSTANCE.asArray(this.get(index));
  }

  public final JsonObject getObject() {
    return JsonFormat.INSTANCE.asObject(this.get(1));
  }

  /**
   * Out-of-range indexes, negative ones included, return null instead of throwing.
   */
  public final Object get(int index) {
    return index >= 0 && index < this.elements.size() ? this.elements.get(index) : null;
  }

  @Override
  public Iterator<Object> iterator() {
    return this.elements.iterator();
  }

  public static final JsonArray of(Object... objects) {
    return factory.of(objects);
  }

  public static final class Factory {
    /**
     * Wraps the varargs array through asList, so the resulting list is fixed-size and backed by
     * that array.
     */
    public JsonArray of(Object... objects) {
      Intrinsics.checkNotNullParameter(objects, "objects");
      return new JsonArray(ArraysKt.asList(objects));
    }

    /**
     * Each id becomes a JsonString, which is written without quotes, so for ids a and b the
     * compact form is [a,b].
     */
    public JsonArray ofIds(List<String> ids) {
      Intrinsics.checkNotNullParameter(ids, "ids");
      Iterable<String> idIterable = (Iterable)ids;
      Collection jsonStrings = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(idIterable, 10)));
      Iterator<String> iterator = idIterable.iterator();

      while(iterator.hasNext()) {
        String id = iterator.next();
        jsonStrings.add((new JsonString(id)));
      }

      return new JsonArray((List)jsonStrings);
    }
  }

  public static final JsonArray.Factory factory = new JsonArray.Factory();
}
