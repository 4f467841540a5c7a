/*
 * Defines the fixed list of epas bundled with the app, in the form AssetSource.loadEpas takes. The
 * list is filled once in the initializer of an anonymous ArrayList subclass and then wrapped as
 * unmodifiable, so add or remove on EPAS throws UnsupportedOperationException. Each entry gives an
 * asset path, a sku, a FileKind, a crc and a version string. The INSTRUCTIONS entry is the one
 * whose URI getInstructionsUri returns after loading.
 */
package com.sysator.common.services.assets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A catalog of the epas that ship with the apk bundle.
 */
public final class EpaCatalog {

    public static final List<LocalEpa> EPAS = Collections.unmodifiableList(new ArrayList<LocalEpa>() {
        {
            // Paths are relative to the Android assets root. Each FileKind appears once,
            // because ApkAssetSource keys its map by type and a repeat would replace the earlier
            // entry.
            add(new LocalEpa(
                    "resources/instruction_resources.epa",
                    "INSTRUCTIONS_RESOURCES",
                    FileKind.INSTRUCTIONS,
                    1757068225L,
                    "3.26"
            ));
            add(new LocalEpa(
                    "resources/locator.etc1.epa",
                    "LOCATOR_RESOURCES",
                    FileKind.LOCATOR,
                    412586687L,
                    "3.25"
            ));
            add(new LocalEpa(
                    "resources/poi_resources.epa",
                    "POI_RESOURCES_DEFAULT",
                    FileKind.POI,
                    2769886093L,
                    "3.25"
            ));
            add(new LocalEpa(
                    "resources/shield_library.epa",
                    "SHIELD_LIBRARY_RESOURCES",
                    FileKind.SHIELD_LIBRARY,
                    1483501923L,
                    "3.25"
            ));
            // getStyleUri returns this entry's sku once loadEpas has stored it under
            // FileKind.STYLE.
            add(new LocalEpa(
                    "resources/styles_default.epa",
                    "ACR_STYLES_DEFAULT",
                    FileKind.STYLE,
                    210841048L,
                    "3.25"
            ));
            add(new LocalEpa(
                    "resources/textures.epa",
                    "TEXTURE_RESOURCES_acr",
                    FileKind.TEXTURE,
                    4019311123L,
                    "3.25"
            ));
            // This is the only path not ending in .epa; loadEpas resolves it to an apk URI the
            // same way as the others.
            add(new LocalEpa(
                    "resources/world.map",
                    "world-map",
                    FileKind.WORLD_MAP,
                    292535818L,
                    "3.25"
            ));
        }
    });

}
