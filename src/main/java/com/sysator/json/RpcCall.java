/*
 * Builds one call line: the id, a comma, an optional target prefix, the method name and
 * comma-separated arguments, ending with a newline. Arguments go through JsonFormat.writeValue, so
 * they follow its quoting and number rules.
 */
package com.sysator.json;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

public final class RpcCall implements JsonValue {
  public final JsonNamedValue target;
  public final String methodName;
  public final List<Object> arguments;
  /**
   * Mutable and unset by default; a null id is written as the text null.
   */
  public Integer id;

  public RpcCall(JsonNamedValue target, String methodName, Object... arguments) {
    Intrinsics.checkNotNullParameter(methodName, "methodName");
    Intrinsics.checkNotNullParameter(arguments, "arguments");
    this.target = target;
    this.methodName = methodName;
    // The varargs array is copied into a list at construction.
    this.arguments = ArraysKt.toList(arguments);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    this.appendTo(sb);
    String result = sb.toString();
    Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
    return result;
  }

  @Override
  public void appendTo(StringBuilder sb, int initialIndent) {
    Intrinsics.checkNotNullParameter(sb, "sb");
    this.appendTo(sb);
  }

  @Override
  public void appendTo(StringBuilder sb) {
    Intrinsics.checkNotNullParameter(sb, "sb");
    // For id 7, no target, method ping and arguments "a" and 1, the output is 7,ping "a",1
    // followed by a newline.
    sb.append(this.id);
    sb.append(",");
    // The target prefix is only written when its name is not blank
    if (this.target != null) {
      // getTarget returns a JsonString, which asString unwraps to its text.
      String targetName = JsonFormat.INSTANCE.asString(this.target.getTarget());
      if (targetName != null && !StringsKt.isBlank((CharSequence)targetName)) {
        this.target.appendTo(sb);
        sb.append(".");
      }
    }

    sb.append(this.methodName);
    // With no arguments, no trailing space follows the method name.
    if (!this.arguments.isEmpty()) {
      sb.append(" ");
      int index = 0;
      Iterator<Object> iterator = this.arguments.iterator();

      while(iterator.hasNext()) {
        Object argument = iterator.next();
        JsonFormat.INSTANCE.writeValue(argument, sb);
        ++index;
        if (index != this.arguments.size()) {
          sb.append(",");
        }
      }
    }

    sb.append("\n");
  }
}
