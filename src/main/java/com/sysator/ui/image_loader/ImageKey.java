/*
 * Identifies an image by its key string alone: equals and hashCode use only key, so two ImageKeys
 * with different urlGenerator functions count as equal when their keys match.
 */
package com.sysator.ui.image_loader;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ImageKey {

    private final String key;
    public final Function2<Integer, Integer, String> urlGenerator;

    public ImageKey(String key, Function2<? super Integer, ? super Integer, String> urlGenerator) {
        this.key = key;
        this.urlGenerator = (Function2<Integer, Integer, String>) urlGenerator;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ImageKey && Intrinsics.areEqual(key, ((ImageKey) obj).key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
