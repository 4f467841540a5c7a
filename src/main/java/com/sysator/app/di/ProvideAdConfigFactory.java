/*
 * Supplies the BannerControllerFactory from the static ServiceModule.provideAdvertisementRegistry,
 * which takes no inputs; the module passed to create is only stored.
 */
package com.sysator.app.di;

import com.sysator.common.services.advertisement.BannerControllerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAdConfigFactory implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;

    static {
        $assertionsDisabled = true;
    }

    private ProvideAdConfigFactory(ServiceModule serviceModule) {
        // $assertionsDisabled is set true in the static block, so this check never throws.
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
    }

    public static Factory<BannerControllerFactory> create(ServiceModule serviceModule) {
        return new ProvideAdConfigFactory(serviceModule);
    }

    @Override
    public final Object get() {
        // Null from the module method becomes a NullPointerException with this message.
        return (BannerControllerFactory) Preconditions.checkNotNull(ServiceModule.provideAdvertisementRegistry(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
