package com.sysator.app.di;

import com.sysator.common.onlinepois.OnlinePoisApi2;
import com.sysator.common.onlinepois.OnlinePoisSearch;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an OnlinePoisSearch through provideDrawingRenderer from a ScreenConfig provider and an
 * OnlinePoisApi2 provider. Neither the class name nor the method name matches the result type.
 */
public final class LocationServiceFactory2 implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final AppModule module;
    private final Provider<ScreenConfig> screenConfigProvider;
    private final Provider<OnlinePoisApi2> onlinePoisApiProvider;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    private LocationServiceFactory2(AppModule module, Provider<ScreenConfig> screenConfigProvider, Provider<OnlinePoisApi2> onlinePoisApiProvider) {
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

    public static Factory<OnlinePoisSearch> create(AppModule module, Provider<ScreenConfig> screenConfigProvider, Provider<OnlinePoisApi2> onlinePoisApiProvider) {
        return new LocationServiceFactory2(module, screenConfigProvider, onlinePoisApiProvider);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The screen config is resolved before the online POI API on every call. A null result
        // throws NullPointerException with the message below.
        return (OnlinePoisSearch) Preconditions.checkNotNull(AppModule.provideDrawingRenderer(this.screenConfigProvider.get(), this.onlinePoisApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
