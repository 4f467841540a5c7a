package com.sysator.common.services.mapobjects;

import com.sysator.common.services.search2.SearchResult;

import io.a.f_2;

/**
 * Results for one map object id; getClient queries every registered lookup.
 */
public interface MapObjectLookup {

    /**
     * Called by MapObjectManagerImpl.getClient with the requested id.
     */
    f_2<SearchResult> findClients(String str);
}
