package com.sysator.app.di;

import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.mapobjects.MapObjectManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a MapObjectManager whose only input is the CameraMapController provider.
 */
public final class ViewStateFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final AppModule module;
    private final Provider<CameraMapController> cameraMapControllerProvider;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    private ViewStateFactory(AppModule module, Provider<CameraMapController> cameraMapControllerProvider) {
        boolean assertionsOff = ASSERTIONS_OFF;
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && cameraMapControllerProvider == null) {
            throw new AssertionError();
        }
        this.cameraMapControllerProvider = cameraMapControllerProvider;
    }

    public static Factory<MapObjectManager> create(AppModule module, Provider<CameraMapController> cameraMapControllerProvider) {
        return new ViewStateFactory(module, cameraMapControllerProvider);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The controller is fetched from its provider on each call; whether it is shared is up to
        // that provider. A null manager throws NullPointerException.
        return (MapObjectManager) Preconditions.checkNotNull(AppModule.provideMapObjectManager(this.cameraMapControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
