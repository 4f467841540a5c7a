/*
 * Favorite categories, each with a string key; fromKey scans the values for an equal key and
 * returns NOT_FAVORITE when none matches, which includes a null key since no key is null.
 */
package com.sysator.common.services.search2;

public enum FavoriteType {

    NOT_FAVORITE("not_favorite"),

    GENERAL_FAVORITE("favorite"),

    HOME("home"),
    WORK("work");

    public static final Companion companion = new Companion((byte) 0);

    public final String key;

    FavoriteType(String key) {
        this.key = key;
    }

    public static final FavoriteType fromKey(String key) {
        FavoriteType[] types = FavoriteType.values();
        FavoriteType favoriteType = null;
        for (FavoriteType type: types) {
            // areEqual compares null-safely, so a null argument simply matches nothing.
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) type.key, (Object) key)) continue;
            favoriteType = type;
            break;
        }
        if (favoriteType != null) {
            return favoriteType;
        }
        return NOT_FAVORITE;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
