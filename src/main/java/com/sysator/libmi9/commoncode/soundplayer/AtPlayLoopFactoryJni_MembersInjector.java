/*
 * Dagger-style members injector that assigns an AtPlayLoopFactory to AtPlayLoopFactoryJni's
 * package-visible field. Callers build it through create with a Provider, and each injectMembers
 * call asks that provider for a value. The constructor is private, so create is the only way to
 * get an instance.
 */
package com.sysator.libmi9.commoncode.soundplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtPlayLoopFactoryJni_MembersInjector implements MembersInjector<AtPlayLoopFactoryJni> {
    /**
     * Lets the null-provider check in the constructor run only when JVM assertions are enabled for
     * this class.
     */
    private static final boolean $assertionsDisabled = !AtPlayLoopFactoryJni_MembersInjector.class.desiredAssertionStatus();
    private final Provider<AtPlayLoopJni.AtPlayLoopFactory> provider;

    @Override // dagger.MembersInjector
    public final void injectMembers(AtPlayLoopFactoryJni instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls provider.get() on every injection, so whether instances share one factory depends
        // on the provider's scope.
        instance.factory = this.provider.get();
    }

    private AtPlayLoopFactoryJni_MembersInjector(Provider<AtPlayLoopJni.AtPlayLoopFactory> provider) {
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.provider = provider;
    }

    public static MembersInjector<AtPlayLoopFactoryJni> create(Provider<AtPlayLoopJni.AtPlayLoopFactory> provider) {
        return new AtPlayLoopFactoryJni_MembersInjector(provider);
    }
}
