/*
 * Injector that sets the updatesService field of a FilesUpdateReceiver from a Provider. It is
 * obtained through create() and gives each injected instance the value returned by get() at that
 * moment.
 */
package com.sysator.common.services.updates;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FilesUpdateReceiver_MembersInjector implements MembersInjector<FilesUpdateReceiver> {
    private final Provider<UpdatesService> updatesServiceProvider;

    private FilesUpdateReceiver_MembersInjector(Provider<UpdatesService> updatesServiceProvider) {
        // The assert only runs when assertions are enabled. Otherwise a null provider goes
        // unnoticed until injectMembers calls get().
        assert updatesServiceProvider != null;
        this.updatesServiceProvider = updatesServiceProvider;
    }

    @Override
    public void injectMembers(FilesUpdateReceiver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so each receiver gets whatever the provider supplies
        // at that time.
        instance.updatesService = updatesServiceProvider.get();
    }

    public static MembersInjector<FilesUpdateReceiver> create(Provider<UpdatesService> updatesServiceProvider) {
        return new FilesUpdateReceiver_MembersInjector(updatesServiceProvider);
    }
}
