/*
 * Dagger factory for GestureHandler. create stores the module and four providers. Each get() pulls
 * a CameraMapController, GeocodingService, FragmentNavigator and TrackingService, in that order,
 * passes them to the static ServiceModule.provideGestureHandler and rejects a null result. Since
 * nothing is cached, whether calls share a handler depends on the module method and the providers.
 */
package com.sysator.app.di;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.ui.common.fragments.FragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Raw Factory: get() is typed Object, and create returns the instance as Factory<GestureHandler>
 * through an unchecked conversion.
 */
public final class ProvidePoiLayerServiceFactory
implements Factory {
    private static final boolean assertionsOff;
    private final ServiceModule module;
    private final Provider<CameraMapController> cameraMapControllerProvider;
    private final Provider<GeocodingService> geocodingServiceProvider;
    private final Provider<FragmentNavigator> fragmentNavigatorProvider;
    private final Provider<TrackingService> trackingServiceProvider;

    static {
        // True, so every `!assertionsOff && ...` guard in the constructor is false and none of its
        // AssertionError branches runs.
        assertionsOff = true;
    }

    private ProvidePoiLayerServiceFactory(ServiceModule module, Provider<CameraMapController> cameraMapControllerProvider, Provider<GeocodingService> geocodingServiceProvider, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<TrackingService> trackingServiceProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && cameraMapControllerProvider == null) {
            throw new AssertionError();
        }
        this.cameraMapControllerProvider = cameraMapControllerProvider;
        if (!assertionsOff && geocodingServiceProvider == null) {
            throw new AssertionError();
        }
        this.geocodingServiceProvider = geocodingServiceProvider;
        if (!assertionsOff && fragmentNavigatorProvider == null) {
            throw new AssertionError();
        }
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
        if (!assertionsOff && trackingServiceProvider == null) {
            throw new AssertionError();
        }
        this.trackingServiceProvider = trackingServiceProvider;
    }

    /**
     * The only way to build the factory, because the constructor is private.
     */
    public static Factory<GestureHandler> create(ServiceModule module, Provider<CameraMapController> cameraMapControllerProvider, Provider<GeocodingService> geocodingServiceProvider, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<TrackingService> trackingServiceProvider) {
        return new ProvidePoiLayerServiceFactory(module, cameraMapControllerProvider, geocodingServiceProvider, fragmentNavigatorProvider, trackingServiceProvider);
    }

    @Override
    public final Object get() {
        // If any provider throws, those after it are not queried; a null from
        // provideGestureHandler becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(ServiceModule.provideGestureHandler(this.cameraMapControllerProvider.get(), this.geocodingServiceProvider.get(), this.fragmentNavigatorProvider.get(), this.trackingServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
