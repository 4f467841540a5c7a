/*
 * Rebuilds a SignpostContents with its shields replaced by the results of ShieldExporter: each
 * shield is loaded in turn, the results are collected with toList, and ContentAssembler makes the
 * final contents. An empty shield list gives an empty list, so the contents come back with no
 * shields.
 */
package com.sysator.common.services.routing;

import com.sysator.common.services.roadbook.SignpostContents;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.ObservableKt;

final class ShieldListLoader<T, R> implements Function<SignpostContents, SingleSource<SignpostContents>> {
    ShieldListLoader(SignpostServiceImpl signpostServiceImpl, int size) {
        service = signpostServiceImpl;
        this.size = size;
    }

    @Override
    public final Single<SignpostContents> apply(SignpostContents signpostContents) {
        // shield images are exported one after another, keeping their order
        Observable<SignpostContents.Shield> shieldSource = ObservableKt.toObservable(signpostContents.shields);
        return shieldSource.concatMapSingle(new ShieldExporter<>(this)).toList().map(new ContentAssembler(signpostContents));
    }

    /**
     * Read by ShieldExporter: service performs the image load and size is passed to it unchanged.
     */
    final SignpostServiceImpl service;
    final int size;
}
