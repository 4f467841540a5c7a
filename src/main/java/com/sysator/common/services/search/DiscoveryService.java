/*
 * Provides the discovery search configuration for a location and a string label for a search
 * provider type, each as an RxJava 1 Single.
 */
package com.sysator.common.services.search;

import com.sysator.common.category.DiscoverSearchConfig;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;

import rx.Single;

public interface DiscoveryService {
    Single<DiscoverSearchConfig> getSearchConfig(GeoPoint location);

    Single<String> getConnectorLabel(SearchProvider connectorType);
}
