/*
 * Adapts a LicensingApi into a LicensingApiRx for Dagger. get() asks the stored provider for a
 * LicensingApi, passes it to the static ServiceModule.provideLicensingApiRx and rejects a null
 * result with NullPointerException. The class implements the raw Factory type, while create()
 * hands callers a Factory<LicensingApiRx>, so the typed view comes only from create().
 */
package com.sysator.app.di;

import com.sysator.common.services.licensing.LicensingApi;
import com.sysator.common.services.licensing.LicensingApiRx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a LicensingApiRx from a LicensingApi. Each get() first asks applicationProvider, which
 * may run ProvideLicenseManagerFactory and its sixteen inputs.
 */
public final class ProvideLicenseServiceFactory implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;
    private final Provider<LicensingApi> applicationProvider;

    static {
        // Set to true and never changed, so every constructor check below short-circuits and null
        // arguments are stored without an AssertionError.
        $assertionsDisabled = true;
    }

    private ProvideLicenseServiceFactory(ServiceModule serviceModule, Provider<LicensingApi> provider) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        if ($assertionsDisabled || provider != null) {
            this.applicationProvider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<LicensingApiRx> create(ServiceModule serviceModule, Provider<LicensingApi> provider) {
        return new ProvideLicenseServiceFactory(serviceModule, provider);
    }

    @Override
    public final Object get() {
        // No result is cached, so each call reaches the provider again before
        // provideLicensingApiRx runs.
        return (LicensingApiRx) Preconditions.checkNotNull(ServiceModule.provideLicensingApiRx(this.applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
