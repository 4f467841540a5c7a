/*
 * Turns one Shield into a Single that loads its image through the loader's service at the loader's
 * size and attaches it with ShieldBitmapAttacher. Errors, including the export exception in
 * loadImage or a null bitmap that RxJava's map rejects, yield the shield unchanged, so one shield
 * never fails the signpost.
 */
package com.sysator.common.services.routing;

import com.sysator.common.services.roadbook.SignpostContents;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class ShieldExporter<T, R> implements Function<SignpostContents.Shield, SingleSource<? extends SignpostContents.Shield>> {
    ShieldExporter(ShieldListLoader shieldListLoader) {
        loader = shieldListLoader;
    }

    @Override
    public final Single<SignpostContents.Shield> apply(SignpostContents.Shield shield) {
        // a shield whose image cannot be exported is kept as it was
        return loader.service.loadImage(shield.shieldId, shield.routeNumber, shield.routeShieldNumber, loader.size)
                .map(new ShieldBitmapAttacher(shield)).onErrorReturnItem(shield);
    }

    final ShieldListLoader loader;
}
