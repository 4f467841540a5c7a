/*
 * Receives a decoded shield Bitmap and emits what SignpostContents.Shield.withBitmap returns for
 * it and the Shield captured at construction; ShieldExporter maps each loaded image through it.
 */
package com.sysator.common.services.routing;

import android.graphics.Bitmap;

import com.sysator.common.services.roadbook.SignpostContents;

import io.reactivex.functions.Function;

final class ShieldBitmapAttacher<T, R> implements Function {

    ShieldBitmapAttacher(SignpostContents.Shield shield) {
        this.shield = shield;
    }

    @Override
    public final Object apply(Object item) {
        Bitmap it = (Bitmap) item;
        return SignpostContents.Shield.withBitmap(shield, it);
    }

    final SignpostContents.Shield shield;
}
