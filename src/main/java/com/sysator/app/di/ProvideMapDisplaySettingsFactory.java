/*
 * Builds a LocatorService for Dagger from five dependencies: a Context, a CameraMapController, a
 * ResourceReader, an AppSettings and a LicensingApiRx, passed to
 * ServiceModule.provideLocatorService. CameraMapController and LicensingApiRx are the types that
 * ProvideMapServiceFactory and ProvideLicenseServiceFactory in this package produce. The class
 * implements raw Factory, and create() returns it as Factory<LocatorService>, so callers get the
 * typed view only through create().
 */
package com.sysator.app.di;

import android.content.Context;

import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.config.AppSettings;
import com.sysator.config.ResourceReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMapDisplaySettingsFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final ServiceModule module;
    /**
     * Holds the Context given first to provideLocatorService, separate from the ResourceReader
     * held two fields below.
     */
    private final Provider<Context> contextProvider;
    /**
     * Holds the CameraMapController handed second to provideLocatorService.
     */
    private final Provider<CameraMapController> cameraMapControllerProvider;
    private final Provider<ResourceReader> resourceReaderProvider;
    private final Provider<AppSettings> appSettingsProvider;
    /**
     * Supplies the LicensingApiRx that is the last argument to provideLocatorService.
     */
    private final Provider<LicensingApiRx> licensingApiProvider;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    /**
     * The flag is read once into a local. Because it is true, all six checks short-circuit, so
     * null providers are stored and fail only when get() calls them.
     */
    private ProvideMapDisplaySettingsFactory(ServiceModule module, Provider<Context> contextProvider, Provider<CameraMapController> cameraMapControllerProvider, Provider<ResourceReader> resourceReaderProvider, Provider<AppSettings> appSettingsProvider, Provider<LicensingApiRx> licensingApiProvider) {
        boolean assertionsOff = ASSERTIONS_OFF;
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
        if (!assertionsOff && cameraMapControllerProvider == null) {
            throw new AssertionError();
        }
        this.cameraMapControllerProvider = cameraMapControllerProvider;
        if (!assertionsOff && resourceReaderProvider == null) {
            throw new AssertionError();
        }
        this.resourceReaderProvider = resourceReaderProvider;
        if (!assertionsOff && appSettingsProvider == null) {
            throw new AssertionError();
        }
        this.appSettingsProvider = appSettingsProvider;
        if (!assertionsOff && licensingApiProvider == null) {
            throw new AssertionError();
        }
        this.licensingApiProvider = licensingApiProvider;
    }

    /**
     * The parameters after module must stay in this order, because the constructor assigns them by
     * position and get() passes them on in the same sequence.
     */
    public static Factory<LocatorService> create(ServiceModule module, Provider<Context> contextProvider, Provider<CameraMapController> cameraMapControllerProvider, Provider<ResourceReader> resourceReaderProvider, Provider<AppSettings> appSettingsProvider, Provider<LicensingApiRx> licensingApiProvider) {
        return new ProvideMapDisplaySettingsFactory(module, contextProvider, cameraMapControllerProvider, resourceReaderProvider, appSettingsProvider, licensingApiProvider);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Each call resolves all five providers again, left to right in parameter order, and hands
        // them to ServiceModule. A null result throws NullPointerException with the message below.
        return (LocatorService) Preconditions.checkNotNull(ServiceModule.provideLocatorService(this.contextProvider.get(), this.cameraMapControllerProvider.get(), this.resourceReaderProvider.get(), this.appSettingsProvider.get(), this.licensingApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
