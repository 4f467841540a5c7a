/*
 * Supplies a ProbeTask for dependency injection. create hands a module and six providers to a
 * private constructor, which keeps them in final fields. Each get() resolves the AlertRepository,
 * NetworkMonitor, SessionService, ClientFactory, Environment2 and ResourceReader and passes them
 * to the static ServiceModule.provideProbeTask. The provider fields are set once and never
 * reassigned, so one factory instance can serve any number of get() calls.
 */
package com.sysator.app.di;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.ProbeTask;
import com.sysator.common.services.session.SessionService;
import com.sysator.config.ResourceReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ProbeTask, using six providers. Argument order must stay aligned across create, the
 * constructor and provideProbeTask. Because the types are distinct, a swap is a compile error.
 */
public final class ProvideRouteHistoryServiceFactory
implements Factory {
    /**
     * It is set once in the static initializer, which finishes before any constructor can read it.
     */
    private static final boolean assertionsOff;
    private final ServiceModule module;
    /**
     * Each provider field below is final and is read by get() in the order declared here, which is
     * also the order of the constructor and provideProbeTask parameters.
     */
    private final Provider<AlertRepository> alertRepositoryProvider;
    private final Provider<NetworkMonitor> networkMonitorProvider;
    private final Provider<SessionService> sessionServiceProvider;
    private final Provider<ClientFactory> clientFactoryProvider;
    private final Provider<Environment2> environmentProvider;
    private final Provider<ResourceReader> resourceReaderProvider;

    static {
        // Always true, so the constructor's null checks never run. A null provider is caught only
        // as a NullPointerException inside get().
        assertionsOff = true;
    }

    /**
     * Private, so instances come only from create. Each guard tests !assertionsOff first; that is
     * false, so && skips the null comparison and every argument is stored as given.
     */
    private ProvideRouteHistoryServiceFactory(ServiceModule module, Provider<AlertRepository> alertRepositoryProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<SessionService> sessionServiceProvider, Provider<ClientFactory> clientFactoryProvider, Provider<Environment2> environmentProvider, Provider<ResourceReader> resourceReaderProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && alertRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.alertRepositoryProvider = alertRepositoryProvider;
        if (!assertionsOff && networkMonitorProvider == null) {
            throw new AssertionError();
        }
        this.networkMonitorProvider = networkMonitorProvider;
        if (!assertionsOff && sessionServiceProvider == null) {
            throw new AssertionError();
        }
        this.sessionServiceProvider = sessionServiceProvider;
        if (!assertionsOff && clientFactoryProvider == null) {
            throw new AssertionError();
        }
        this.clientFactoryProvider = clientFactoryProvider;
        if (!assertionsOff && environmentProvider == null) {
            throw new AssertionError();
        }
        this.environmentProvider = environmentProvider;
        if (!assertionsOff && resourceReaderProvider == null) {
            throw new AssertionError();
        }
        this.resourceReaderProvider = resourceReaderProvider;
    }

    /**
     * Returns Factory<ProbeTask> although the class implements the raw Factory, so callers get a
     * typed view. Parameters pass straight through in the same order.
     */
    public static Factory<ProbeTask> create(ServiceModule module, Provider<AlertRepository> alertRepositoryProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<SessionService> sessionServiceProvider, Provider<ClientFactory> clientFactoryProvider, Provider<Environment2> environmentProvider, Provider<ResourceReader> resourceReaderProvider) {
        return new ProvideRouteHistoryServiceFactory(module, alertRepositoryProvider, networkMonitorProvider, sessionServiceProvider, clientFactoryProvider, environmentProvider, resourceReaderProvider);
    }

    /**
     * Declared to return Object because of the raw Factory. The value is the non-null ProbeTask
     * from provideProbeTask, or the call throws.
     */
    @Override
    public final Object get() {
        // All six providers are called on every get(), in the listed order, before
        // provideProbeTask runs. Nothing is cached, and a null return throws NullPointerException.
        return Preconditions.checkNotNull(ServiceModule.provideProbeTask(this.alertRepositoryProvider.get(), this.networkMonitorProvider.get(), this.sessionServiceProvider.get(), this.clientFactoryProvider.get(), this.environmentProvider.get(), this.resourceReaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
