/*
 * Reports POI events for search results that came from the ADS provider by POSTing a JSON payload
 * to an endpoint URL that ServiceUrls supplies. The navigation and click callbacks drop results
 * from other providers, wrap the result's key alias in a single PoiStats, and pass it to
 * sendPoiEvents. Impression stats are passed through unchanged. sendPoiEvents turns the stats into
 * an AdsPoiStats payload carrying the device id and timeout. It then subscribes to an Rx chain
 * that fetches the URL, builds the request and runs the HTTP call, without keeping the
 * subscription. Moshi serializes the two nested classes through their @Json field names.
 */
package com.sysator.common.services.analytics;

import com.squareup.moshi.Moshi;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.HttpClient;
import com.sysator.common.services.http.RequestBuilder;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.cor3.map.poi.PoiStatsObserver;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtilsKt;

import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A tracker for POI events
 */
public final class AdsPoiTracker extends NoOpAnalyticsListener {

    private final ServiceUrls urlService;
    private final ClientFactory httpClientFactory;
    /**
     * Asked for the device id once per send, when the payload is built.
     */
    private final DeviceIdProvider licensingIdService;
    /**
     * Written into the payload's timeout field. This class never applies it to the HTTP request
     * itself.
     */
    private final int timeout;

    public AdsPoiTracker(ServiceUrls urlService, ClientFactory nHttpClientFactory, DeviceIdProvider licensingIdService, int timeout) {
        this.urlService = urlService;
        this.httpClientFactory = nHttpClientFactory;
        this.licensingIdService = licensingIdService;
        this.timeout = timeout;
    }

    @Override
    public final void trackNavigation(final SearchResult destination) { // POI_NAVIGATED event
        // ignore all POIs except ones from ADS
        if (destination.getOriginalSource() != SearchProvider.ADS_POIS) return;
        // ADS POIs are identified by their key alias
        String poiId = destination.getKeyAlias();
        // A result without a key alias reports nothing. Otherwise the alias becomes the PoiStats
        // info, which sendPoiEvents uses as the event id.
        if (poiId != null) sendPoiEvents("POI_NAVIGATED", Collections.singletonList(new PoiStatsObserver.PoiStats(poiId)));
    }

    @Override
    public final void trackPoiClicked(final SearchResult searchResult) {
        // ignore all POIs except ones from ADS
        if (searchResult.getOriginalSource() != SearchProvider.ADS_POIS) return;
        // ADS POIs are identified by their key alias
        String poiId = searchResult.getKeyAlias();
        // Same filter and alias rule as trackNavigation, with the event name POI_CLICKED.
        if (poiId != null) sendPoiEvents("POI_CLICKED", Collections.singletonList(new PoiStatsObserver.PoiStats(poiId)));
    }

    @Override
    public final void trackPoiImpressed(final List<PoiStatsObserver.PoiStats> poisStats) {
        // Unlike the two callbacks above, this applies no ADS_POIS filter, so every entry with
        // non-null info is reported. An empty list still produces a request whose events array is
        // empty.
        sendPoiEvents("POI_IMPRESSED", poisStats);
    }

    private void sendPoiEvents(final String eventName, final List<PoiStatsObserver.PoiStats> poiStats) {
        // stats without an id are not reported
        final List<AdsPoiStatsEvent> events = new ArrayList<>();
        // Each entry's info becomes the event id and its time becomes the event time. If every
        // entry lacks info, the list stays empty, but the request is still sent.
        for (PoiStatsObserver.PoiStats stats : poiStats) {
            String adId = stats.info;
            if (adId != null) {
                events.add(new AdsPoiStatsEvent(adId, stats.time));
            }
        }
        // The payload is fixed here, before the URL fetch, so the request body does not change
        // however long the URL lookup takes.
        final AdsPoiStats statsRequest = new AdsPoiStats(eventName, licensingIdService.getDeviceId(), timeout, events);
        // Nothing in this chain runs until subscribe() at the end. Each stage only starts after
        // the previous Single succeeds.
        io.reactivex.Flowable eventsFlowable = RxConverters.Conversions.toV2SingleOrError(urlService.fetchEventPoi())
            .map(new io.reactivex.functions.Function<String, RequestBuilder>() {
                @Override
                public RequestBuilder apply(String url) {
                    RequestBuilder request = RequestBuilder.create(url);
                    request.method = HttpClient.HttpMethod.POST;
                    // A new Moshi instance serializes the payload for every request. The result is
                    // an object with the keys name, device_id, timeout and events, where each
                    // event is an object with id and time.
                    request.body = new Moshi.Builder().build().adapter(AdsPoiStats.class).toJson(statsRequest);
                    // JsonApiClient marks JSON bodies through the tag field.
                    request.tag = "application/json";
                    return request;
                }
            })
            .flatMap((io.reactivex.functions.Function) new io.reactivex.functions.Function<RequestBuilder, SingleSource>() {
                @Override
                public SingleSource apply(RequestBuilder nHttpRequest) {
                    // The raw casts let flatMap accept the client's Rx result as a SingleSource.
                    // The response string is never read.
                    return (SingleSource) httpClientFactory.getHttpClient().requestStringRx(nHttpRequest);
                }
            })
            .toFlowable();
        // subscribe() below gets no error callback, so errors from the URL fetch, serialization or
        // HTTP call have to be absorbed by this wrapper first.
        RxUtilsKt.onErrorLogWithDefaults(eventsFlowable, null, null, false, 15)
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe();
    }

    /**
     * JSON body of one send. equals and hashCode compare all four fields by value, with nulls
     * allowed.
     */
    static final class AdsPoiStats {
        @com.squareup.moshi.Json(name = "name")
        private final String name;
        @com.squareup.moshi.Json(name = "device_id")
        private final String deviceId;
        @com.squareup.moshi.Json(name = "timeout")
        private final Integer timeout;
        @com.squareup.moshi.Json(name = "events")
        private final List<AdsPoiStatsEvent> events;

        public AdsPoiStats(String name, String deviceId, Integer timeout, List<AdsPoiStatsEvent> events) {
            this.name = name;
            this.deviceId = deviceId;
            this.timeout = timeout;
            this.events = events;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof AdsPoiStats &&
                Objects.equals(name, ((AdsPoiStats) o).name) &&
                Objects.equals(deviceId, ((AdsPoiStats) o).deviceId) &&
                Objects.equals(timeout, ((AdsPoiStats) o).timeout) &&
                Objects.equals(events, ((AdsPoiStats) o).events);
        }

        @Override
        public final int hashCode() {
            // A 31-multiplier hash that maps null fields to 0, consistent with equals.
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
            result = 31 * result + (timeout != null ? timeout.hashCode() : 0);
            result = 31 * result + (events != null ? events.hashCode() : 0);
            return result;
        }

        @Override
        public final String toString() {
            return "AdsPoiStats(name=" + name + ", deviceId=" + deviceId + ", timeout=" + timeout + ", events=" + events + ")";
        }
    }

    /**
     * One entry in the events array, built from one PoiStats with non-null info.
     */
    static final class AdsPoiStatsEvent {

        @com.squareup.moshi.Json(name = "id")
        private final String poiId;
        @com.squareup.moshi.Json(name = "time")
        private final Integer time;

        public AdsPoiStatsEvent(String poiId, Integer time) {
            this.poiId = poiId;
            this.time = time;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof AdsPoiStatsEvent &&
                Objects.equals(poiId, ((AdsPoiStatsEvent) o).poiId) &&
                Objects.equals(time, ((AdsPoiStatsEvent) o).time);
        }

        @Override
        public final int hashCode() {
            // Example: poiId null and time 7 give 0 * 31 + 7 = 7.
            return (poiId != null ? poiId.hashCode() : 0) * 31 + (time != null ? time.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "AdsPoiStatsEvents(id=" + poiId + ", time=" + time + ")";
        }
    }
}
