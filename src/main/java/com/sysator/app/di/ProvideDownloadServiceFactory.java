/*
 * Adapts ServiceModule.provideInstallationManager to a Dagger Factory for InstallationManager.
 * create hands the module and ten providers to the private constructor, which stores each in the
 * field of the same name. On get() the ten providers are invoked left to right, Context first and
 * the Activity class last. Their values go by position to the static module method, and the result
 * is null-checked. The module is stored, but get() never reads it because the module method is
 * static.
 */
package com.sysator.app.di;

import android.app.Activity;
import android.content.Context;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.store.StoreService;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for InstallationManager, the widest one here: ten providers plus the module. Every
 * provider type is distinct, so misordered arguments fail to compile.
 */
public final class ProvideDownloadServiceFactory
implements Factory {
    /**
     * Never reassigned, so the value set in the static block holds for the life of the class.
     */
    private static final boolean assertionsOff;
    private final ServiceModule module;
    /**
     * The Context passed first to provideInstallationManager; it is requested again on every
     * get(), so whether the same Context is reused depends on how this provider is bound.
     */
    private final Provider<Context> contextProvider;
    /**
     * The fields from here to activityClassProvider are declared in the same order as arguments
     * two through ten of provideInstallationManager, which keeps the constructor and get() easy to
     * check against each other.
     */
    private final Provider<NetworkMonitor> networkMonitorProvider;
    private final Provider<LicensingApiRx> licensingApiProvider;
    private final Provider<SessionService> sessionServiceProvider;
    private final Provider<ClientFactory> clientFactoryProvider;
    private final Provider<StoreService> storeServiceProvider;
    private final Provider<Environment2> environmentProvider;
    private final Provider<TrackingService> trackingServiceProvider;
    private final Provider<ScreenConfig> screenConfigProvider;
    /**
     * This yields a Class object, not an Activity instance, and the bound class must extend
     * Activity.
     */
    private final Provider<Class<? extends Activity>> activityClassProvider;

    static {
        // Always true, so the constructor never throws AssertionError. Null providers are stored
        // and fail only on get().
        assertionsOff = true;
    }

    /**
     * Each check-then-assign pair handles one argument, and module is checked like the providers
     * even though get() never uses it. A new dependency therefore needs a parameter, a field and a
     * pair here, a matching argument in create, and a get() call in the right slot.
     */
    private ProvideDownloadServiceFactory(ServiceModule module, Provider<Context> contextProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<LicensingApiRx> licensingApiProvider, Provider<SessionService> sessionServiceProvider, Provider<ClientFactory> clientFactoryProvider, Provider<StoreService> storeServiceProvider, Provider<Environment2> environmentProvider, Provider<TrackingService> trackingServiceProvider, Provider<ScreenConfig> screenConfigProvider, Provider<Class<? extends Activity>> activityClassProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
        if (!assertionsOff && networkMonitorProvider == null) {
            throw new AssertionError();
        }
        this.networkMonitorProvider = networkMonitorProvider;
        if (!assertionsOff && licensingApiProvider == null) {
            throw new AssertionError();
        }
        this.licensingApiProvider = licensingApiProvider;
        if (!assertionsOff && sessionServiceProvider == null) {
            throw new AssertionError();
        }
        this.sessionServiceProvider = sessionServiceProvider;
        if (!assertionsOff && clientFactoryProvider == null) {
            throw new AssertionError();
        }
        this.clientFactoryProvider = clientFactoryProvider;
        if (!assertionsOff && storeServiceProvider == null) {
            throw new AssertionError();
        }
        this.storeServiceProvider = storeServiceProvider;
        if (!assertionsOff && environmentProvider == null) {
            throw new AssertionError();
        }
        this.environmentProvider = environmentProvider;
        if (!assertionsOff && trackingServiceProvider == null) {
            throw new AssertionError();
        }
        this.trackingServiceProvider = trackingServiceProvider;
        if (!assertionsOff && screenConfigProvider == null) {
            throw new AssertionError();
        }
        this.screenConfigProvider = screenConfigProvider;
        if (!assertionsOff && activityClassProvider == null) {
            throw new AssertionError();
        }
        this.activityClassProvider = activityClassProvider;
    }

    /**
     * This is the only entry point, because the constructor is private.
     */
    public static Factory<InstallationManager> create(ServiceModule module, Provider<Context> contextProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<LicensingApiRx> licensingApiProvider, Provider<SessionService> sessionServiceProvider, Provider<ClientFactory> clientFactoryProvider, Provider<StoreService> storeServiceProvider, Provider<Environment2> environmentProvider, Provider<TrackingService> trackingServiceProvider, Provider<ScreenConfig> screenConfigProvider, Provider<Class<? extends Activity>> activityClassProvider) {
        // Arguments are forwarded in declaration order; create and the constructor share one
        // signature, so adding a provider means changing both together.
        return new ProvideDownloadServiceFactory(module, contextProvider, networkMonitorProvider, licensingApiProvider, sessionServiceProvider, clientFactoryProvider, storeServiceProvider, environmentProvider, trackingServiceProvider, screenConfigProvider, activityClassProvider);
    }

    /**
     * get() returns Object because the class implements the raw Factory; callers that hold the
     * Factory<InstallationManager> returned by create get the typed value.
     */
    @Override
    public final Object get() {
        // Each call pulls all ten providers in order, the Context included, and calls
        // provideInstallationManager afresh. This factory keeps no instance, and a null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(ServiceModule.provideInstallationManager(this.contextProvider.get(), this.networkMonitorProvider.get(), this.licensingApiProvider.get(), this.sessionServiceProvider.get(), this.clientFactoryProvider.get(), this.storeServiceProvider.get(), this.environmentProvider.get(), this.trackingServiceProvider.get(), this.screenConfigProvider.get(), this.activityClassProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
