package com.sysator.util.text;

import com.sysator.text.NonEmptyStringsKt;

/**
 * String checks under the name the ui code uses; see {@link NonEmptyStringsKt}.
 */
public final class StringExKt {

    private StringExKt() {
    }

    public static boolean isNotEmpty(CharSequence charSequence) {
        return NonEmptyStringsKt.isNotEmpty(charSequence);
    }
}
