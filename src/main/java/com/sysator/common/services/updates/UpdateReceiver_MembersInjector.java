/*
 * Injector that sets the updatesService field of an UpdateReceiver from a Provider, created
 * through the static create() factory.
 */
package com.sysator.common.services.updates;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UpdateReceiver_MembersInjector implements MembersInjector<UpdateReceiver> {
    private final Provider<UpdatesService> updatesServiceProvider;

    private UpdateReceiver_MembersInjector(Provider<UpdatesService> updatesServiceProvider) {
        assert updatesServiceProvider != null;
        // The assert only runs when assertions are enabled. Otherwise a null provider goes
        // unnoticed until get() is called.
        this.updatesServiceProvider = updatesServiceProvider;
    }

    @Override
    public void injectMembers(UpdateReceiver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, and the result replaces the receiver's field.
        instance.updatesService = updatesServiceProvider.get();
    }

    public static MembersInjector<UpdateReceiver> create(Provider<UpdatesService> updatesServiceProvider) {
        return new UpdateReceiver_MembersInjector(updatesServiceProvider);
    }
}
