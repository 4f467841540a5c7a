/*
 * Provides a Class object for an Activity subtype, taken from
 * ServiceModule.provideMainActivityClass(), which needs no input. get() returns it through the raw
 * Factory type after a null check, and create() exposes the factory as Factory<Class<? extends
 * Activity>>.
 */
package com.sysator.app.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMainActivityClassFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final ServiceModule module;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    private ProvideMainActivityClassFactory(ServiceModule module) {
        boolean assertionsOff = ASSERTIONS_OFF;
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<Class<? extends Activity>> create(ServiceModule module) {
        return new ProvideMainActivityClassFactory(module);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The cast is to raw Class, so the wildcard bound is carried only by the type that
        // create() declares.
        return (Class) Preconditions.checkNotNull(ServiceModule.provideMainActivityClass(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
