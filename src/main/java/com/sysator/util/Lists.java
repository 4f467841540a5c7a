/*
 * Returns a list's first element, throwing IllegalArgumentException for an empty list instead of
 * an index error.
 */
package com.sysator.util;

import android.support.annotation.NonNull;

import java.util.List;

public final class Lists {

    public static <E> E head(@NonNull List<E> list) {
        if (list.isEmpty()) {
            throw new IllegalArgumentException("Trying to get the head of an empty list");
        }

        return list.get(0);
    }

}
