package com.sysator.json

/**
 * The engine's map form under the name the sound service uses; see [JsonObject].
 */
typealias JsonMap = JsonObject
