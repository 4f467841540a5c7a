/*
 * Turns search and details events into impression requests for online POIs. Both callbacks keep
 * only results from SearchProvider.ONLINE_POIS that carry both an online POI id and extra info.
 * They pass the extra-info strings and a source label to sendImpression, which builds one request
 * per event and sends it without waiting for the reply. All other listener callbacks keep the
 * behavior inherited from NoOpAnalyticsListener.
 */
package com.sysator.common.services.analytics;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.HttpClient;
import com.sysator.common.services.http.RequestBuilder;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxUtilsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import static java.util.Collections.singletonList;

public final class ImpressionTracker extends NoOpAnalyticsListener {

    /**
     * Asked for an HttpClient on every sendImpression call; no client is held by this class.
     */
    private final ClientFactory httpClientFactory;
    private final String trackId;
    private final String url;
    private final Logger2 logger;

    public ImpressionTracker(ClientFactory nHttpClientFactory, String trackId, String url) {
        this.httpClientFactory = nHttpClientFactory;
        this.trackId = trackId;
        this.url = url;
        AppLogger.LoggerBuilder loggerBuilder = AppLogger.forClass(this);
        loggerBuilder.enabled = true;
        this.logger = loggerBuilder.build();
    }

    @Override
    public final void onSearchResults(@NonNull List<? extends SearchResult> searchResults) {

        // The ids sent are the extra-info strings, not the online POI ids; the POI id only has to
        // be present. Example: of three results, two online ones with extra info "a" and "b" yield
        // ids "a,b".
        List<String> ids = searchResults.stream()
                .filter(it -> Boolean.TRUE
                        && it.getSource() == SearchProvider.ONLINE_POIS
                        && it.getOnlinePoiId() != null
                        && it.getExtraInfo() != null)
                .map(it -> it.getExtraInfo())
                .collect(Collectors.toList());

        // An empty batch makes no request, so a results list without any qualifying online POI
        // sends nothing.
        if (!ids.isEmpty()) {
            sendImpression(ids, "serp");
        }
    }

    @Override
    public final void onDetailsResult(@NonNull SearchResult searchResult) {
        if (Boolean.TRUE
                && searchResult.getSource() == SearchProvider.ONLINE_POIS
                && searchResult.getOnlinePoiId() != null
                && searchResult.getExtraInfo() != null
                ) {
            sendImpression(singletonList(searchResult.getExtraInfo()), "detailsPage");
        }
    }

    private void sendImpression(List<String> ids, String source) {
        // LinkedHashMap keeps the five entries in insertion order, so they go out as pid, action,
        // property, source, ids.
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("pid", trackId);
        headers.put("action", "impression");
        headers.put("property", "domain_app_android");
        headers.put("source", source);
        headers.put("ids", TextUtils.join(",", ids));

        HttpClient httpClient = httpClientFactory.getHttpClient();
        // RequestBuilder sends queryParams as request headers. The request has no body, so no
        // content type goes out.
        RequestBuilder request = RequestBuilder.create(url);
        request.queryParams = headers;

        // Fire-and-forget: the string response is discarded and nothing waits for it. Failures
        // pass through RxUtilsKt.onErrorLogWithDefaults before the bare subscribe().
        Flowable<String> flowable = httpClient.requestStringRx(request).toFlowable();
        RxUtilsKt.onErrorLogWithDefaults(flowable, null, null, false, 15)
                .observeOn(Schedulers.io())
                .subscribe();
    }

}
