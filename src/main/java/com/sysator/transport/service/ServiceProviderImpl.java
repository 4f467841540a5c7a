/*
 * Builds every service in its constructor from one Multiplexer and hands those instances out
 * through the ServiceProvider getters. All services share that multiplexer, so when it is an
 * AbstractMultiplexer their calls draw invoke ids from the same receiver. The getters return the
 * same object on every call, and nothing is created lazily.
 */
package com.sysator.transport.service;

import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.environment.EnvironmentApi;
import com.sysator.transport.service.environment.EnvironmentService;
import com.sysator.transport.service.index.IndexApi;
import com.sysator.transport.service.index.IndexManager;
import com.sysator.licensing.LicensingClient;
import com.sysator.licensing.ProductLicensing;
import com.sysator.b.c.map.MapService;
import com.sysator.b.c.map.MapServiceImpl;
import com.sysator.navigation.instruction.NavigationMonitorFactory;
import com.sysator.navigation.instruction.NavigationMonitorFactoryImpl;
import com.sysator.b.c.routing.RoutingService;
import com.sysator.b.c.routing.RoutingServiceImpl;
import com.sysator.search.SearchApi;
import com.sysator.search.SearchClient;
import com.sysator.traffic.connection.DefaultTrafficManager;
import com.sysator.traffic.connection.TrafficManager;
import com.sysator.trails.TrailsService;

public final class ServiceProviderImpl implements ServiceProvider {

    /**
     * Fields keep the concrete implementation types while getters expose the interfaces.
     * getAudioModule returns audioService and getNetworkModule returns networkService, so match
     * getters to fields by their return statements.
     */
    private final MapServiceImpl fileService;
    private final RoutingServiceImpl configService;
    private final NavigationMonitorFactoryImpl deviceService;
    private final DefaultTrafficManager storageModule;
    private final EnvironmentService audioService;
    private final LicensingClient networkService;
    private final SearchClient navigationService;
    private final IndexManager eventService;
    @SuppressWarnings("FieldCanBeLocal")
    private final TrailsService locationService;

    /**
     * Services are built in the order below, each with the same multiplexer. If any constructor
     * throws, the exception propagates and no provider is created.
     */
    public ServiceProviderImpl(Multiplexer cor3Mux) {

        fileService = new MapServiceImpl(cor3Mux);
        configService = new RoutingServiceImpl(cor3Mux);
        deviceService = new NavigationMonitorFactoryImpl(cor3Mux);
        storageModule = new DefaultTrafficManager(cor3Mux);
        audioService = new EnvironmentService(cor3Mux);
        networkService = new LicensingClient(cor3Mux);
        navigationService = new SearchClient(cor3Mux);
        eventService = new IndexManager(cor3Mux);
        locationService = new TrailsService(cor3Mux);
    }

    @Override
    public final MapService getFileService() {
        return fileService;
    }

    @Override
    public final RoutingService getConfigService() {
        return configService;
    }

    @Override
    public final NavigationMonitorFactory getDeviceService() {
        return deviceService;
    }

    @Override
    public final TrafficManager getStorageModule() {
        return storageModule;
    }

    @Override
    public final EnvironmentApi getAudioModule() {
        return audioService;
    }

    @Override
    public final ProductLicensing getNetworkModule() {
        return networkService;
    }

    @Override
    public final SearchApi getNavigationModule() {
        return navigationService;
    }

    @Override
    public final IndexApi getEventModule() {
        return eventService;
    }
}
