/*
 * Dagger factory for OnlinePoisSearch: get() fetches a ScreenConfig and an OnlinePoisApi2 and
 * passes them, in that order, to the static ServiceModule.provideDrawingRenderer.
 */
package com.sysator.app.di;

import com.sysator.common.onlinepois.OnlinePoisApi2;
import com.sysator.common.onlinepois.OnlinePoisSearch;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Raw Factory, so get() returns Object, and create relies on an unchecked conversion to hand it
 * out as Factory<OnlinePoisSearch>.
 */
public final class ProvidePlacesSearchProviderFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final ServiceModule module;
    private final Provider<ScreenConfig> screenConfigProvider;
    private final Provider<OnlinePoisApi2> onlinePoisApiProvider;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    private ProvidePlacesSearchProviderFactory(ServiceModule module, Provider<ScreenConfig> screenConfigProvider, Provider<OnlinePoisApi2> onlinePoisApiProvider) {
        // Reads the static flag once; each `!assertionsOff && ...` test below then short-circuits
        // on its first operand.
        boolean assertionsOff = ASSERTIONS_OFF;
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && screenConfigProvider == null) {
            throw new AssertionError();
        }
        this.screenConfigProvider = screenConfigProvider;
        if (!assertionsOff && onlinePoisApiProvider == null) {
            throw new AssertionError();
        }
        this.onlinePoisApiProvider = onlinePoisApiProvider;
    }

    public static Factory<OnlinePoisSearch> create(ServiceModule module, Provider<ScreenConfig> screenConfigProvider, Provider<OnlinePoisApi2> onlinePoisApiProvider) {
        return new ProvidePlacesSearchProviderFactory(module, screenConfigProvider, onlinePoisApiProvider);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The null check runs before the cast; a null result throws NullPointerException with this
        // message.
        return (OnlinePoisSearch) Preconditions.checkNotNull(ServiceModule.provideDrawingRenderer(this.screenConfigProvider.get(), this.onlinePoisApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
