package com.sysator.common.services.search;

import com.sysator.common.category.DiscoverSearchConfig;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;

import rx.j;

/**
 * Supplies the discovery search configuration that applies around a given location.
 */
public interface DiscoveryService {
    j<DiscoverSearchConfig> getSearchConfig(GeoPoint location);

    j<String> getConnectorLabel(SearchProvider connectorType);
}
