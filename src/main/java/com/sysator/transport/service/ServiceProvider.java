/*
 * Declares eight getters, one per service object, so callers reach each service without knowing
 * how it is built. Go by each getter's return type, not its name: getConfigService yields the
 * RoutingService, getFileService the MapService and getStorageModule the TrafficManager.
 */
package com.sysator.transport.service;

import com.sysator.transport.service.environment.EnvironmentApi;
import com.sysator.transport.service.index.IndexApi;
import com.sysator.licensing.ProductLicensing;
import com.sysator.b.c.map.MapService;
import com.sysator.navigation.instruction.NavigationMonitorFactory;
import com.sysator.b.c.routing.RoutingService;
import com.sysator.search.SearchApi;
import com.sysator.traffic.connection.TrafficManager;

public interface ServiceProvider {

    /**
     * @return RoutingService
     */
    RoutingService getConfigService();

    /**
     * @return IndexApi
     */
    IndexApi getEventModule();

    /**
     * @return MapService
     */
    MapService getFileService();

    /**
     * @return EnvironmentApi
     */
    EnvironmentApi getAudioModule();

    /**
     * @return SearchApi
     */
    SearchApi getNavigationModule();

    /**
     * @return NavigationMonitorFactory
     */
    NavigationMonitorFactory getDeviceService();

    /**
     * @return ProductLicensing
     */
    ProductLicensing getNetworkModule();

    /**
     * @return TrafficManager
     */
    TrafficManager getStorageModule();
}
