/*
 * Holds an x, y float pair and writes it in both text forms as a compact array tagged C, the form
 * JsonObject.getPoint decodes.
 */
package com.sysator.json;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class JsonPoint implements JsonValue, Serializable {
  public final float x;
  public final float y;

  public JsonPoint(float x, float y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public String toString() {
    return this.y + "," + this.x;
  }

  @Override
  public void appendTo(StringBuilder sb, int initialIndent) {
    Intrinsics.checkNotNullParameter(sb, "sb");
    this.appendTo(sb);
  }

  @Override
  public void appendTo(StringBuilder sb) {
    Intrinsics.checkNotNullParameter(sb, "sb");
    JsonArray.Factory arrayFactory = JsonArray.factory;
    // C is a JsonString, so it is written unquoted: x 1 and y 2 give [C,1.0,2.0].
    Object[] values = new Object[]{new JsonString("C"), this.x, this.y};
    JsonArray array = arrayFactory.of(values);
    array.appendTo(sb);
  }

  @Override
  public boolean equals(Object other) {
    return this == other || other instanceof JsonPoint && Float.compare(this.x, ((JsonPoint)other).x) == 0 && Float.compare(this.y, ((JsonPoint)other).y) == 0;
  }

  @Override
  public int hashCode() {
    // Combines the raw float bits as 31 times x plus y, which agrees with equals comparing by
    // Float.compare.
    byte prime = 31;
    int bits = Float.floatToIntBits(this.x);
    int result = bits * prime;
    bits = Float.floatToIntBits(this.y);
    return result + bits;
  }
}
