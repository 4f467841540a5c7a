/*
 * Adapts ServiceModule.provideStoreService to Dagger's Factory interface so a graph can ask for a
 * StoreService. create() hands the module and eight providers to the private constructor, which
 * keeps them in final fields. get() then pulls one value from each provider in declaration order,
 * passes them to the static module method and runs the result through Preconditions.checkNotNull.
 * The stored providers are the only state, and every get() call on the same factory shares them.
 */
package com.sysator.app.di;

import com.sysator.common.services.billing.BillingClient;
import android.content.Context;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.store.StoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new StoreService on each get() from eight dependencies. No instance is kept here.
 */
public final class ProvideStoreServiceFactory implements Factory<StoreService> {
    /**
     * The provider fields are declared in the same order as the arguments to provideStoreService.
     * Each is written once in the constructor and only read after that.
     */
    private final Provider<Context> contextProvider;

    private final Provider<TrackingService> accountProvider;

    private final Provider<ClientFactory> networkProvider;

    private final Provider<SessionService> queueProvider;

    private final Provider<ServiceUrls> authProvider;

    private final Provider<LicensingApiRx> sessionProvider;

    private final Provider<BillingClient> cacheProvider;

    private final Provider<NetworkMonitor> coreServiceProvider;

    static {
        // Always true, so the constructor's null checks never throw.
        $assertionsDisabled = true;
    }

    /**
     * A null module or provider is accepted. A null provider fails only when get() calls it.
     */
    private ProvideStoreServiceFactory(ServiceModule module,
            Provider<Context> contextProvider, Provider<TrackingService> accountProvider,
            Provider<ClientFactory> networkProvider, Provider<SessionService> queueProvider,
            Provider<ServiceUrls> authProvider,
            Provider<LicensingApiRx> sessionProvider, Provider<BillingClient> cacheProvider,
            Provider<NetworkMonitor> coreServiceProvider) {
        // With the flag true, !$assertionsDisabled is false and && short-circuits, so module ==
        // null is never evaluated and a null module is stored as is. The same holds for each check
        // below.
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        // Every final field must be assigned exactly once on every constructor path, so dropping
        // any of these assignments stops the class compiling.
        this.module = module;
        if (!$assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
        if (!$assertionsDisabled && accountProvider == null) {
            throw new AssertionError();
        }
        this.accountProvider = accountProvider;
        if (!$assertionsDisabled && networkProvider == null) {
            throw new AssertionError();
        }
        this.networkProvider = networkProvider;
        if (!$assertionsDisabled && queueProvider == null) {
            throw new AssertionError();
        }
        this.queueProvider = queueProvider;
        if (!$assertionsDisabled && authProvider == null) {
            throw new AssertionError();
        }
        this.authProvider = authProvider;
        if (!$assertionsDisabled && sessionProvider == null) {
            throw new AssertionError();
        }
        this.sessionProvider = sessionProvider;
        if (!$assertionsDisabled && cacheProvider == null) {
            throw new AssertionError();
        }
        this.cacheProvider = cacheProvider;
        if (!$assertionsDisabled && coreServiceProvider == null) {
            throw new AssertionError();
        }
        this.coreServiceProvider = coreServiceProvider;
    }

    /**
     * The only way to obtain an instance, since the constructor is private. Each provider has its
     * own type, so misplaced arguments fail to compile.
     */
    public static Factory<StoreService> create(
            ServiceModule module,
            Provider<Context> contextProvider,
            Provider<TrackingService> accountProvider,
            Provider<ClientFactory> networkProvider, Provider<SessionService> queueProvider,
            Provider<ServiceUrls> authProvider,
            Provider<LicensingApiRx> sessionProvider, Provider<BillingClient> cacheProvider,
            Provider<NetworkMonitor> coreServiceProvider) {
        // Each call returns a fresh factory over the given providers. Two factories made from the
        // same providers share those providers and nothing else.
        return new ProvideStoreServiceFactory(module, contextProvider, accountProvider,
                networkProvider, queueProvider, authProvider, sessionProvider, cacheProvider,
                coreServiceProvider);
    }

    /**
     * A Provider may throw, and such an exception leaves get() unchanged. No StoreService is built
     * for that call, and the next call queries every provider again.
     */
    @Override
    public final StoreService get() {
        // Providers are queried left to right, context first and network monitor last. A null
        // return from provideStoreService throws NullPointerException with the message below.
        return Preconditions.checkNotNull(ServiceModule.provideStoreService(contextProvider
                .get(), accountProvider.get(), networkProvider.get(),
                queueProvider.get(), authProvider.get(),
                sessionProvider.get(), cacheProvider.get(),
                coreServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private final ServiceModule module;

    /**
     * This is a blank static final, so Java requires the static block to assign it exactly once
     * before any instance can be created.
     */
    private static final boolean $assertionsDisabled;
}
