/*
 * Supplies a PoiService to the dependency graph: create stores a ServiceModule and a
 * ResourceReader provider, and each get call pulls a fresh ResourceReader, hands it to the static
 * ServiceModule.providePoiService and rejects a null result with a NullPointerException.
 */
package com.sysator.app.di;

import com.sysator.common.services.push.PoiService;
import com.sysator.config.ResourceReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideStorageLocatorFactory
implements Factory {
    private static final boolean assertionsOff;
    private final ServiceModule module;
    private final Provider<ResourceReader> resourceReaderProvider;

    static {
        // Fixed at true, so the AssertionError branches in the constructor can never fire and null
        // arguments are stored as given.
        assertionsOff = true;
    }

    private ProvideStorageLocatorFactory(ServiceModule module, Provider<ResourceReader> resourceReaderProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && resourceReaderProvider == null) {
            throw new AssertionError();
        }
        this.resourceReaderProvider = resourceReaderProvider;
    }

    public static Factory<PoiService> create(ServiceModule module, Provider<ResourceReader> resourceReaderProvider) {
        return new ProvideStorageLocatorFactory(module, resourceReaderProvider);
    }

    @Override
    public final Object get() {
        // Runs on every call with no caching; because the class implements the raw Factory type
        // this returns Object, while create exposes it as Factory<PoiService>.
        return Preconditions.checkNotNull(ServiceModule.providePoiService(this.resourceReaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
