/*
 * Maps a preview's "url_type" string to one of a fixed set of kinds; fromValue needs an exact,
 * case-sensitive match, so null, "Audio" or any unknown string gives UNKNOWN.
 */
package com.sysator.common.services.store.model;

import android.text.TextUtils;

public enum PreviewUrlType {
    UNKNOWN(""),
    VOICE("audio"),
    IMAGE("image");

    public final String value;

    PreviewUrlType(String value) {
        this.value = value;
    }

    public static PreviewUrlType fromValue(final String value) {
        for (final PreviewUrlType type : PreviewUrlType.values()) {
            if (TextUtils.equals(value, type.value)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
