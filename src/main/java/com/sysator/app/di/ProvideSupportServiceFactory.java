/*
 * Adapts ServiceModule.provideBackupService into a Dagger Factory so a graph can obtain a
 * SupportManager. create() passes the module and seven providers to the private constructor, which
 * stores them in final fields. get() then takes one value from each provider in declaration order,
 * hands them to the static module method and checks the result for null. A HelpCenterService is
 * among the inputs and comes from its own provider.
 */
package com.sysator.app.di;

import com.sysator.app.Application;
import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.zendesk.HelpCenterService;
import com.sysator.common.services.zendesk.SupportManager;
import com.sysator.config.ResourceReader;
import com.sysator.preferences.PreferenceGroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a SupportManager on each get(), building all seven dependencies every time. No instance
 * is kept.
 */
public final class ProvideSupportServiceFactory implements Factory<SupportManager> {
    /**
     * These seven fields are declared in the same order that get() uses for the arguments to
     * provideBackupService.
     */
    private final Provider<Application> applicationProvider;

    /**
     * Despite its field name, this holds a HelpCenterService provider, and get() uses its value as
     * the second argument.
     */
    private final Provider<HelpCenterService> locationProvider;

    private final Provider<ResourceReader> dataProvider;

    private final Provider<PreferenceGroups> settingsProvider;

    private final Provider<SessionService> queueProvider;

    private final Provider<ConfigService> clockProvider;

    private final Provider<Environment2> handlerProvider;

    static {
        // Always true, so the constructor's null checks are inert.
        $assertionsDisabled = true;
    }

    /**
     * Nulls pass through unchecked. A null provider throws NullPointerException at the first
     * get().
     */
    private ProvideSupportServiceFactory(ServiceModule module,
            Provider<Application> applicationProvider,
            Provider<HelpCenterService> locationProvider,
            Provider<ResourceReader> dataProvider,
            Provider<PreferenceGroups> settingsProvider, Provider<SessionService> queueProvider,
            Provider<ConfigService> clockProvider, Provider<Environment2> handlerProvider) {
        // The true flag makes the left operand false, so && skips the null test and a null module
        // throws nothing here. The same holds for every check that follows.
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        // Each assignment runs unconditionally after its check, so every final field is set
        // exactly once, which Java requires for the constructor to compile.
        this.module = module;
        if (!$assertionsDisabled && applicationProvider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = applicationProvider;
        if (!$assertionsDisabled && locationProvider == null) {
            throw new AssertionError();
        }
        this.locationProvider = locationProvider;
        if (!$assertionsDisabled && dataProvider == null) {
            throw new AssertionError();
        }
        this.dataProvider = dataProvider;
        if (!$assertionsDisabled && settingsProvider == null) {
            throw new AssertionError();
        }
        this.settingsProvider = settingsProvider;
        if (!$assertionsDisabled && queueProvider == null) {
            throw new AssertionError();
        }
        this.queueProvider = queueProvider;
        if (!$assertionsDisabled && clockProvider == null) {
            throw new AssertionError();
        }
        this.clockProvider = clockProvider;
        if (!$assertionsDisabled && handlerProvider == null) {
            throw new AssertionError();
        }
        this.handlerProvider = handlerProvider;
    }

    /**
     * The sole entry point, since the constructor is private.
     */
    public static Factory<SupportManager> create(
            ServiceModule module,
            Provider<Application> applicationProvider,
            Provider<HelpCenterService> locationProvider,
            Provider<ResourceReader> dataProvider,
            Provider<PreferenceGroups> settingsProvider, Provider<SessionService> queueProvider,
            Provider<ConfigService> clockProvider, Provider<Environment2> handlerProvider) {
        // The argument order here must follow the constructor's parameter order. The seven
        // provider types are distinct, so a swap is a compile error rather than a miswired
        // dependency.
        return new ProvideSupportServiceFactory(module, applicationProvider, locationProvider,
                dataProvider, settingsProvider, queueProvider, clockProvider, handlerProvider);
    }

    /**
     * An exception from any provider or from provideBackupService propagates out of get(). Nothing
     * is cached, so the next call starts again from the application provider.
     */
    @Override
    public final SupportManager get() {
        // Arguments are evaluated left to right, so the application provider is queried first and
        // the environment provider last. A null result is rejected with NullPointerException and
        // the message below.
        return Preconditions.checkNotNull(ServiceModule.provideBackupService(
                applicationProvider.get(), locationProvider.get(),
                dataProvider.get(), settingsProvider.get(),
                queueProvider.get(), clockProvider.get(),
                handlerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private final ServiceModule module;

    /**
     * This is a static final with no initializer, so the static block above must give it its one
     * value.
     */
    private static final boolean $assertionsDisabled;
}
