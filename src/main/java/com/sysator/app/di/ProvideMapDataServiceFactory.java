/*
 * Adapts ServiceModule.provideReportService to Dagger's Factory interface. create() captures the
 * module and five dependency providers without resolving any of them. Each get() then pulls a
 * value from every provider and passes them to the static module method. No result is cached here,
 * so whether callers share one ReportService depends on whatever provider wraps this factory.
 */
package com.sysator.app.di;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.ad.ReportService;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.endpoints.ServiceUrls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ReportService. create, the constructor and provideReportService share one argument
 * order: service URLs, client factory, session, camera controller, network monitor.
 */
public final class ProvideMapDataServiceFactory
implements Factory {
    private static final boolean assertionsOff;
    private final ServiceModule module;
    /**
     * Providers are held rather than values, so each dependency is looked up only when get() runs,
     * not when the factory is created.
     */
    private final Provider<ServiceUrls> serviceUrlsProvider;
    private final Provider<ClientFactory> clientFactoryProvider;
    private final Provider<SessionService> sessionServiceProvider;
    private final Provider<CameraMapController> cameraMapControllerProvider;
    private final Provider<NetworkMonitor> networkMonitorProvider;

    static {
        // Always true, so none of the null checks throw. A null provider surfaces as a
        // NullPointerException during get().
        assertionsOff = true;
    }

    /**
     * The argument order matches the fields and create(). Each provider has a different type
     * argument, so swapping two arguments fails to compile rather than wiring the wrong
     * dependency.
     */
    private ProvideMapDataServiceFactory(ServiceModule module, Provider<ServiceUrls> serviceUrlsProvider, Provider<ClientFactory> clientFactoryProvider, Provider<SessionService> sessionServiceProvider, Provider<CameraMapController> cameraMapControllerProvider, Provider<NetworkMonitor> networkMonitorProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && serviceUrlsProvider == null) {
            throw new AssertionError();
        }
        this.serviceUrlsProvider = serviceUrlsProvider;
        if (!assertionsOff && clientFactoryProvider == null) {
            throw new AssertionError();
        }
        this.clientFactoryProvider = clientFactoryProvider;
        if (!assertionsOff && sessionServiceProvider == null) {
            throw new AssertionError();
        }
        this.sessionServiceProvider = sessionServiceProvider;
        if (!assertionsOff && cameraMapControllerProvider == null) {
            throw new AssertionError();
        }
        this.cameraMapControllerProvider = cameraMapControllerProvider;
        if (!assertionsOff && networkMonitorProvider == null) {
            throw new AssertionError();
        }
        this.networkMonitorProvider = networkMonitorProvider;
    }

    /**
     * The constructor is private, so this is the only way to build one. It is declared as
     * Factory<ReportService>, while the class itself implements the raw Factory.
     */
    public static Factory<ReportService> create(ServiceModule module, Provider<ServiceUrls> serviceUrlsProvider, Provider<ClientFactory> clientFactoryProvider, Provider<SessionService> sessionServiceProvider, Provider<CameraMapController> cameraMapControllerProvider, Provider<NetworkMonitor> networkMonitorProvider) {
        return new ProvideMapDataServiceFactory(module, serviceUrlsProvider, clientFactoryProvider, sessionServiceProvider, cameraMapControllerProvider, networkMonitorProvider);
    }

    /**
     * Returns Object to match the raw Factory the class implements. The typed view comes only from
     * create's declared return type.
     */
    @Override
    public final Object get() {
        // All five providers are resolved on each call before provideReportService runs. A failing
        // provider therefore aborts the call before the service is built. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(ServiceModule.provideReportService(this.serviceUrlsProvider.get(), this.clientFactoryProvider.get(), this.sessionServiceProvider.get(), this.cameraMapControllerProvider.get(), this.networkMonitorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
