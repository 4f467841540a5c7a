/*
 * Holds a packed ARGB color int and writes it as a hex string in both text forms. Equality and
 * hash come from the int alone.
 */
package com.sysator.json;

import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class JsonColor implements JsonValue {
  final int argb;

  public JsonColor(int argb) {
    this.argb = argb;
  }

  @Override
  public void appendTo(StringBuilder sb, int initialIndent) {
    Intrinsics.checkNotNullParameter(sb, "sb");
    // The indent is ignored, so a color is always written on one line.
    this.appendTo(sb);
  }

  @Override
  public void appendTo(StringBuilder sb) {
    Intrinsics.checkNotNullParameter(sb, "sb");
    sb.append(this.toString());
  }

  @Override
  public String toString() {
    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
    // Channels are written red, green, blue, then alpha, so argb 0x80FF0000 becomes #FF000080.
    String formatted = String.format("#%02X%02X%02X%02X", Arrays.copyOf(new Object[]{Color.red(this.argb), Color.green(this.argb), Color.blue(this.argb), Color.alpha(this.argb)}, 4));
    Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
    return formatted;
  }

  @Override
  public boolean equals(Object other) {
    return this == other || other instanceof JsonColor && this.argb == ((JsonColor)other).argb;
  }

  @Override
  public int hashCode() {
    return this.argb;
  }
}
