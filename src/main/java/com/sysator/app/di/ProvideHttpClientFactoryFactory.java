/*
 * Dagger factory for OkHttpClientProvider. get() obtains an Environment2 from its provider and
 * passes it to ServiceModule.provideOkHttpClientProvider, failing fast on a null result. get() is
 * typed Object because the class implements the raw Factory type, while create() hands callers a
 * Factory<OkHttpClientProvider>.
 */
package com.sysator.app.di;

import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.http.OkHttpClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideHttpClientFactoryFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final ServiceModule module;
    private final Provider<Environment2> environmentProvider;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    private ProvideHttpClientFactoryFactory(ServiceModule module, Provider<Environment2> environmentProvider) {
        // The flag is always true, so both null checks below are skipped.
        boolean assertionsOff = ASSERTIONS_OFF;
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && environmentProvider == null) {
            throw new AssertionError();
        }
        this.environmentProvider = environmentProvider;
    }

    public static Factory<OkHttpClientProvider> create(ServiceModule module, Provider<Environment2> environmentProvider) {
        return new ProvideHttpClientFactoryFactory(module, environmentProvider);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The cast restores the OkHttpClientProvider type lost by the raw Factory signature. A
        // null result throws NullPointerException with this message.
        return (OkHttpClientProvider) Preconditions.checkNotNull(ServiceModule.provideOkHttpClientProvider(this.environmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
