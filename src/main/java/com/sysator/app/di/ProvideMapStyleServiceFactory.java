/*
 * Supplies a MapObjectManager to the Dagger graph. create wraps a ServiceModule and a
 * CameraMapController provider, and each get asks that provider for a controller, passes it to the
 * static ServiceModule.provideMapObjectManager and returns the result after a null check.
 */
package com.sysator.app.di;

import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.mapobjects.MapObjectManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMapStyleServiceFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final ServiceModule module;
    private final Provider<CameraMapController> cameraMapControllerProvider;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    /**
     * With ASSERTIONS_OFF true the && stops before each null test, so a null provider is stored as
     * given and fails only when get dereferences it.
     */
    private ProvideMapStyleServiceFactory(ServiceModule module, Provider<CameraMapController> cameraMapControllerProvider) {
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

    public static Factory<MapObjectManager> create(ServiceModule module, Provider<CameraMapController> cameraMapControllerProvider) {
        return new ProvideMapStyleServiceFactory(module, cameraMapControllerProvider);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // A null from provideMapObjectManager makes checkNotNull throw a NullPointerException
        // carrying the message, so get never hands back null.
        return (MapObjectManager) Preconditions.checkNotNull(ServiceModule.provideMapObjectManager(this.cameraMapControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
