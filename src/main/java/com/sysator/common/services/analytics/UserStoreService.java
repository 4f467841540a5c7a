package com.sysator.common.services.analytics;

/**
 * The route tracker: once initialized at boot it reports the routing session's results to the
 * tracking service.
 */
public interface UserStoreService {

    void initialize();
}
