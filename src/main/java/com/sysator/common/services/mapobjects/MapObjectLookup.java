/*
 * A source that streams the SearchResults of clients matching a map object id.
 */
package com.sysator.common.services.mapobjects;

import com.sysator.common.services.search2.SearchResult;

import io.reactivex.Flowable;

public interface MapObjectLookup {

    Flowable<SearchResult> findClients(String str);
}
