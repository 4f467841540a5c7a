/*
 * Supplies a value to the Dagger graph by forwarding six dependencies to one static ServiceModule
 * method. create passes a ServiceModule and six providers to the private constructor, which stores
 * them in order without null checks because ASSERTIONS_OFF is true. Each get fetches an
 * AlertRepository, LocationSource, NetworkMonitor, ClientFactory, ResourceReader and
 * DeviceIdProvider in that order, calls the module method and rejects a null result.
 */
package com.sysator.app.di;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.placesearch.SearchMarker;
import com.sysator.config.ResourceReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns a SearchMarker built by ServiceModule.provideRoutingEngine. The class name, method name and
 * result type all differ, so trace it by type.
 */
public final class ProvideParkingServiceFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final ServiceModule module;
    /**
     * AlertRepository is the same type that ProvideNavigationServiceFactory produces.
     */
    private final Provider<AlertRepository> alertRepositoryProvider;
    private final Provider<LocationSource> locationSourceProvider;
    private final Provider<NetworkMonitor> networkMonitorProvider;
    private final Provider<ClientFactory> clientFactoryProvider;
    private final Provider<ResourceReader> resourceReaderProvider;
    private final Provider<DeviceIdProvider> deviceIdProviderProvider;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    /**
     * Every check follows the same pattern: the local copy of ASSERTIONS_OFF is true, the && stops
     * early, and a null argument is stored; it would fail only when get calls get on it.
     */
    private ProvideParkingServiceFactory(ServiceModule module, Provider<AlertRepository> alertRepositoryProvider, Provider<LocationSource> locationSourceProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<ClientFactory> clientFactoryProvider, Provider<ResourceReader> resourceReaderProvider, Provider<DeviceIdProvider> deviceIdProviderProvider) {
        boolean assertionsOff = ASSERTIONS_OFF;
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && alertRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.alertRepositoryProvider = alertRepositoryProvider;
        if (!assertionsOff && locationSourceProvider == null) {
            throw new AssertionError();
        }
        this.locationSourceProvider = locationSourceProvider;
        if (!assertionsOff && networkMonitorProvider == null) {
            throw new AssertionError();
        }
        this.networkMonitorProvider = networkMonitorProvider;
        if (!assertionsOff && clientFactoryProvider == null) {
            throw new AssertionError();
        }
        this.clientFactoryProvider = clientFactoryProvider;
        if (!assertionsOff && resourceReaderProvider == null) {
            throw new AssertionError();
        }
        this.resourceReaderProvider = resourceReaderProvider;
        if (!assertionsOff && deviceIdProviderProvider == null) {
            throw new AssertionError();
        }
        this.deviceIdProviderProvider = deviceIdProviderProvider;
    }

    /**
     * The class implements the raw Factory type, so the typed Factory<SearchMarker> comes only
     * from this declared return type; arguments must be given in the constructor's order.
     */
    public static Factory<SearchMarker> create(ServiceModule module, Provider<AlertRepository> alertRepositoryProvider, Provider<LocationSource> locationSourceProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<ClientFactory> clientFactoryProvider, Provider<ResourceReader> resourceReaderProvider, Provider<DeviceIdProvider> deviceIdProviderProvider) {
        return new ProvideParkingServiceFactory(module, alertRepositoryProvider, locationSourceProvider, networkMonitorProvider, clientFactoryProvider, resourceReaderProvider, deviceIdProviderProvider);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Provider values are evaluated left to right, so the six providers run in field order on
        // every call; checkNotNull throws a NullPointerException with the message if
        // provideRoutingEngine returns null.
        return (SearchMarker) Preconditions.checkNotNull(ServiceModule.provideRoutingEngine(this.alertRepositoryProvider.get(), this.locationSourceProvider.get(), this.networkMonitorProvider.get(), this.clientFactoryProvider.get(), this.resourceReaderProvider.get(), this.deviceIdProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
