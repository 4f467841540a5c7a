package com.sysator.json;

import e.f.b.i;

/**
 * Appended exactly as stored, without quotes or escaping, unlike a plain String passed to
 * writeValue.
 */
public final class JsonString implements JsonValue {
  public final String value;

  public JsonString(String string) {
    i.d(string, "string");
    this.value = string;
  }

  @Override
  public String toString() {
    return this.value;
  }

  @Override
  public void appendTo(StringBuilder sb, int initialIndent) {
    i.d(sb, "sb");
    this.appendTo(sb);
  }

  @Override
  public void appendTo(StringBuilder sb) {
    i.d(sb, "sb");
    sb.append(this.value);
  }

  @Override
  public boolean equals(Object other) {
    return this == other || other instanceof JsonString && i.a(this.value, ((JsonString)other).value);
  }

  @Override
  public int hashCode() {
    return this.value != null ? this.value.hashCode() : 0;
  }
}
