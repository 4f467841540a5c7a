/*
 * Supplies a DialogManager to the Dagger graph from the static
 * ServiceModule.provideUiFragmentService. create forwards a ServiceModule and nine providers to
 * the private constructor, which stores each one. get then asks every provider for a value and
 * passes the nine values to the module method in the same order as the constructor parameters,
 * rejecting a null result.
 */
package com.sysator.app.di;

import com.sysator.common.services.session2.SessionService;
import com.sysator.ui.common.fragments.DialogManager;
import com.sysator.common.intent.Navigator;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.zendesk.SupportManager;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.image_loader.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the DialogManager from nine providers, the widest set of dependencies among these
 * factories.
 */
public final class ProvideNavigationRouterFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final ServiceModule module;
    private final Provider<FragmentNavigator> fragmentNavigatorProvider;
    private final Provider<TrackingService> trackingServiceProvider;
    /**
     * Named appControllerProvider but typed Provider<Navigator>; it fills the third argument of
     * provideUiFragmentService.
     */
    private final Provider<Navigator> appControllerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<LicensingApiRx> licensingApiProvider;
    private final Provider<StoreService> storeServiceProvider;
    private final Provider<SupportManager> supportManagerProvider;
    private final Provider<ResourceReader> resourceReaderProvider;
    /**
     * Named for a timer service but holds the session2 SessionService; it is the last argument to
     * the module method.
     */
    private final Provider<SessionService> timerServiceProvider;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    /**
     * Each parameter is checked and then stored in turn; with assertionsOff true the &&
     * short-circuits, so a null argument is kept and would only surface as a NullPointerException
     * when get calls get on that provider.
     */
    private ProvideNavigationRouterFactory(ServiceModule module, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<TrackingService> trackingServiceProvider, Provider<Navigator> appControllerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<LicensingApiRx> licensingApiProvider, Provider<StoreService> storeServiceProvider, Provider<SupportManager> supportManagerProvider, Provider<ResourceReader> resourceReaderProvider, Provider<SessionService> timerServiceProvider) {
        boolean assertionsOff = ASSERTIONS_OFF;
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && fragmentNavigatorProvider == null) {
            throw new AssertionError();
        }
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
        if (!assertionsOff && trackingServiceProvider == null) {
            throw new AssertionError();
        }
        this.trackingServiceProvider = trackingServiceProvider;
        if (!assertionsOff && appControllerProvider == null) {
            throw new AssertionError();
        }
        this.appControllerProvider = appControllerProvider;
        if (!assertionsOff && imageLoaderProvider == null) {
            throw new AssertionError();
        }
        this.imageLoaderProvider = imageLoaderProvider;
        if (!assertionsOff && licensingApiProvider == null) {
            throw new AssertionError();
        }
        this.licensingApiProvider = licensingApiProvider;
        if (!assertionsOff && storeServiceProvider == null) {
            throw new AssertionError();
        }
        this.storeServiceProvider = storeServiceProvider;
        if (!assertionsOff && supportManagerProvider == null) {
            throw new AssertionError();
        }
        this.supportManagerProvider = supportManagerProvider;
        if (!assertionsOff && resourceReaderProvider == null) {
            throw new AssertionError();
        }
        this.resourceReaderProvider = resourceReaderProvider;
        if (!assertionsOff && timerServiceProvider == null) {
            throw new AssertionError();
        }
        this.timerServiceProvider = timerServiceProvider;
    }

    /**
     * The class implements the raw Factory type, so this generic return type is what gives callers
     * a typed Factory<DialogManager>; the argument order here must match the constructor and the
     * module method.
     */
    public static Factory<DialogManager> create(ServiceModule module, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<TrackingService> trackingServiceProvider, Provider<Navigator> appControllerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<LicensingApiRx> licensingApiProvider, Provider<StoreService> storeServiceProvider, Provider<SupportManager> supportManagerProvider, Provider<ResourceReader> resourceReaderProvider, Provider<SessionService> timerServiceProvider) {
        return new ProvideNavigationRouterFactory(module, fragmentNavigatorProvider, trackingServiceProvider, appControllerProvider, imageLoaderProvider, licensingApiProvider, storeServiceProvider, supportManagerProvider, resourceReaderProvider, timerServiceProvider);
    }

    /**
     * Each call asks all nine providers again, so whether the DialogManager and its dependencies
     * are shared between calls depends on how those providers and the module method behave.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        // Java evaluates the arguments left to right, so the providers run in declaration order,
        // fragment navigator first and session service last; checkNotNull throws a
        // NullPointerException with this message if provideUiFragmentService returns null.
        return (DialogManager) Preconditions.checkNotNull(ServiceModule.provideUiFragmentService(this.fragmentNavigatorProvider.get(), this.trackingServiceProvider.get(), this.appControllerProvider.get(), this.imageLoaderProvider.get(), this.licensingApiProvider.get(), this.storeServiceProvider.get(), this.supportManagerProvider.get(), this.resourceReaderProvider.get(), this.timerServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
