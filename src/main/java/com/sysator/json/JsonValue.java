/*
 * Contract for values that write themselves in an indented or compact text form.
 */
package com.sysator.json;

public interface JsonValue {
  void appendTo(StringBuilder sb, int initialIndent);

  void appendTo(StringBuilder sb);
}
