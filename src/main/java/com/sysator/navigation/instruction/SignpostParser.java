/*
 * Builds a SignpostInfo from a signpost id and its engine reply dictionary.
 */
package com.sysator.navigation.instruction;

import com.sysator.json.JsonObject;
import com.sysator.b.c.traffic.SignpostInfo;

public interface SignpostParser {
    SignpostInfo parseSignpost(String id, JsonObject jsonObject);
}
