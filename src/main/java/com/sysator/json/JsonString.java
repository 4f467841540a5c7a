/*
 * Wraps a non-null string as a JsonValue whose text forms write it raw.
 */
package com.sysator.json;

import kotlin.jvm.internal.Intrinsics;

public final class JsonString implements JsonValue {
  public final String value;

  public JsonString(String string) {
    Intrinsics.checkNotNullParameter(string, "string");
    this.value = string;
  }

  @Override
  public String toString() {
    return this.value;
  }

  @Override
  public void appendTo(StringBuilder sb, int initialIndent) {
    Intrinsics.checkNotNullParameter(sb, "sb");
    this.appendTo(sb);
  }

  @Override
  public void appendTo(StringBuilder sb) {
    Intrinsics.checkNotNullParameter(sb, "sb");
    // No quotes or escaping are added, unlike a plain String passed to writeValue, so a"b is
    // written exactly as it is.
    sb.append(this.value);
  }

  @Override
  public boolean equals(Object other) {
    // Equal only to another JsonString with the same text, never to a plain String.
    return this == other || other instanceof JsonString && Intrinsics.areEqual(this.value, ((JsonString)other).value);
  }

  @Override
  public int hashCode() {
    return this.value != null ? this.value.hashCode() : 0;
  }
}
