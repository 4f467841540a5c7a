/*
 * Keeps an ordered set of MapObjectLookup clients and fixed display options for two map object
 * groups. getClient asks each registered client in turn and returns the first SearchResult any of
 * them emits, so clients must be added with addClient before that query is subscribed. applyFlags
 * fetches both groups from the camera controller and pushes the same option values to each.
 */
package com.sysator.common.services.mapobjects;

import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.cor3.map.poi.PoiUserGroup;
import com.sysator.cor3.map.poi.StaticPoisGroupApi;
import com.sysator.rx.util.PairCreator;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MapObjectManagerImpl implements MapObjectManager {
    /**
     * These four values are set in the constructor and never change, so every applyFlags call
     * pushes enabled false, visible false, selectable true and scale 1.0.
     */
    final boolean enabled;
    final boolean visible;
    final boolean selectable;
    final float scale;
    private final CameraMapController mapObject;
    /**
     * LinkedHashSet keeps registration order, which is the order getClient queries clients in; a
     * client equal to one already held is kept once, at its first position.
     */
    private final Set<MapObjectLookup> clients;

    public MapObjectManagerImpl(CameraMapController mapObject) {
        Intrinsics.checkNotNullParameter(mapObject, "mapObject");
        this.mapObject = mapObject;
        enabled = false;
        visible = false;
        selectable = true;
        scale = 1.0f;
        clients = (Set) new LinkedHashSet();
    }

    @Override
    public final void addClient(MapObjectLookup client) {
        Intrinsics.checkNotNullParameter(client, "client");
        if (!clients.contains(client)) {
            clients.add(client);
        }
    }

    @Override
    public final void applyFlags() {
        Single<PoiUserGroup> source1 = mapObject.observeCameraInfo();
        Single<StaticPoisGroupApi> source2 = mapObject.observeLocation();
        Intrinsics.checkNotNullParameter(source1, "source1");
        Intrinsics.checkNotNullParameter(source2, "source2");
        // zip waits for both Singles and pairs their values through PairCreator; if either source
        // fails, neither group gets new options.
        Single zipped = Single.zip((SingleSource) source1, (SingleSource) source2, (BiFunction) PairCreator.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(zipped, "Single.zip(source1, sour\u2026 t2 -> tupleOf(t1, t2) })");
        // The work is subscribed on the computation scheduler and its result is not used, so
        // applyFlags returns before the options are applied.
        zipped.map((Function) new Function() {
            @Override
            public final Object apply(Object obj) {
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                PoiUserGroup poiUserGroup = (PoiUserGroup) pair.getFirst();
                StaticPoisGroupApi staticPoisGroupApi = (StaticPoisGroupApi) pair.getSecond();
                poiUserGroup.setDisplayOptions(
                        enabled,
                        visible,
                        selectable,
                        scale,
                        null
                );
                staticPoisGroupApi.setDisplayOptions(
                        enabled,
                        visible,
                        selectable,
                        scale,
                        null
                );
                return Unit.INSTANCE;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(result -> { }, error -> { });
    }

    @Override
    public final Single<SearchResult> getClient(String mapObjectId) {
        Intrinsics.checkNotNullParameter(mapObjectId, "mapObjectId");
        // The set is iterated when the returned Single is subscribed, not when getClient is
        // called, so clients added in between are included.
        Flowable lookups = io.reactivex.rxkotlin.FlowableKt.toFlowable(
                (Iterable) clients
        ).map((Function) new ClientMapper(mapObjectId));
        Intrinsics.checkNotNullExpressionValue(lookups, "clients\n                \u2026apObjectId(mapObjectId) }");
        Intrinsics.checkParameterIsNotNull(lookups, "$this$concatAll");
        // concatMap subscribes to a client's results only after the previous client's stream
        // completes, which keeps registration order. Example: A completes with no items, then B
        // emits r1 and r2; the result is r1.
        Flowable concatenated = lookups.concatMap((Function) it -> it);
        Intrinsics.checkExpressionValueIsNotNull(
                concatenated,
                "concatMap { it }"
        );
        // With no clients, or none emitting, the Single fails with NoSuchElementException; once
        // the first item arrives, the remaining lookups are cancelled.
        Single firstClient = concatenated.firstOrError();
        Intrinsics.checkNotNullExpressionValue(
                firstClient,
                "clients\n                \u2026          .firstOrError()"
        );
        return firstClient;
    }
}
