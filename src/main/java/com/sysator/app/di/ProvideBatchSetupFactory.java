/*
 * Assembles the BatchSetup for Dagger from an Application and six services. create() hands the
 * seven providers to the private constructor, which stores them under field names that do not
 * match their types. Each get() asks every provider once, passes the values positionally to the
 * static ServiceModule.provideBootService and rejects a null result with a NullPointerException.
 * Nothing is cached in this class, so every get() runs provideBootService again.
 */
package com.sysator.app.di;

import com.sysator.app.Application;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.batch.BatchSetup;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.notification.NotificationService;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the BatchSetup through ServiceModule.provideBootService from seven dependencies. create
 * returns Factory<BatchSetup>, while get() returns Object and casts.
 */
public final class ProvideBatchSetupFactory
implements Factory {
    /**
     * Stays true, so none of the eight constructor checks can throw, and a null provider surfaces
     * only when get() calls it.
     */
    private static final boolean $assertionsDisabled;
    private final Provider<StoreService> accountService;
    private final Provider<Application> application;
    private final Provider<UpdatesService> connectivity;
    /**
     * crashReporting carries the LocationSource that get() passes as the fifth argument.
     */
    private final Provider<LocationSource> crashReporting;
    private final Provider<NotificationService> logger;
    private final ServiceModule module;
    private final Provider<TrackingService> preferences;
    private final Provider<ScreenConfig> settings;

    static {
        $assertionsDisabled = true;
    }

    /**
     * Field names follow neither the types nor this order. provider2 goes to settings
     * (ScreenConfig), provider3 to preferences (TrackingService) and provider4 to accountService
     * (StoreService). provider5 goes to crashReporting (LocationSource), provider6 to logger
     * (NotificationService) and provider7 to connectivity (UpdatesService).
     */
    private ProvideBatchSetupFactory(ServiceModule serviceModule, Provider<Application> provider, Provider<ScreenConfig> provider2, Provider<TrackingService> provider3, Provider<StoreService> provider4, Provider<LocationSource> provider5, Provider<NotificationService> provider6, Provider<UpdatesService> provider7) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        // application supplies the first value get() passes on, ahead of the ScreenConfig held in
        // settings.
        this.application = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.settings = provider2;
        if (!$assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        this.preferences = provider3;
        if (!$assertionsDisabled && provider4 == null) {
            throw new AssertionError();
        }
        this.accountService = provider4;
        if (!$assertionsDisabled && provider5 == null) {
            throw new AssertionError();
        }
        this.crashReporting = provider5;
        if (!$assertionsDisabled && provider6 == null) {
            throw new AssertionError();
        }
        this.logger = provider6;
        if (!$assertionsDisabled && provider7 == null) {
            throw new AssertionError();
        }
        // connectivity is assigned last and carries the UpdatesService, which get() passes as the
        // final argument.
        this.connectivity = provider7;
    }

    /**
     * Each of the seven providers has a distinct type argument, so swapping two of them in a call
     * fails to compile instead of miswiring the graph.
     */
    public static Factory<BatchSetup> create(ServiceModule serviceModule, Provider<Application> provider, Provider<ScreenConfig> provider2, Provider<TrackingService> provider3, Provider<StoreService> provider4, Provider<LocationSource> provider5, Provider<NotificationService> provider6, Provider<UpdatesService> provider7) {
        return new ProvideBatchSetupFactory(serviceModule, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * get() is typed Object, so users of the raw class must cast, while holders of create()'s
     * Factory<BatchSetup> receive a BatchSetup directly.
     */
    @Override
    public final Object get() {
        // Arguments follow the constructor's parameter order, from Application first to
        // UpdatesService last. Each provider is called once per get().
        return (BatchSetup) Preconditions.checkNotNull(ServiceModule.provideBootService(this.application.get(), this.settings.get(), this.preferences.get(), this.accountService.get(), this.crashReporting.get(), this.logger.get(), this.connectivity.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
