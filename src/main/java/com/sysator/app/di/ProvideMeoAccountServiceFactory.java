/*
 * Supplies a session2 SessionService to the Dagger graph. create forwards a ServiceModule and four
 * providers to the private constructor, which stores them in parameter order. Each get calls every
 * provider's get in field order and discards the values, then returns what
 * ServiceModule.provideTimerService yields after a null check.
 */
package com.sysator.app.di;

import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.session.SessionService;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a SessionService. It holds four providers even though provideTimerService takes no
 * arguments.
 */
public final class ProvideMeoAccountServiceFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final ServiceModule module;
    private final Provider<ScreenConfig> screenConfigProvider;
    private final Provider<ClientFactory> clientFactoryProvider;
    private final Provider<PreferenceGroups> preferenceGroupsProvider;
    /**
     * Typed with the SessionService imported from the session package, which is a different type
     * from the session2 SessionService this factory produces.
     */
    private final Provider<SessionService> sessionServiceProvider;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    /**
     * ASSERTIONS_OFF is read once into a local; since it is true, every null test below is
     * short-circuited and null arguments are stored unchanged.
     */
    private ProvideMeoAccountServiceFactory(ServiceModule module, Provider<ScreenConfig> screenConfigProvider, Provider<ClientFactory> clientFactoryProvider, Provider<PreferenceGroups> preferenceGroupsProvider, Provider<SessionService> sessionServiceProvider) {
        boolean assertionsOff = ASSERTIONS_OFF;
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && screenConfigProvider == null) {
            throw new AssertionError();
        }
        this.screenConfigProvider = screenConfigProvider;
        if (!assertionsOff && clientFactoryProvider == null) {
            throw new AssertionError();
        }
        this.clientFactoryProvider = clientFactoryProvider;
        if (!assertionsOff && preferenceGroupsProvider == null) {
            throw new AssertionError();
        }
        this.preferenceGroupsProvider = preferenceGroupsProvider;
        if (!assertionsOff && sessionServiceProvider == null) {
            throw new AssertionError();
        }
        this.sessionServiceProvider = sessionServiceProvider;
    }

    /**
     * The declared result is the session2 SessionService, while the last parameter takes a
     * provider of the session package's SessionService, so callers must supply the latter here.
     */
    public static Factory<com.sysator.common.services.session2.SessionService> create(ServiceModule module, Provider<ScreenConfig> screenConfigProvider, Provider<ClientFactory> clientFactoryProvider, Provider<PreferenceGroups> preferenceGroupsProvider, Provider<SessionService> sessionServiceProvider) {
        return new ProvideMeoAccountServiceFactory(module, screenConfigProvider, clientFactoryProvider, preferenceGroupsProvider, sessionServiceProvider);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Each provider is still asked for a value on every get, so any work or exception inside
        // those providers happens here even though the values are not used.
        this.screenConfigProvider.get();
        this.clientFactoryProvider.get();
        this.preferenceGroupsProvider.get();
        this.sessionServiceProvider.get();
        // checkNotNull throws a NullPointerException with this message if provideTimerService
        // returns null.
        return (com.sysator.common.services.session2.SessionService) Preconditions.checkNotNull(ServiceModule.provideTimerService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
