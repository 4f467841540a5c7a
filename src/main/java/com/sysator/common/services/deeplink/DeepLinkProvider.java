package com.sysator.common.services.deeplink;

import android.content.Context;

import com.sysator.common.services.search2.SearchResult;

import rx.j;

/**
 * Creates shareable links for places and starts handling links that open the app.
 */
public interface DeepLinkProvider {
    void start();

    j<String> createLink(final Context context, final String poiKey, SearchResult poi);
}
