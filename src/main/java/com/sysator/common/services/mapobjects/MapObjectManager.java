/*
 * Contract for registering lookups, querying the first matching client and applying display
 * options to map object groups.
 */
package com.sysator.common.services.mapobjects;

import com.sysator.common.services.search2.SearchResult;

import io.reactivex.Single;

public interface MapObjectManager {

    Single<SearchResult> getClient(String str);

    void applyFlags();

    void addClient(MapObjectLookup client);

}
