/*
 * Adapts ServiceModule.provideDeepLinkProvider to a Dagger Factory for DeepLinkProvider. create
 * passes the module and four providers to the private constructor, which stores them. get() then
 * calls each provider once, in the module method's parameter order, and null-checks the result.
 * get() never reads the module held in settings, since the module method is static.
 */
package com.sysator.app.di;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.deeplink.DeepLinkProvider;
import com.sysator.common.services.intent.Destinations;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.config.ResourceReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the DeepLinkProvider. The ServiceModule is stored in the field named settings.
 * preferences holds ResourceReader, sessionManager holds TrackingService, connectivity holds
 * Destinations, and startupController holds StartupFlowController.
 */
public final class ProvideDeepLinkHandlerFactory
implements Factory {
    private static final boolean $assertionsDisabled;
    private final Provider<Destinations> connectivity;
    private final Provider<StartupFlowController> startupController;
    private final Provider<ResourceReader> preferences;
    private final Provider<TrackingService> sessionManager;
    private final ServiceModule settings;

    static {
        // Set to true, so each of the five constructor checks short-circuits and no AssertionError
        // is raised for a null argument.
        $assertionsDisabled = true;
    }

    /**
     * Fields are declared in a different order from these parameters, but each assignment goes by
     * name, so only the generic types have to line up; all four differ, so a swapped pair at a
     * call site fails to compile.
     */
    private ProvideDeepLinkHandlerFactory(ServiceModule serviceModule, Provider<ResourceReader> provider, Provider<TrackingService> provider2, Provider<Destinations> provider3, Provider<StartupFlowController> provider4) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.settings = serviceModule;
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.preferences = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.sessionManager = provider2;
        if (!$assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        this.connectivity = provider3;
        if (!$assertionsDisabled && provider4 == null) {
            throw new AssertionError();
        }
        this.startupController = provider4;
    }

    /**
     * This is the only entry point because the constructor is private; the result is typed
     * Factory<DeepLinkProvider> although the class implements the raw Factory.
     */
    public static Factory<DeepLinkProvider> create(ServiceModule serviceModule, Provider<ResourceReader> provider, Provider<TrackingService> provider2, Provider<Destinations> provider3, Provider<StartupFlowController> provider4) {
        return new ProvideDeepLinkHandlerFactory(serviceModule, provider, provider2, provider3, provider4);
    }

    @Override
    public final Object get() {
        // The arguments go to provideDeepLinkProvider in this order: ResourceReader,
        // TrackingService, Destinations, StartupFlowController. All four providers are invoked on
        // every call, before the null check.
        return (DeepLinkProvider) Preconditions.checkNotNull(ServiceModule.provideDeepLinkProvider(this.preferences.get(), this.sessionManager.get(), this.connectivity.get(), this.startupController.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
