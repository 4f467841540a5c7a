/*
 * Null-tolerant emptiness checks for character sequences and a helper that picks the first string
 * with content.
 */
package com.sysator.text;

import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyStringsKt {
    public static final boolean isNotEmpty(CharSequence charSequence) {
        return charSequence != null && charSequence.length() != 0;
    }

    /**
     * The same check as {@link #isNotEmpty(CharSequence)}.
     */
    public static final boolean hasContent(CharSequence charSequence) {
        return isNotEmpty(charSequence);
    }

    /**
     * Scans in argument order and returns the first string that is neither null nor zero-length,
     * or null when none qualify; for example (null, "", "a", "b") gives "a".
     */
    public static final String firstNonEmpty(String... strings) {
        Intrinsics.checkNotNullParameter(strings, "strings");
        for (String str : strings) {
            if (isNotEmpty(str)) {
                return str;
            }
        }
        return null;
    }
}
