/*
 * Contract for deep linking: start listens for incoming links, and createLink asynchronously
 * yields a shareable link for a place.
 */
package com.sysator.common.services.deeplink;

import android.content.Context;

import com.sysator.common.services.search2.SearchResult;

import rx.Single;

public interface DeepLinkProvider {
    void start();

    Single<String> createLink(final Context context, final String poiKey, SearchResult poi);
}
