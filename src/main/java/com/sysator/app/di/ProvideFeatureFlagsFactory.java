/*
 * Dagger factory for PreferenceGroups that needs no dependencies: each get() calls the no-argument
 * ServiceModule.providePreferenceGroups and rejects a null result.
 */
package com.sysator.app.di;

import com.sysator.preferences.PreferenceGroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFeatureFlagsFactory
implements Factory {
    private static final boolean assertionsOff;
    private final ServiceModule module;

    static {
        assertionsOff = true;
    }

    private ProvideFeatureFlagsFactory(ServiceModule module) {
        // assertionsOff is fixed to true in the static block, so this check never throws.
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<PreferenceGroups> create(ServiceModule module) {
        return new ProvideFeatureFlagsFactory(module);
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNull(ServiceModule.providePreferenceGroups(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
