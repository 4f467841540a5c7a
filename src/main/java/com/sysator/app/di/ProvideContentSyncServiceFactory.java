/*
 * Assembles an AdsPoiRefreshable from eight collaborators: the AdsPoiService, camera map
 * controller, map object manager, screen configuration, Environment2, client factory, config
 * service and AdsPoiTracker. The constructor stores the module and all eight providers. get()
 * resolves them in that order and passes them to the static
 * ServiceModule.provideAdsPoiRefreshable. If that method returns null, get() throws a
 * NullPointerException.
 */
package com.sysator.app.di;

import com.sysator.common.services.adspois.AdsPoiRefreshable;
import com.sysator.common.services.adspois.AdsPoiService;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.analytics.AdsPoiTracker;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.mapobjects.MapObjectManager;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an AdsPoiRefreshable built from eight inputs. Its first input is the AdsPoiService from
 * ProvideContentApiClientFactory, so each get() also runs that chain when the provider is not scoped.
 */
public final class ProvideContentSyncServiceFactory implements Factory {
    /**
     * Fixed to true. Every condition of the form $assertionsDisabled || providerN != null in the
     * constructor therefore holds, and none of the eight AssertionError branches is reachable.
     */
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;
    private final Provider<AdsPoiService> routeProvider;
    private final Provider<CameraMapController> locationProvider;
    private final Provider<MapObjectManager> mapProvider;
    private final Provider<ScreenConfig> contextProvider;
    private final Provider<Environment2> storageProvider;
    private final Provider<ClientFactory> networkProvider;
    private final Provider<ConfigService> settingsProvider;
    private final Provider<AdsPoiTracker> eventProvider;

    static {
        $assertionsDisabled = true;
    }

    /**
     * The constructor is private, so instances come only through create.
     */
    private ProvideContentSyncServiceFactory(ServiceModule serviceModule, Provider<AdsPoiService> provider, Provider<CameraMapController> provider2, Provider<MapObjectManager> provider3, Provider<ScreenConfig> provider4, Provider<Environment2> provider5, Provider<ClientFactory> provider6, Provider<ConfigService> provider7, Provider<AdsPoiTracker> provider8) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        // The checks nest so that each field is assigned only when the previous provider was
        // accepted. The only normal exit is the return after eventProvider is set. Each throw
        // below pairs with the if that encloses it, innermost first.
        if ($assertionsDisabled || provider != null) {
            this.routeProvider = provider;
            if ($assertionsDisabled || provider2 != null) {
                this.locationProvider = provider2;
                if ($assertionsDisabled || provider3 != null) {
                    this.mapProvider = provider3;
                    if ($assertionsDisabled || provider4 != null) {
                        this.contextProvider = provider4;
                        if ($assertionsDisabled || provider5 != null) {
                            this.storageProvider = provider5;
                            if ($assertionsDisabled || provider6 != null) {
                                this.networkProvider = provider6;
                                if ($assertionsDisabled || provider7 != null) {
                                    this.settingsProvider = provider7;
                                    if ($assertionsDisabled || provider8 != null) {
                                        this.eventProvider = provider8;
                                        return;
                                    }
                                    throw new AssertionError();
                                }
                                throw new AssertionError();
                            }
                            throw new AssertionError();
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * Each of the eight parameters has a distinct Provider type. Passing them in the wrong order
     * therefore fails to compile rather than wiring the wrong dependency.
     */
    public static Factory<AdsPoiRefreshable> create(ServiceModule serviceModule, Provider<AdsPoiService> provider, Provider<CameraMapController> provider2, Provider<MapObjectManager> provider3, Provider<ScreenConfig> provider4, Provider<Environment2> provider5, Provider<ClientFactory> provider6, Provider<ConfigService> provider7, Provider<AdsPoiTracker> provider8) {
        return new ProvideContentSyncServiceFactory(serviceModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    @Override
    public final Object get() {
        // All eight providers are called once per get(), left to right, so an exception from an
        // earlier provider stops the later ones from being called. The cast to AdsPoiRefreshable
        // is applied after the null check.
        return (AdsPoiRefreshable) Preconditions.checkNotNull(ServiceModule.provideAdsPoiRefreshable(this.routeProvider.get(), this.locationProvider.get(), this.mapProvider.get(), this.contextProvider.get(), this.storageProvider.get(), this.networkProvider.get(), this.settingsProvider.get(), this.eventProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
