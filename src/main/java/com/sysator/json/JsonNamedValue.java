/*
 * A JsonValue that also exposes a target name and a JsonString target.
 */
package com.sysator.json;

public interface JsonNamedValue extends JsonValue {
  String getTargetName();

  JsonString getTarget();
}
