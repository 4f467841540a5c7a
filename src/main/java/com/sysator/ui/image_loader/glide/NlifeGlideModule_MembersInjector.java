/*
 * Dagger members injector that sets NlifeGlideModule.factoryOkHttp from a Provider; because the
 * constructor is private, create is the way to obtain one.
 */
package com.sysator.ui.image_loader.glide;

import com.sysator.common.services.http.OkHttpClientProvider;

import javax.inject.Provider;

public final class NlifeGlideModule_MembersInjector implements dagger.MembersInjector<NlifeGlideModule> {
    private final Provider<OkHttpClientProvider> factoryOkHttpProvider;

    private NlifeGlideModule_MembersInjector(Provider<OkHttpClientProvider> factoryOkHttpProvider) {
        // The assert only runs when assertions are enabled, so otherwise a null provider is stored
        // and fails later, on get.
        assert factoryOkHttpProvider != null;
        this.factoryOkHttpProvider = factoryOkHttpProvider;
    }

    @Override
    public final void injectMembers(NlifeGlideModule instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called again on each injection, so whether modules share one provider instance
        // depends on that Provider's scope.
        instance.factoryOkHttp = factoryOkHttpProvider.get();
    }

    public static dagger.MembersInjector<NlifeGlideModule> create(Provider<OkHttpClientProvider> factoryOkHttpProvider) {
        return new NlifeGlideModule_MembersInjector(factoryOkHttpProvider);
    }
}
