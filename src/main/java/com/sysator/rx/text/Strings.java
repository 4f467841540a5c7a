/*
 * Forwards each call unchanged to TextHelper.formatInvariant, so its results match that method
 * exactly.
 */
package com.sysator.rx.text;

import com.sysator.text.TextHelper;

/**
 * Locale-independent formatting; see {@link TextHelper#formatInvariant(String, Object...)}.
 */
public final class Strings {

    private Strings() {
    }

    public static String format(String format, Object... args) {
        return TextHelper.formatInvariant(format, args);
    }
}
