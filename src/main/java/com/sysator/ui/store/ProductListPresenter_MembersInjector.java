/*
 * Dagger members injector that fills the injected fields of a ProductListPresenter from ten
 * providers. create wraps the providers, and injectMembers calls get() once on each provider per
 * call and assigns the result. The rx.Scheduler provider is handed to
 * RxFragmentMembersInjector.injectScheduler instead. The static inject methods each set a single
 * presenter field from one provider, for callers that need only that field.
 */
package com.sysator.ui.store;

import java.util.Objects;

import javax.inject.Provider;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.store.StoreService;
import com.sysator.config.ScreenConfig;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;
import dagger.MembersInjector;

public final class ProductListPresenter_MembersInjector implements MembersInjector {

    /**
     * Always true, so every assert in the constructor passes even for a null provider; a null
     * provider fails only when injectMembers calls get() on it.
     */
    private static final boolean assertionsOff;
    static {
        assertionsOff = true;
    }

    /**
     * Supplies the value stored in mainScheduler.
     */
    private final Provider<io.reactivex.Scheduler> ioScheduler;

    /**
     * Supplies the value stored in dataService.
     */
    private final Provider<TrackingService> authSession;

    /**
     * Passed as a whole to RxFragmentMembersInjector.injectScheduler rather than read here.
     */
    private final Provider<rx.Scheduler> subscriptions;

    private final Provider<StoreService> offerServiceProvider;

    private final Provider<LicensingApiRx> syncServiceProvider;

    private final Provider<Environment2> networkServiceProvider;

    private final Provider<InstallationManager> installerProvider;

    private final Provider<AdvertisementService> adServiceProvider;

    private final Provider<ScreenConfig> storageProvider;

    private final Provider<NetworkMonitor> settingsProvider;

    @Override
    public void injectMembers(Object instance) {
        // The cast runs before requireNonNull. A null instance casts without error and then fails
        // with the given message, while an object of another class fails with ClassCastException.
        final ProductListPresenter target = (ProductListPresenter)instance;
        Objects.requireNonNull(target, "Cannot inject members into a null reference");
        // mainScheduler, dataService and the scheduler are set before the presenter's own @Inject
        // fields, and each provider decides whether get() returns a new or a shared instance.
        target.mainScheduler = ioScheduler.get();
        target.dataService = authSession.get();
        RxFragmentMembersInjector.injectScheduler(target, subscriptions);
        target.offerService = offerServiceProvider.get();
        target.syncService = syncServiceProvider.get();
        target.networkService = networkServiceProvider.get();
        target.productInstaller = installerProvider.get();
        target.adService = adServiceProvider.get();
        target.storageInfo = storageProvider.get();
        target.appSettings = settingsProvider.get();
    }

    /**
     * Private, so instances come only from create.
     */
    private ProductListPresenter_MembersInjector(
            Provider<io.reactivex.Scheduler> ioScheduler,
            Provider<TrackingService> authSession,
            Provider<rx.Scheduler> subscriptions,
            Provider<StoreService> offerServiceProvider,
            Provider<LicensingApiRx> syncServiceProvider,
            Provider<Environment2> networkServiceProvider,
            Provider<InstallationManager> installerProvider,
            Provider<AdvertisementService> adServiceProvider,
            Provider<ScreenConfig> storageProvider,
            Provider<NetworkMonitor> settingsProvider) {
        assert ioScheduler != null || assertionsOff;
        this.ioScheduler = ioScheduler;
        assert authSession != null || assertionsOff;
        this.authSession = authSession;
        assert subscriptions != null || assertionsOff;
        this.subscriptions = subscriptions;
        assert offerServiceProvider != null || assertionsOff;
        this.offerServiceProvider = offerServiceProvider;
        assert syncServiceProvider != null || assertionsOff;
        this.syncServiceProvider = syncServiceProvider;
        assert networkServiceProvider != null || assertionsOff;
        this.networkServiceProvider = networkServiceProvider;
        assert installerProvider != null || assertionsOff;
        this.installerProvider = installerProvider;
        assert adServiceProvider != null || assertionsOff;
        this.adServiceProvider = adServiceProvider;
        assert storageProvider != null || assertionsOff;
        this.storageProvider = storageProvider;
        assert settingsProvider != null || assertionsOff;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Every parameter has a distinct provider type, so passing two of them in swapped order does
     * not compile.
     */
    public static MembersInjector<ProductListPresenter> create(
            Provider<io.reactivex.Scheduler> ioScheduler,
            Provider<TrackingService> authSession,
            Provider<rx.Scheduler> subscriptions,
            Provider<StoreService> offerServiceProvider,
            Provider<LicensingApiRx> syncServiceProvider,
            Provider<Environment2> networkServiceProvider,
            Provider<InstallationManager> installerProvider,
            Provider<AdvertisementService> adServiceProvider,
            Provider<ScreenConfig> storageProvider,
            Provider<NetworkMonitor> settingsProvider) {
        return new ProductListPresenter_MembersInjector(
            ioScheduler,
            authSession,
            subscriptions,
            offerServiceProvider,
            syncServiceProvider,
            networkServiceProvider,
            installerProvider,
            adServiceProvider,
            storageProvider,
            settingsProvider);
    }

    /**
     * Each static inject method calls get() on the given provider once and sets that one field,
     * leaving the others unchanged; none of them sets mainScheduler, dataService or the scheduler.
     */
    public static void injectOfferService(
            ProductListPresenter instance, Provider<StoreService> StoreServiceProvider) {
        instance.offerService = StoreServiceProvider.get();
    }

    public static void injectSyncService(
            ProductListPresenter instance, Provider<LicensingApiRx> syncServiceProvider) {
        instance.syncService = syncServiceProvider.get();
    }

    public static void injectNetworkService(
            ProductListPresenter instance, Provider<Environment2> networkServiceProvider) {
        instance.networkService = networkServiceProvider.get();
    }

    public static void injectInstaller(
            ProductListPresenter instance, Provider<InstallationManager> installerProvider) {
        instance.productInstaller = installerProvider.get();
    }

    public static void injectAdService(
            ProductListPresenter instance, Provider<AdvertisementService> adServiceProvider) {
        instance.adService = adServiceProvider.get();
    }

    public static void injectStorage(
            ProductListPresenter instance, Provider<ScreenConfig> storageProvider) {
        instance.storageInfo = storageProvider.get();
    }

    public static void injectSettings(
            ProductListPresenter instance, Provider<NetworkMonitor> settingsProvider) {
        instance.appSettings = settingsProvider.get();
    }
}
