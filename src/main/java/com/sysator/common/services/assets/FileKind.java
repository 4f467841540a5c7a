package com.sysator.common.services.assets;

/**
 * Kind of a product file (bundled EPA or downloaded map); the licensing side maps each kind to its
 * licensed file type.
 */
public enum FileKind {
    INSTRUCTIONS,
    LOCATOR,
    MAP,
    POI,
    SHIELD_LIBRARY,
    STYLE,
    TEXTURE,
    TRAFFIC_INCIDENTS,
    WORLD_MAP
}
