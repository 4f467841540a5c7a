/*
 * Main-menu entries, each pairing a lookup code with an icon drawable and a title string resource.
 * Every constant's code equals its own constant name. The shared Companion instance, created once
 * in the static initializer, resolves an entry from its code.
 */
package com.sysator.automotive.ui.main_menu;

import com.kartatech.kartaauto.acr.R;

import kotlin.jvm.internal.Intrinsics;

public enum MainMenuItem {
    MAP("MAP", R.drawable.ai_menu_map, R.string.map_menu_btn),
    FAVORITES("FAVORITES", R.drawable.ai_menu_favourites, R.string.favourites_menu_btn),
    RECENT_PLACES("RECENT_PLACES", R.drawable.ai_menu_recent_places, R.string.recent_places_menu_btn),
    NEARBY_PLACES("NEARBY_PLACES", R.drawable.ai_menu_nearby_places, R.string.nearby_places_menu_btn),
    UPDATES("UPDATES", R.drawable.ai_menu_update, R.string.updates_menu_btn),
    SETTINGS("SETTINGS", R.drawable.ai_menu_settings, R.string.settings_menu_btn),
    STORE("STORE", R.drawable.ai_menu_downloads, R.string.downloads_menu_btn),
    MORE_MENUS("MORE_MENUS", R.drawable.ai_menu_more, R.string.more_menu_btn);
    
    final String code;
    final int iconRes;
    final int titleRes;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Scans values() in declaration order and returns the first entry whose code equals the
         * argument. An unknown code returns null, and a null argument throws from
         * checkNotNullParameter before the scan. For example, fromCode("STORE") returns STORE,
         * whose title is downloads_menu_btn.
         */
        public static MainMenuItem fromCode(String code) {
            Intrinsics.checkNotNullParameter(code, "code");
            for (MainMenuItem mainMenuItem : MainMenuItem.values()) {
                if (Intrinsics.areEqual(mainMenuItem.code, code)) {
                    return mainMenuItem;
                }
            }
            return null;
        }
    }

    public static final Companion companion;

    static {
        companion = new Companion((byte) 0);
    }

    private MainMenuItem(String code, int iconRes, int titleRes) {
        this.code = code;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
