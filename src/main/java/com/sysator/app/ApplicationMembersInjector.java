/*
 * Sets the boot manager and locale provider fields of an Application from two providers. Each
 * injectMembers call asks both providers again and writes straight into the package-private
 * fields, which is why it sits in the Application's package. Application.onCreate calls
 * bootManager.init right after its inject call, so that field must be set by then.
 */
package com.sysator.app;

import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.startup.AppBootManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the Application's injected fields: the boot manager it hands itself to, and the locale
 * provider.
 */
public final class ApplicationMembersInjector implements MembersInjector<Application> {
    private final Provider<AppBootManager> bootManagerProvider;
    private final Provider<LocaleProvider> localeProvider;

    private ApplicationMembersInjector(Provider<AppBootManager> bootManagerProvider, Provider<LocaleProvider> localeProvider) {
        this.bootManagerProvider = bootManagerProvider;
        this.localeProvider = localeProvider;
    }

    /**
     * create is the only way to build one, since the constructor is private.
     */
    public static MembersInjector<Application> create(Provider<AppBootManager> bootManagerProvider, Provider<LocaleProvider> localeProvider) {
        return new ApplicationMembersInjector(bootManagerProvider, localeProvider);
    }

    @Override
    public void injectMembers(Application instance) {
        // The boot manager is fetched and stored before the locale provider; a provider that
        // throws leaves the later field unset.
        instance.bootManager = bootManagerProvider.get();
        instance.localeProvider = localeProvider.get();
    }
}
