package com.sysator.common.services.assets;

import android.content.res.AssetFileDescriptor;

import kotlin.jvm.functions.Function1;

public final class AssetFileUtils {

    /**
     * Runs the block with the descriptor and always closes it afterwards, ignoring close failures.
     */
    public static <T extends AssetFileDescriptor, R> R useSafe(T assetDescriptor, Function1<? super T, ? extends R> block) {
        try {
            return block.invoke(assetDescriptor);
        } finally {
            // A close failure is swallowed, so it never replaces the block's result or its
            // exception.
            try {
                assetDescriptor.close();
            } catch (Throwable closeException) {
                // ignore
            }
        }
    }
}
