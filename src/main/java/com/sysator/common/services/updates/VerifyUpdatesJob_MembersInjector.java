/*
 * Injector that sets the updatesService field of a VerifyUpdatesJob from a Provider, created
 * through the static create() factory.
 */
package com.sysator.common.services.updates;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VerifyUpdatesJob_MembersInjector implements MembersInjector<VerifyUpdatesJob> {
    private final Provider<UpdatesService> updatesServiceProvider;

    private VerifyUpdatesJob_MembersInjector(Provider<UpdatesService> updatesServiceProvider) {
        // The assert only runs when assertions are enabled. Otherwise a null provider goes
        // unnoticed until get() is called.
        assert updatesServiceProvider != null;
        this.updatesServiceProvider = updatesServiceProvider;
    }

    @Override
    public void injectMembers(VerifyUpdatesJob instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, and the result replaces the job's field.
        instance.updatesService = updatesServiceProvider.get();
    }

    public static MembersInjector<VerifyUpdatesJob> create(Provider<UpdatesService> updatesServiceProvider) {
        return new VerifyUpdatesJob_MembersInjector(updatesServiceProvider);
    }
}
