package com.sysator.common.services.updates;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets updatesService on an existing worker, which doWork needs before its first call. A null
 * instance throws NullPointerException. Each call takes a new get().
 */
public final class GuaranteeLicenseJob_MembersInjector implements MembersInjector<GuaranteeLicenseJob> {
    private final Provider<UpdatesService> updatesServiceProvider;

    private GuaranteeLicenseJob_MembersInjector(Provider<UpdatesService> updatesServiceProvider) {
        assert updatesServiceProvider != null;
        this.updatesServiceProvider = updatesServiceProvider;
    }

    @Override
    public void injectMembers(GuaranteeLicenseJob instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.updatesService = updatesServiceProvider.get();
    }

    public static MembersInjector<GuaranteeLicenseJob> create(Provider<UpdatesService> updatesServiceProvider) {
        return new GuaranteeLicenseJob_MembersInjector(updatesServiceProvider);
    }
}
