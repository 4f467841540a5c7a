/*
 * Places ad POIs found near the map camera on the map as objects, and answers map-object lookups
 * and detail requests for them. refresh() sets up the pin image directory and builds the
 * zoom-level category map. It then opens readyFlag, which the map-object lookup and the camera
 * pipeline both wait on. Camera moves become debounced search locations, and each search's pin
 * images are downloaded before its list moves on. Consecutive lists are then diffed, and the
 * removals and additions go to ticketLine. The lookup and the diff step share adsPois, while
 * downloadedUrls remembers cached images across searches; each collection is locked on itself.
 */
package com.sysator.common.services.adspois;

import com.sysator.common.base.ReadyGate;
import com.sysator.common.services.analytics.AnalyticsTrackingListener;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.HttpClient;
import com.sysator.common.services.http.HttpClient.DownloadResult;
import com.sysator.common.services.http.RequestBuilder;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.mapobjects.MapObjectLookup;
import com.sysator.common.services.mapobjects.MapObjectManager;
import com.sysator.common.services.search2.CustomSearchResult;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.ImageHolder;
import com.sysator.common.services.search2.ImageRef;
import com.sysator.common.services.search2.OpeningHours;
import com.sysator.common.services.search2.OpeningHoursParser;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResultType;
import com.sysator.common.services.environment.Environment2;
import com.sysator.json.JsonPoint;
import com.sysator.cor3.map.poi.PoiCategory;
import com.sysator.cor3.map.poi.PoiStatsObserver;
import com.sysator.cor3.map.poi.PoiUserGroup;
import com.sysator.h.file.FileUtils;
import com.sysator.h.geo.GeoDistanceKt.NearestSelector;
import com.sysator.rx.util.RxUtilsKt;
import com.sysator.rx.util.AccumulatePairs;
import com.sysator.rx.util.NonNullFirst;
import com.sysator.rx.util.PairToValue;
import com.sysator.rx.util.UnmodifiableMap;
import com.sysator.ticketqueue.TicketLine;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.CompletableSource;
import io.reactivex.MaybeSource;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public final class AdsPoisSearchProvider implements AdsPoiRefreshable {
    final AdsPoiService adsPoisApi;
    private final boolean enabled;
    private final CameraMapController mapObject;
    private final MapObjectManager mapObjectManager;
    /**
     * Maps each zoom level to its category and is assigned by refresh() once the ZoomLevelMapper
     * pairs are collected. Read it through getCategoryMap, which throws while this is still null.
     */
    Map<Integer, ? extends PoiCategory> categoryMap;
    /**
     * Passed to searchPois as the result limit for each search location.
     */
    final int maxResults;
    /**
     * Compared against the camera zoom level, not a distance: a location is searched only while
     * the zoom level is strictly below this value.
     */
    final float maxDistance;
    private final SearchProvider type = SearchProvider.ADS_POIS;
    /**
     * Radius given to NearestSelector when refresh() folds camera positions into search points.
     */
    private final int radius;
    /**
     * Opened right after categoryMap is assigned. The lookup and the camera pipeline wait on
     * observeReady(), so neither can reach getCategoryMap before it holds a value.
     */
    final ReadyGate readyFlag;
    /**
     * Debounce window in seconds; refresh() converts it to milliseconds.
     */
    private final float delaySeconds;
    private final Environment2 diskManager;
    /**
     * Cache directory for pin image files, assigned and emptied by refresh(); getPinImagePath
     * throws while it is null.
     */
    private String pinImagesPath;
    private final String pinImagesCacheDirPath;
    final ClientFactory httpClientFactory;
    /**
     * Together with maxZoom and statsListener, this must be non-null for impression stats to be
     * observed; otherwise stats are skipped.
     */
    final Integer minZoom;
    final Integer maxZoom;
    final AnalyticsTrackingListener statsListener;
    /**
     * Queue that receives every merged remove-and-add batch built in refresh().
     */
    final TicketLine ticketLine;
    /**
     * Search results built from map objects this provider created. Every read and write below
     * synchronizes on this list: the id lookup, the removal batch and the addition batch.
     */
    final List<SearchResult> adsPois;
    /**
     * URLs whose pin image file is known to exist in the cache. Checked and updated only while
     * synchronized on the set, and added to only after a successful download.
     */
    final Set<String> downloadedUrls;

    @Override
    public final Single<? extends SearchResult> loadRemote(final SearchResult searchResult) {
        Intrinsics.checkNotNullParameter(searchResult, "searchResult");
        return getDetails(searchResult);
    }

    /**
     * Asks the service for fresh details by keyAlias, or by key when there is no alias. The answer
     * is rebuilt with the original's getName2() as cor3Id, so the new result keeps the same map
     * object link as the one passed in.
     */
    private Single<SearchResult> getDetails(final SearchResult searchResult) {
        AdsPoiService api = this.adsPoisApi;
        String id = searchResult.getKeyAlias();
        if (id == null) {
            id = searchResult.getKey();
        }
        Intrinsics.checkNotNullExpressionValue(id, "searchResult.originalId ?: searchResult.id");
        Single x1 = api.getPoiDetails(id)
            .map((Function) new Function() {
                @Override
                public final Object apply(Object o1) {
                    AdsPoiSearchResult poi = (AdsPoiSearchResult) o1;
                    Intrinsics.checkNotNullParameter(poi, "it");
                    return AdsPoisSearchProvider.toSearchResult(poi, searchResult.getName2());
                }
            });
        Intrinsics.checkNotNullExpressionValue(x1, "adsPoisApi.getAdsPoiDeta\u2026cor3Id)\n                }");
        return x1;
    }

    @Override
    public final Flowable<SearchResult> loadDetails(SearchResult searchResult) {
        Intrinsics.checkNotNullParameter(searchResult, "searchResult");
        // Same single fetch as loadRemote, wrapped as a Flowable that emits one item or an error.
        Flowable<SearchResult> details = getDetails(searchResult).toFlowable();
        Intrinsics.checkNotNullExpressionValue(details, "getDetails(searchResult).toFlowable()");
        return details;
    }

    @Override
    public final void refresh() {
        if (!this.enabled) {
            return;
        }
        // Resolves a map object id to the stored result whose getName2() equals it, emitting that
        // result or completing empty. Waiting on readyFlag holds back lookups made before the
        // category map exists.
        this.mapObjectManager.addClient((MapObjectLookup) new MapObjectLookup() {
            @Override
            public final Flowable<SearchResult> findClients(final String mapObjectId) {
                Intrinsics.checkNotNullParameter(mapObjectId, "mapObjectId");
                Flowable result = AdsPoisSearchProvider.this.readyFlag.observeReady().andThen((SingleSource) Single.just(Unit.INSTANCE)).flatMapPublisher((Function) new Function() {
                    @Override
                    public final Object apply(Object o1) {
                        return lookup((Unit) o1);
                    }

                    private Publisher<? extends SearchResult> lookup(Unit it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        SearchResult found;
                        // Scans under the adsPois lock so the removal and addition batches cannot
                        // change the list mid-scan; the first match wins.
                        synchronized (AdsPoisSearchProvider.this.adsPois) {
                            Iterator iterator = ((Iterable) AdsPoisSearchProvider.this.adsPois).iterator();
                            while (true) {
                                Object candidate;
                                if (iterator.hasNext()) {
                                    candidate = iterator.next();
                                    SearchResult existing = (SearchResult) candidate;
                                    if (!Intrinsics.areEqual((Object) mapObjectId, (Object) existing.getName2())) {
                                        continue;
                                    }
                                } else {
                                    candidate = null;
                                }
                                found = (SearchResult) candidate;
                                break;
                            }
                        }
                        return (Publisher) (found != null ? Flowable.just(found) : Flowable.empty());
                    }
                });
                Intrinsics.checkNotNullExpressionValue(result, "readyFlag.observeReady()\u2026                        }");
                return result;
            }
        });
        // Resolves the pin image directory from the cache path and empties it, so files left from
        // earlier runs are not picked up as downloads.
        String cacheDir = this.diskManager.getCachePath(this.pinImagesCacheDirPath);
        Intrinsics.checkNotNullExpressionValue(cacheDir, "diskManager.getInternalC\u2026th(pinImagesCacheDirPath)");
        this.pinImagesPath = cacheDir;
        String pinImagesPath = this.pinImagesPath;
        if (pinImagesPath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pinImagesPath");
        }
        FileUtils.clearDirectory(new File(pinImagesPath));
        // One category per zoom level, collected into a map keyed by the zoom level
        Flowable zoomLevels = this.mapObject.getPoisLayerUserPoisGroup().flatMapPublisher((Function) ZoomLevelMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(zoomLevels, "mapObject.getPoisLayerUs\u2026      }\n                }");
        Intrinsics.checkNotNullParameter(zoomLevels, "$this$toInmutableMap");
        Intrinsics.checkParameterIsNotNull(zoomLevels, "$this$toMap");
        Function keySelector = (Function) pair -> ((Pair) pair).getFirst();
        Function valueSelector = (Function) pair -> ((Pair) pair).getSecond();
        // Collects the ordered (zoom level, category) pairs into one map keyed by zoom level; then
        // an unmodifiable copy is stored.
        Single mapSingle = zoomLevels.toMap(keySelector, valueSelector);
        Intrinsics.checkExpressionValueIsNotNull(mapSingle, "toMap({ it.first }, { it.second })");
        Single mappedMap = mapSingle.map((Function) UnmodifiableMap.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(mappedMap, "toMap().map { it.toMap() }");
        // categoryMap is assigned before readyFlag opens; that order is what lets the waiting
        // streams call getCategoryMap without throwing.
        mappedMap.subscribe((Consumer) new Consumer() {
            @Override
            public final void accept(Object o1) {
                Map map = (Map) o1;
                Intrinsics.checkNotNullParameter(map, "it");
                AdsPoisSearchProvider.this.categoryMap = map;
                AdsPoisSearchProvider.this.readyFlag.signalReady();
            }
        });
        // Stats are observed only when the listener and both zoom bounds are given. If configure()
        // rejects the zoom range, the stream is empty and nothing is tracked.
        if (this.statsListener != null && this.minZoom != null && this.maxZoom != null) {
            this.mapObject.getPoisLayerUserPoisGroup().subscribeOn(io.reactivex.schedulers.Schedulers.computation()).flatMapPublisher((Function) new Function() {
                @Override
                public final Object apply(Object o1) {
                    PoiUserGroup userGroup = (PoiUserGroup) o1;
                    Intrinsics.checkNotNullParameter(userGroup, "userPoisGroup");
                    PoiStatsObserver statsObserver = userGroup.createStatsObserver("StatsObserver");
                    return (Publisher) (statsObserver.configure(AdsPoisSearchProvider.this.minZoom.intValue(), AdsPoisSearchProvider.this.maxZoom.intValue())
                            ? statsObserver.observeStats() : Flowable.empty());
                }
            }).subscribe((Consumer) new Consumer() {
                @Override
                public final void accept(Object o1) {
                    List stats = (List) o1;
                    AnalyticsTrackingListener listener = AdsPoisSearchProvider.this.statsListener;
                    Intrinsics.checkNotNullExpressionValue(stats, "poisStats");
                    // Each list the stats observer emits is reported as one impression call.
                    listener.trackPoiImpressed(stats);
                }
            });
        }
        io.reactivex.Completable ready = this.readyFlag.observeReady();
        Flowable cameraStates = this.mapObject.getCameraState().position();
        Number radiusValue = (Number) Integer.valueOf(this.radius);
        Intrinsics.checkNotNullParameter(cameraStates, "$this$filterCloseLocations");
        Intrinsics.checkNotNullParameter(radiusValue, "radius");
        // Drops repeated positions, folds the rest through NearestSelector with the radius, then
        // drops repeats of the folded value. A new search point appears only when that folded
        // value changes.
        Flowable nearbyStates = cameraStates.distinctUntilChanged().scan((io.reactivex.functions.BiFunction) new NearestSelector(radiusValue)).distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(nearbyStates, "distinctUntilChanged()\n \u2026  .distinctUntilChanged()");
        // ready.andThen starts the camera streams only after the category map exists. Each search
        // point is paired with the latest zoom level, and a new pair comes whenever either
        // changes.
        Flowable nearby = ready.andThen((Publisher) RxUtilsKt.combineLatestToPair(nearbyStates, this.mapObject.getCameraState().zoomLevel())).filter((Predicate) new Predicate() {
            @Override
            public final boolean test(Object o1) {
                Pair pair = (Pair) o1;
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                // Keeps a pair only when its zoom level is strictly below maxDistance. For
                // example, with 14.0 a zoom of 13 passes, but a zoom of 14 is dropped.
                return ((Number) pair.getSecond()).intValue() < AdsPoisSearchProvider.this.maxDistance;
            }
        }).map((Function) TupleToSearchResult.INSTANCE);
        // Seconds become whole milliseconds by truncation: 0.5 gives 500, and 0.0005 gives 0.
        long delayMillis = (long) (this.delaySeconds * 1000.0f);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        // debounce lets a location through only after the camera has been still for the whole
        // window. switchMap then cancels any search still running for an older location.
        Flowable adsPoiStream = nearby.debounce(delayMillis, unit, scheduler).switchMap((Function) new Function() {
            @Override
            public final Object apply(Object o1) {
                // TupleToSearchResult has already kept only the GeoPoint of each pair
                GeoPoint location = (GeoPoint) o1;
                Intrinsics.checkNotNullParameter(location, "location");
                // Requests at most maxResults POIs around the location. The result passes through
                // onErrorIgnore before it joins the stream.
                Flowable<List<AdsPoiSearchResult>> results = AdsPoisSearchProvider.this.adsPoisApi.searchPois(location, AdsPoisSearchProvider.this.maxResults).toFlowable();
                Intrinsics.checkNotNullExpressionValue(results, "adsPoisApi.searchAdsPois\u2026            .toFlowable()");
                return (Publisher) RxUtilsKt.onErrorIgnore(results).subscribeOn(io.reactivex.schedulers.Schedulers.computation());
            }
        }).concatMapSingle((Function) new Function() {
            @Override
            public final Object apply(Object o1) {
                // concatMapSingle handles search lists one at a time, in the order they arrive.
                // Each list is re-emitted unchanged once all of its downloads have finished or
                // failed, so objects are created only after that.
                List adsPoiList = (List) o1;
                Intrinsics.checkNotNullParameter(adsPoiList, "adsPoiList");
                // Download the pin images not downloaded yet, then pass the list on
                return (SingleSource) io.reactivex.rxkotlin.FlowableKt.toFlowable((Iterable) adsPoiList).map((Function) AdsPoiToImageUrl.INSTANCE).distinct().filter((Predicate) new Predicate() {
                    @Override
                    public final boolean test(Object o1) {
                        String url = (String) o1;
                        Intrinsics.checkNotNullParameter(url, "it");
                        boolean notDownloaded;
                        // Reads the set under its lock because the success callback below adds to
                        // it from computation threads.
                        synchronized (AdsPoisSearchProvider.this.downloadedUrls) {
                            notDownloaded = !AdsPoisSearchProvider.this.downloadedUrls.contains(url);
                        }
                        return notDownloaded;
                    }
                }).flatMapCompletable((Function) new Function() {
                    @Override
                    public final Object apply(Object o1) {
                        // Downloads run at most 50 at a time, each into the file that
                        // getPinImagePath names for its URL.
                        final String url = (String) o1;
                        Intrinsics.checkNotNullParameter(url, "url");
                        HttpClient httpClient = AdsPoisSearchProvider.this.httpClientFactory.getHttpClient();
                        RequestBuilder request = RequestBuilder.create(url);
                        request.downloadFile = new File(getPinImagePath(AdsPoisSearchProvider.this, url));
                        Intrinsics.checkNotNullExpressionValue(request, "NHttpRequest.build(url).\u2026tImageDownloadPath(url)))");
                        // onErrorComplete turns a failed download into plain completion, so one
                        // bad image stops neither the other downloads nor the list.
                        return (CompletableSource) httpClient.downloadFileRx(request).doOnSuccess((Consumer) new Consumer() {
                            @Override
                            public final void accept(Object downloadResult) {
                                // A URL is recorded only when the result is SUCCESS and the file
                                // actually exists. Any other outcome leaves the URL to be tried
                                // again with a later list.
                                if ((DownloadResult) downloadResult == DownloadResult.SUCCESS) {
                                    String imageUrl = url;
                                    Intrinsics.checkNotNullExpressionValue(imageUrl, "url");
                                    String imagePath = getPinImagePath(AdsPoisSearchProvider.this, imageUrl);
                                    if (new File(imagePath).isFile()) {
                                        synchronized (AdsPoisSearchProvider.this.downloadedUrls) {
                                            Set<String> urls = AdsPoisSearchProvider.this.downloadedUrls;
                                            String downloadedUrl = url;
                                            Intrinsics.checkNotNullExpressionValue(downloadedUrl, "url");
                                            urls.add(downloadedUrl);
                                        }
                                    }
                                }
                            }
                        }).ignoreElement().onErrorComplete().subscribeOn(io.reactivex.schedulers.Schedulers.computation());
                    }
                }, false, 50).andThen((SingleSource) Single.just(adsPoiList));
            }
        });
        Intrinsics.checkNotNullExpressionValue(adsPoiStream, "readyFlag.observeReady()\u2026iList))\n                }");
        // The scan starts from a pair of null and an empty list. NonNullFirst filters on the first
        // element, and PairToValue maps each pair into the (previous, current) pairs that are
        // destructured below.
        List emptyList = (List) kotlin.collections.EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(adsPoiStream, "$this$lastTwoItems");
        Flowable pairs = adsPoiStream.scan(kotlin.TuplesKt.to(null, emptyList), (io.reactivex.functions.BiFunction) AccumulatePairs.INSTANCE).filter((Predicate) NonNullFirst.INSTANCE).map((Function) PairToValue.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(pairs, "scan(null to initialValu\u2026it.first!! to it.second }");
        // Remove the objects of POIs that went away and add those that are new
        pairs.flatMapCompletable((Function) new Function() {
            @Override
            public final Object apply(Object o1) {
                // flatMapCompletable has no concurrency limit here, so each pair's enqueued batch
                // is subscribed as soon as the pair arrives.
                Pair pair = (Pair) o1;
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                List previous = (List) pair.getFirst();
                List current = (List) pair.getSecond();
                TicketLine queue = AdsPoisSearchProvider.this.ticketLine;
                io.reactivex.Completable[] batches = new io.reactivex.Completable[2];
                Intrinsics.checkNotNullExpressionValue(previous, "previous");
                Iterable iterable = (Iterable) previous;
                Intrinsics.checkNotNullExpressionValue(current, "new");
                Iterable currentItems = (Iterable) current;
                // minus relies on AdsPoiSearchResult equality: a POI present in both lists is
                // neither removed nor added again.
                final List removed = CollectionsKt.minus(iterable, currentItems);
                io.reactivex.Completable removeBatch = io.reactivex.Completable.fromAction((io.reactivex.functions.Action) new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        // For each removed POI, the stored result whose key equals the POI id is
                        // looked up. If found, its map object is destroyed in the category for the
                        // POI's minZoomLevel, when it has a getName2() value, and the entry leaves
                        // adsPois. A POI with no stored result is skipped.
                        synchronized (AdsPoisSearchProvider.this.adsPois) {
                            for (AdsPoiSearchResult removedPoi : (List<AdsPoiSearchResult>) removed) {
                                Iterator iterator = ((Iterable) AdsPoisSearchProvider.this.adsPois).iterator();
                                Object candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                } while (!Intrinsics.areEqual((Object) ((SearchResult) candidate).getKey(), (Object) removedPoi.id));
                                SearchResult existing = (SearchResult) candidate;
                                if (existing != null) {
                                    String cor3Id = existing.getName2();
                                    if (cor3Id != null) {
                                        Object zoomCategory = getCategoryMap(AdsPoisSearchProvider.this).get(removedPoi.minZoomLevel);
                                        // Throws if the POI's minZoomLevel has no category, which
                                        // fails this removal batch.
                                        Intrinsics.checkNotNull(zoomCategory);
                                        PoiCategory category = (PoiCategory) zoomCategory;
                                        Intrinsics.checkNotNullExpressionValue(cor3Id, "it");
                                        category.destroyObjectAsync(cor3Id);
                                    }
                                    AdsPoisSearchProvider.this.adsPois.remove(existing);
                                }
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                });
                Intrinsics.checkNotNullExpressionValue(removeBatch, "Completable.fromAction {\u2026}\n            }\n        }");
                batches[0] = removeBatch;
                // Only POIs new in the current list get objects. Up to 30 are created at once,
                // with errors delayed until the rest finish.
                io.reactivex.Completable addBatch = io.reactivex.rxkotlin.FlowableKt.toFlowable((Iterable) CollectionsKt.minus(currentItems, iterable)).flatMapMaybe((Function) new Function() {
                    @Override
                    public final Object apply(Object o1) {
                        final AdsPoiSearchResult poi = (AdsPoiSearchResult) o1;
                        Intrinsics.checkNotNullParameter(poi, "searchResult");
                        // The path comes from pinImageResized, the same URL AdsPoiToImageUrl picks
                        // for download, so the object reads the downloaded file. A POI whose
                        // minZoomLevel has no category, or whose object fails, is skipped.
                        String imagePath = getPinImagePath(AdsPoisSearchProvider.this, poi.pinImageResized);
                        Object category = getCategoryMap(AdsPoisSearchProvider.this).get(poi.minZoomLevel);
                        if (category == null) {
                            return (MaybeSource) io.reactivex.Maybe.empty();
                        }
                        Intrinsics.checkNotNull(category);
                        // Places the object at the POI's lon and lat with its priority and id. The
                        // id string it returns becomes the result's cor3Id.
                        return (MaybeSource) ((PoiCategory) category).createObjectFromFile(new JsonPoint(poi.lon, poi.lat), imagePath, poi.priority, poi.id).map((Function) new Function() {
                            @Override
                            public final Object apply(Object o1) {
                                String cor3Id = (String) o1;
                                Intrinsics.checkNotNullParameter(cor3Id, "cor3Id");
                                return kotlin.TuplesKt.to(poi, cor3Id);
                            }
                        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).toMaybe().onErrorComplete();
                    }
                }, true, 30)
                        .map((Function) new Function() {
                            @Override
                            public final Object apply(Object o1) {
                                Pair pairItem = (Pair) o1;
                                Intrinsics.checkNotNullParameter(pairItem, "<name for destructuring parameter 0>");
                                AdsPoiSearchResult poi = (AdsPoiSearchResult) pairItem.getFirst();
                                String cor3Id = (String) pairItem.getSecond();
                                Intrinsics.checkNotNullExpressionValue(poi, "poi");
                                return toSearchResult(poi, cor3Id);
                            }
                        }).toList().doOnSuccess((Consumer) new Consumer() {
                            @Override
                            public final void accept(Object o1) {
                                // Appends all created results in one locked step, after every
                                // creation in the batch has settled.
                                List found = (List) o1;
                                synchronized (AdsPoisSearchProvider.this.adsPois) {
                                    List<SearchResult> pois = AdsPoisSearchProvider.this.adsPois;
                                    Intrinsics.checkNotNullExpressionValue(found, "it");
                                    pois.addAll((Collection) found);
                                    Unit unit = Unit.INSTANCE;
                                }
                            }
                        }).ignoreElement();
                Intrinsics.checkNotNullExpressionValue(addBatch, "list.toFlowable()\n      \u2026         .ignoreElement()");
                batches[1] = addBatch;
                // Merging runs the removal and addition batches side by side rather than one after
                // the other; the merged work is then handed to ticketLine.
                io.reactivex.Completable merged = io.reactivex.Completable.merge((Iterable) CollectionsKt.listOf(batches));
                Intrinsics.checkNotNullExpressionValue(merged, "Completable.merge(listOf\u2026                       ))");
                return (CompletableSource) queue.enqueue(merged);
            }
        }, false, Integer.MAX_VALUE).subscribe();
    }

    /**
     * Accessor used from the inner classes. It throws UninitializedPropertyAccessException until
     * refresh() has stored the category map.
     */
    public static final Map getCategoryMap(AdsPoisSearchProvider provider) {
        Map categoryMap = provider.categoryMap;
        if (categoryMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userPoisGroupCategoryMap");
        }
        return categoryMap;
    }

    /**
     * Names the file with the decimal String.hashCode() of the URL, with a minus sign turned into
     * 0. For example, a hash of -1234 gives the file name 01234. Throws until refresh() has set
     * pinImagesPath.
     */
    public static final String getPinImagePath(AdsPoisSearchProvider provider, String url) {
        String pinImagesPath = provider.pinImagesPath;
        if (pinImagesPath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pinImagesPath");
        }
        String path = FileUtils.joinPath(pinImagesPath, kotlin.text.StringsKt.replace(String.valueOf(url.hashCode()), '-', '0', false));
        Intrinsics.checkNotNullExpressionValue(path, "FileUtils.appendPaths(pi\u2026ring().replace('-', '0'))");
        return path;
    }

    /**
     * Builds a CustomSearchResult of type ADS_POI from provider ADS_POIS. The POI id serves as
     * both id and source id, and its name as both name and short name. cor3Id is stored as given
     * to link the result to its map object.
     */
    public static final SearchResult toSearchResult(AdsPoiSearchResult poi, String cor3Id) {
        String id = poi.id;
        String sourceId = poi.id;
        SearchProvider searchProvider = SearchProvider.ADS_POIS;
        String name = poi.name;
        String shortName = poi.name;
        GeoPoint location = new GeoPoint(poi.lon, poi.lat);
        String shortAddress = poi.shortAddress;
        String longAddress = poi.longAddress;
        String iconImageResized = poi.iconImageResized;
        String placeholderImage = poi.placeholderImage;
        // An image holder is attached only when the POI has a placeholder image URL.
        ImageHolder image = placeholderImage != null
            ? new ImageHolder(new ImageRef(placeholderImage)) : null;
        String description = poi.description;
        List websites = poi.websites;
        // Missing websites, emails and phones are passed as empty lists rather than null.
        if (websites == null) {
            websites = (List) kotlin.collections.EmptyList.INSTANCE;
        }
        List emails = poi.emails;
        if (emails == null) {
            emails = (List) kotlin.collections.EmptyList.INSTANCE;
        }
        List phones = poi.phones;
        if (phones == null) {
            phones = (List) kotlin.collections.EmptyList.INSTANCE;
        }
        String timezone = poi.timezone;
        OpeningHours openingHours = null;
        // Opening hours are built only when a timezone is present, with the daily fields passed
        // Sunday first.
        if (timezone != null) {
            openingHours = OpeningHoursParser.buildOpeningHours(timezone, poi.workingHoursSunday,
                poi.workingHoursMonday, poi.workingHoursTuesday,
                poi.workingHoursWednesday, poi.workingHoursThursday,
                poi.workingHoursFriday, poi.workingHoursSaturday);
        }
        return (SearchResult) new CustomSearchResult(id, searchProvider, location, null, null, name,
            shortAddress, longAddress, description, null, phones, websites, emails, null,
            iconImageResized, null, null, image, cor3Id, searchProvider, null, null, null,
            shortName, sourceId, SearchResultType.ADS_POI, null, false, openingHours,
            null, null, null, null, null, false, null, -655777256, 31);
    }

    @Override
    public final SearchProvider getKey() {
        return this.type;
    }

    /**
     * Each instance gets its own queue, gate, result list and URL set. Nothing is fetched or
     * subscribed until refresh(). Leaving out minZoom, maxZoom or statsListener turns impression
     * stats off.
     */
    public AdsPoisSearchProvider(AdsPoiService adsPoisApi, boolean enabled, CameraMapController mapObject, MapObjectManager mapObjectManager,
                                 int radius, int maxResults, float maxDistance, float delaySeconds, Environment2 diskManager,
                                 String pinImagesCacheDirPath, ClientFactory nHttpClientFactory,
                                 Integer minZoom, Integer maxZoom, AnalyticsTrackingListener statsListener) {
        Intrinsics.checkNotNullParameter(adsPoisApi, "adsPoisApi");
        Intrinsics.checkNotNullParameter(mapObject, "mapObject");
        Intrinsics.checkNotNullParameter(mapObjectManager, "mapObjectManager");
        Intrinsics.checkNotNullParameter(diskManager, "diskManager");
        Intrinsics.checkNotNullParameter(pinImagesCacheDirPath, "pinImagesCacheDirPath");
        Intrinsics.checkNotNullParameter(nHttpClientFactory, "nHttpClientFactory");
        this.adsPoisApi = adsPoisApi;
        this.enabled = enabled;
        this.mapObject = mapObject;
        this.mapObjectManager = mapObjectManager;
        this.radius = radius;
        this.maxResults = maxResults;
        this.maxDistance = maxDistance;
        this.delaySeconds = delaySeconds;
        this.diskManager = diskManager;
        this.pinImagesCacheDirPath = pinImagesCacheDirPath;
        this.httpClientFactory = nHttpClientFactory;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.statsListener = statsListener;
        this.ticketLine = new TicketLine("AdsPoisTicketLine");
        this.readyFlag = new ReadyGate();
        this.adsPois = (List<SearchResult>) new ArrayList<SearchResult>();
        this.downloadedUrls = (Set<String>) new LinkedHashSet<String>();
    }
}
