package com.sysator.common.services.adspois;

import com.sysator.common.base.ReadyGate;
import com.sysator.common.services.analytics.AnalyticsTrackingListener;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.HttpClient;
import com.sysator.common.services.http.HttpClient.DownloadResult;
import com.sysator.common.services.http.NHttpRequest;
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
import com.sysator.util.geo.LocationFilters.NearestSelector;
import com.sysator.rx.util.RxUtilsKt;
import com.sysator.rx.util.RxUtilsKt.AccumulatePairs;
import com.sysator.rx.util.RxUtilsKt.NonNullFirst;
import com.sysator.rx.util.RxUtilsKt.PairToValue;
import com.sysator.rx.util.RxUtilsKt.UnmodifiableMap;
import com.sysator.ticketqueue.TicketLine;

import e.a.k;
import e.f.b.i;
import e.l_2;
import e.u;

import io.a.ab;
import io.a.d.g_2;
import io.a.d.h;
import io.a.d.q;
import io.a.d_2;
import io.a.e.e.b.bk;
import io.a.e.j.l;
import io.a.f_2;
import io.a.j.a_2$c;
import io.a.j.a_2$d;
import io.a.x;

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

/**
 * Puts advertised POIs near the camera onto the map as objects and answers lookups for them.
 * adsPois and downloadedUrls are each guarded by synchronizing on the collection itself, and every
 * access below holds that lock.
 */
public final class AdsPoisSearchProvider implements AdsPoiRefreshable {
    final AdsPoiService adsPoisApi;
    private final boolean enabled;
    private final CameraMapController mapObject;
    private final MapObjectManager mapObjectManager;
    Map<Integer, ? extends PoiCategory> categoryMap;
    final int maxResults;
    final float maxDistance;
    private final SearchProvider type = SearchProvider.ADS_POIS;
    private final int radius;
    final ReadyGate readyFlag;
    private final float delaySeconds;
    private final Environment2 diskManager;
    private String pinImagesPath;
    private final String pinImagesCacheDirPath;
    final ClientFactory httpClientFactory;
    final Integer minZoom;
    final Integer maxZoom;
    final AnalyticsTrackingListener statsListener;
    final TicketLine ticketLine;
    final List<SearchResult> adsPois;
    final Set<String> downloadedUrls;

    @Override
    public final x<? extends SearchResult> loadRemote(final SearchResult searchResult) {
        i.d(searchResult, "searchResult");
        return getDetails(searchResult);
    }

    /**
     * Prefers originalId and falls back to id when it is null. The detailed result takes the
     * cor3Id of the result passed in, so it still refers to the same map object.
     */
    private x<SearchResult> getDetails(final SearchResult searchResult) {
        AdsPoiService api = this.adsPoisApi;
        String id = searchResult.getOriginalId();
        if (id == null) {
            id = searchResult.getId();
        }
        i.b(id, "searchResult.originalId ?: searchResult.id");
        x x1 = api.getPoiDetails(id)
            .d((h) new h() {
                @Override
                public final Object apply(Object o1) {
                    AdsPoiSearchResult poi = (AdsPoiSearchResult) o1;
                    i.d(poi, "it");
                    return AdsPoisSearchProvider.toSearchResult(poi, searchResult.getCor3Id());
                }
            });
        i.b(x1, "adsPoisApi.getAdsPoiDeta\u2026cor3Id)\n                }");
        return x1;
    }

    @Override
    public final f_2<SearchResult> loadDetails(SearchResult searchResult) {
        i.d(searchResult, "searchResult");
        f_2<SearchResult> details = getDetails(searchResult).e();
        i.b(details, "getDetails(searchResult).toFlowable()");
        return details;
    }

    @Override
    public final void refresh() {
        // When the provider is disabled, nothing is registered, cleared or subscribed.
        if (!this.enabled) {
            return;
        }
        this.mapObjectManager.addClient((MapObjectLookup) new MapObjectLookup() {
            @Override
            public final f_2<SearchResult> findClients(final String mapObjectId) {
                i.d(mapObjectId, "mapObjectId");
                // Lookups are chained behind readyFlag, which is signalled only after categoryMap
                // is assigned.
                f_2 result = AdsPoisSearchProvider.this.readyFlag.observeReady().a((ab) x.a(u.a)).b((h) new h() {
                    @Override
                    public final Object apply(Object o1) {
                        return lookup((u) o1);
                    }

                    private Publisher<? extends SearchResult> lookup(u it) {
                        i.d(it, "it");
                        SearchResult found;
                        // Returns the first POI whose cor3Id equals mapObjectId, or an empty
                        // result when none matches.
                        synchronized (AdsPoisSearchProvider.this.adsPois) {
                            Iterator iterator = ((Iterable) AdsPoisSearchProvider.this.adsPois).iterator();
                            while (true) {
                                Object candidate;
                                if (iterator.hasNext()) {
                                    candidate = iterator.next();
                                    SearchResult existing = (SearchResult) candidate;
                                    if (!i.a((Object) mapObjectId, (Object) existing.getCor3Id())) {
                                        continue;
                                    }
                                } else {
                                    candidate = null;
                                }
                                found = (SearchResult) candidate;
                                break;
                            }
                        }
                        return (Publisher) (found != null ? f_2.a(found) : f_2.b());
                    }
                });
                i.b(result, "readyFlag.observeReady()\u2026                        }");
                return result;
            }
        });
        // Pin images are kept in a cache directory that is emptied on each enabled refresh, so
        // files from earlier runs are not reused.
        String cacheDir = this.diskManager.getCachePath(this.pinImagesCacheDirPath);
        i.b(cacheDir, "diskManager.getInternalC\u2026th(pinImagesCacheDirPath)");
        this.pinImagesPath = cacheDir;
        String pinImagesPath = this.pinImagesPath;
        if (pinImagesPath == null) {
            i.a("pinImagesPath");
        }
        FileUtils.clearDirectory(new File(pinImagesPath));
        // One category per zoom level, collected into a map keyed by the zoom level
        f_2 zoomLevels = this.mapObject.getPoisLayerUserPoisGroup().b((h) ZoomLevelMapper.INSTANCE);
        i.b(zoomLevels, "mapObject.getPoisLayerUs\u2026      }\n                }");
        i.d(zoomLevels, "$this$toInmutableMap");
        i.c(zoomLevels, "$this$toMap");
        h keySelector = (h) a_2$c.a;
        h valueSelector = (h) a_2$d.a;
        io.a.e.b.b_2.a(keySelector, "keySelector is null");
        io.a.e.b.b_2.a(valueSelector, "valueSelector is null");
        Callable initialItemSupplier = l.a();
        io.a.d.b_2 collector = io.a.e.b.a_2.a(keySelector, valueSelector);
        io.a.e.b.b_2.a(initialItemSupplier, "initialItemSupplier is null");
        io.a.e.b.b_2.a(collector, "collector is null");
        x mapSingle = io.a.h.a_2.a(new io.a.e.e.b.c_2(zoomLevels, initialItemSupplier, collector));
        i.a(mapSingle, "toMap({ it.first }, { it.second })");
        x mappedMap = mapSingle.d((h) UnmodifiableMap.INSTANCE);
        i.b(mappedMap, "toMap().map { it.toMap() }");
        io.a.j.f_2.a(mappedMap, (e.f.a.b_2) new e.f.a.b_2() {
            @Override
            public final Object invoke(Object o1) {
                Map map = (Map) o1;
                i.d(map, "it");
                // categoryMap must be assigned before signalReady(), because getCategoryMap and
                // the lookups rely on it being set.
                AdsPoisSearchProvider.this.categoryMap = map;
                AdsPoisSearchProvider.this.readyFlag.signalReady();
                return u.a;
            }
        });
        // Stats are wired only when statsListener, minZoom and maxZoom are all non-null. If
        // configure() rejects the range, that group sends no stats.
        if (this.statsListener != null && this.minZoom != null && this.maxZoom != null) {
            this.mapObject.getPoisLayerUserPoisGroup().b(io.a.k.a_2.b()).b((h) new h() {
                @Override
                public final Object apply(Object o1) {
                    PoiUserGroup userGroup = (PoiUserGroup) o1;
                    i.d(userGroup, "userPoisGroup");
                    PoiStatsObserver statsObserver = userGroup.createStatsObserver("StatsObserver");
                    return (Publisher) (statsObserver.configure(AdsPoisSearchProvider.this.minZoom.intValue(), AdsPoisSearchProvider.this.maxZoom.intValue())
                            ? statsObserver.observeStats() : f_2.b());
                }
            }).d((g_2) new g_2() {
                @Override
                public final void accept(Object o1) {
                    List stats = (List) o1;
                    AnalyticsTrackingListener listener = AdsPoisSearchProvider.this.statsListener;
                    i.b(stats, "poisStats");
                    listener.onPoisStats(stats);
                }
            });
        }
        io.a.b_2 ready = this.readyFlag.observeReady();
        f_2 cameraStates = this.mapObject.getCameraStates().e();
        // radius goes to NearestSelector to thin out camera states. maxDistance is a separate
        // limit applied below.
        Number radiusValue = (Number) Integer.valueOf(this.radius);
        i.d(cameraStates, "$this$filterCloseLocations");
        i.d(radiusValue, "radius");
        f_2 nearbyStates = cameraStates.b(io.a.e.b.a_2.a()).a((io.a.d.c_2) new NearestSelector(radiusValue)).b(io.a.e.b.a_2.a());
        i.b(nearbyStates, "distinctUntilChanged()\n \u2026  .distinctUntilChanged()");
        f_2 nearby = ready.a((Publisher) RxUtilsKt.zipToPair(nearbyStates, this.mapObject.getCameraStates().b())).a((q) new q() {
            @Override
            public final boolean test(Object o1) {
                l_2 pair = (l_2) o1;
                i.d(pair, "<name for destructuring parameter 0>");
                // The second value is truncated to int before the comparison. With maxDistance
                // 150, a value of 149.9 passes as 149, while 150.5 becomes 150 and is dropped.
                return ((Number) pair.b).intValue() < AdsPoisSearchProvider.this.maxDistance;
            }
        }).b((h) TupleToSearchResult.INSTANCE);
        // Converts seconds to milliseconds with truncation: 1.5 gives 1500, and 0.0004 gives 0.
        long delayMillis = (long) (this.delaySeconds * 1000.0f);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        io.a.w scheduler = io.a.k.a_2.a();
        io.a.e.b.b_2.a(unit, "unit is null");
        io.a.e.b.b_2.a(scheduler, "scheduler is null");
        f_2 adsPoiStream = io.a.h.a_2.a(new bk(nearby, delayMillis, unit, scheduler)).h((h) new h() {
            @Override
            public final Object apply(Object o1) {
                l_2 pair = (l_2) o1;
                i.d(pair, "<name for destructuring parameter 0>");
                GeoPoint location = (GeoPoint) pair.a;
                // Each camera location starts its own search, capped at maxResults.
                f_2<List<AdsPoiSearchResult>> results = AdsPoisSearchProvider.this.adsPoisApi.searchPois(location, AdsPoisSearchProvider.this.maxResults).e();
                i.b(results, "adsPoisApi.searchAdsPois\u2026            .toFlowable()");
                return (Publisher) RxUtilsKt.onErrorIgnore(results).b(io.a.k.a_2.b());
            }
        }).i((h) new h() {
            @Override
            public final Object apply(Object o1) {
                List adsPoiList = (List) o1;
                i.d(adsPoiList, "adsPoiList");
                // Download the pin images not downloaded yet, then pass the list on
                return (ab) io.a.j.a_2.a((Iterable) adsPoiList).e((h) AdsPoiToImageUrl.INSTANCE).e().a((q) new q() {
                    @Override
                    public final boolean test(Object o1) {
                        String url = (String) o1;
                        i.d(url, "it");
                        boolean notDownloaded;
                        // The lock is needed because download callbacks add to this set while
                        // later lists are being filtered.
                        synchronized (AdsPoisSearchProvider.this.downloadedUrls) {
                            notDownloaded = !AdsPoisSearchProvider.this.downloadedUrls.contains(url);
                        }
                        return notDownloaded;
                    }
                }).a((h) new h() {
                    @Override
                    public final Object apply(Object o1) {
                        final String url = (String) o1;
                        i.d(url, "url");
                        HttpClient httpClient = AdsPoisSearchProvider.this.httpClientFactory.getHttpClient();
                        NHttpRequest request = NHttpRequest.build(url);
                        request.downloadFile = new File(getPinImagePath(AdsPoisSearchProvider.this, url));
                        i.b(request, "NHttpRequest.build(url).\u2026tImageDownloadPath(url)))");
                        return (d_2) httpClient.downloadFileRx(request).a((g_2) new g_2() {
                            @Override
                            public final void accept(Object downloadResult) {
                                // A URL counts as downloaded only when the result is SUCCESS and a
                                // regular file exists at its path. Otherwise it stays out of the
                                // set and is tried again with a later list.
                                if ((DownloadResult) downloadResult == DownloadResult.SUCCESS) {
                                    String imageUrl = url;
                                    i.b(imageUrl, "url");
                                    String imagePath = getPinImagePath(AdsPoisSearchProvider.this, imageUrl);
                                    if (new File(imagePath).isFile()) {
                                        synchronized (AdsPoisSearchProvider.this.downloadedUrls) {
                                            Set<String> urls = AdsPoisSearchProvider.this.downloadedUrls;
                                            String downloadedUrl = url;
                                            i.b(downloadedUrl, "url");
                                            urls.add(downloadedUrl);
                                        }
                                    }
                                }
                            }
                        }).d().a(io.a.e.b.a_2.c()).a(io.a.k.a_2.b());
                    }
                }, 50).a((ab) x.a(adsPoiList));
            }
        });
        i.b(adsPoiStream, "readyFlag.observeReady()\u2026iList))\n                }");
        List emptyList = (List) e.a.w.a;
        i.d(adsPoiStream, "$this$lastTwoItems");
        // The seed holds emptyList, so the first list is compared against an empty previous list
        // and all of its POIs are added.
        f_2 pairs = adsPoiStream.b(e.q.a(null, emptyList), (io.a.d.c_2) AccumulatePairs.INSTANCE).a((q) NonNullFirst.INSTANCE).e((h) PairToValue.INSTANCE);
        i.b(pairs, "scan(null to initialValu\u2026it.first!! to it.second }");
        // Remove the objects of POIs that went away and add those that are new
        pairs.a((h) new h() {
            @Override
            public final Object apply(Object o1) {
                l_2 pair = (l_2) o1;
                i.d(pair, "<name for destructuring parameter 0>");
                List previous = (List) pair.a;
                List current = (List) pair.b;
                TicketLine queue = AdsPoisSearchProvider.this.ticketLine;
                io.a.b_2[] batches = new io.a.b_2[2];
                i.b(previous, "previous");
                Iterable iterable = (Iterable) previous;
                i.b(current, "new");
                Iterable currentItems = (Iterable) current;
                // Removals are matched to adsPois entries by id. An id with no entry is skipped,
                // and an entry without a cor3Id is dropped from the list without touching any map
                // object.
                final List removed = k.c(iterable, currentItems);
                io.a.b_2 removeBatch = io.a.b_2.a((io.a.d.a_2) new io.a.d.a_2() {
                    @Override
                    public final void a() {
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
                                } while (!i.a((Object) ((SearchResult) candidate).getId(), (Object) removedPoi.id));
                                SearchResult existing = (SearchResult) candidate;
                                if (existing != null) {
                                    String cor3Id = existing.getCor3Id();
                                    if (cor3Id != null) {
                                        // Uses the category for the POI's minZoomLevel, the same
                                        // key the add step created the object under.
                                        Object zoomCategory = getCategoryMap(AdsPoisSearchProvider.this).get(removedPoi.minZoomLevel);
                                        i.a(zoomCategory);
                                        PoiCategory category = (PoiCategory) zoomCategory;
                                        i.b(cor3Id, "it");
                                        category.destroyObjectAsync(cor3Id);
                                    }
                                    AdsPoisSearchProvider.this.adsPois.remove(existing);
                                }
                            }
                            u unit = u.a;
                        }
                    }
                });
                i.b(removeBatch, "Completable.fromAction {\u2026}\n            }\n        }");
                // Removal comes first in the batch array. Both batches are merged and enqueued as
                // one unit on ticketLine, so every diff passes through the same queue.
                batches[0] = removeBatch;
                io.a.b_2 addBatch = io.a.j.a_2.a((Iterable) k.c(currentItems, iterable)).a((h) new h() {
                    @Override
                    public final Object apply(Object o1) {
                        final AdsPoiSearchResult poi = (AdsPoiSearchResult) o1;
                        i.d(poi, "searchResult");
                        // The path comes from pinImageResized, the same URL AdsPoiToImageUrl picks
                        // for download, so the object reads the downloaded file. minZoomLevel must
                        // be a level that ZoomLevelMapper created a category for.
                        String imagePath = getPinImagePath(AdsPoisSearchProvider.this, poi.pinImageResized);
                        Object category = getCategoryMap(AdsPoisSearchProvider.this).get(poi.minZoomLevel);
                        i.a(category);
                        return (ab) ((PoiCategory) category).createObjectFromFile(new JsonPoint(poi.lon, poi.lat), imagePath, poi.priority, poi.id).d((h) new h() {
                            @Override
                            public final Object apply(Object o1) {
                                String cor3Id = (String) o1;
                                i.d(cor3Id, "cor3Id");
                                // The POI is paired with its new map object id so that
                                // toSearchResult can store the id as cor3Id.
                                return e.q.a(poi, cor3Id);
                            }
                        }).b(io.a.k.a_2.b());
                    }
                }, true, 30)
                        .e((h) new h() {
                            @Override
                            public final Object apply(Object o1) {
                                l_2 pairItem = (l_2) o1;
                                i.d(pairItem, "<name for destructuring parameter 0>");
                                AdsPoiSearchResult poi = (AdsPoiSearchResult) pairItem.a;
                                String cor3Id = (String) pairItem.b;
                                i.b(poi, "poi");
                                return toSearchResult(poi, cor3Id);
                            }
                        }).q().a((g_2) new g_2() {
                            @Override
                            public final void accept(Object o1) {
                                List found = (List) o1;
                                // Added under the adsPois lock, so findClients never iterates
                                // while the list changes.
                                synchronized (AdsPoisSearchProvider.this.adsPois) {
                                    List<SearchResult> pois = AdsPoisSearchProvider.this.adsPois;
                                    i.b(found, "it");
                                    pois.addAll((Collection) found);
                                    u unit = u.a;
                                }
                            }
                        }).d();
                i.b(addBatch, "list.toFlowable()\n      \u2026         .ignoreElement()");
                batches[1] = addBatch;
                io.a.b_2 merged = io.a.b_2.a((Iterable) k.b(batches));
                i.b(merged, "Completable.merge(listOf\u2026                       ))");
                return (d_2) queue.enqueue(merged);
            }
        }, Integer.MAX_VALUE).c();
    }

    /**
     * categoryMap stays null until refresh delivers the zoom-level map.
     */
    public static final Map getCategoryMap(AdsPoisSearchProvider provider) {
        Map categoryMap = provider.categoryMap;
        if (categoryMap == null) {
            i.a("userPoisGroupCategoryMap");
        }
        return categoryMap;
    }

    /**
     * The file name is derived from url.hashCode() alone, so one URL always maps to one file. The
     * download, the existence check and object creation all call this, so they agree on the path.
     */
    public static final String getPinImagePath(AdsPoisSearchProvider provider, String url) {
        String pinImagesPath = provider.pinImagesPath;
        if (pinImagesPath == null) {
            i.a("pinImagesPath");
        }
        String path = FileUtils.appendPaths(pinImagesPath, e.m.g_2.a(String.valueOf(url.hashCode()), '-', '0'));
        i.b(path, "FileUtils.appendPaths(pi\u2026ring().replace('-', '0'))");
        return path;
    }

    /**
     * id also serves as sourceId and name as shortName. Missing website, email and phone lists
     * become empty lists. Opening hours are set only when timezone is present, and the image only
     * when placeholderImage is present.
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
        ImageHolder image = placeholderImage != null
            ? new ImageHolder(new ImageRef(placeholderImage)) : null;
        String description = poi.description;
        List websites = poi.websites;
        if (websites == null) {
            websites = (List) e.a.w.a;
        }
        List emails = poi.emails;
        if (emails == null) {
            emails = (List) e.a.w.a;
        }
        List phones = poi.phones;
        if (phones == null) {
            phones = (List) e.a.w.a;
        }
        String timezone = poi.timezone;
        OpeningHours openingHours = null;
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
     * adsPois and downloadedUrls start empty and are filled only by refresh(). Each instance has
     * its own ticketLine and readyFlag.
     */
    public AdsPoisSearchProvider(AdsPoiService adsPoisApi, boolean enabled, CameraMapController mapObject, MapObjectManager mapObjectManager,
                                 int radius, int maxResults, float maxDistance, float delaySeconds, Environment2 diskManager,
                                 String pinImagesCacheDirPath, ClientFactory nHttpClientFactory,
                                 Integer minZoom, Integer maxZoom, AnalyticsTrackingListener statsListener) {
        i.d(adsPoisApi, "adsPoisApi");
        i.d(mapObject, "mapObject");
        i.d(mapObjectManager, "mapObjectManager");
        i.d(diskManager, "diskManager");
        i.d(pinImagesCacheDirPath, "pinImagesCacheDirPath");
        i.d(nHttpClientFactory, "nHttpClientFactory");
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
