/*
 * Turns sixteen typed providers into one LicensingApi per request: get() pulls every provider and
 * passes the values to the static ServiceModule.provideLicensingApi. Instances come only from
 * create, which forwards its arguments unchanged to the private constructor. The constructor
 * writes each final field exactly once, and get() only reads them, so nothing is kept between
 * calls.
 */
package com.sysator.app.di;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.extension_files.ExtensionFilesManager;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.licensing.LicensingApi;
import com.sysator.common.services.licensing.LicensingDataApi;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.epa.EpaService;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.signature.SignatureVerifier;
import com.sysator.transport.service.ServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the LicensingApi that ProvideLicenseServiceFactory and ProvideAdvertisementServiceFactory depend
 * on. It has sixteen inputs, and every get() resolves all of them before calling
 * provideLicensingApi once more; this class keeps no instance.
 */
public final class ProvideLicenseManagerFactory implements Factory {
    /**
     * Static and final, so it is fixed once when the class initializes, before any instance
     * exists; only the constructor reads it.
     */
    private static final boolean $assertionsDisabled;
    /**
     * Set from create's first argument; get() calls provideLicensingApi through the class name,
     * not through this field.
     */
    private final ServiceModule module;
    /**
     * Each provider field's generic type, not its name, tells what it yields; this one yields
     * LicensingDataApi, the type ProvideLicenseClientFactory produces.
     */
    private final Provider<LicensingDataApi> appProvider;
    private final Provider<ExtensionFilesManager> fileProvider;
    private final Provider<SessionService> cacheProvider;
    private final Provider<ServiceUrls> settingsProvider;
    private final Provider<ClientFactory> networkProvider;
    private final Provider<PreferenceGroups> eventProvider;
    /**
     * Yields Environment2, not an android Context, unlike the same-named fields in the Intent,
     * KeepScreenOn, Legal and LocationManager factories.
     */
    private final Provider<Environment2> contextProvider;
    private final Provider<ServiceProvider> bundleProvider;
    private final Provider<VoiceRepository> taskProvider;
    /**
     * Yields AssetSource, the type ProvideLocaleServiceFactory builds from a Context, a
     * ScreenConfig and an Environment2.
     */
    private final Provider<AssetSource> threadProvider;
    private final Provider<NetworkMonitor> serviceProvider;
    private final Provider<SignatureVerifier> analyticsProvider;
    private final Provider<EpaService> trackingProvider;
    private final Provider<LocaleProvider> scheduleProvider;
    private final Provider<DeviceIdProvider> dataProvider;
    private final Provider<ScreenConfig> dataContextProvider;

    static {
        // This is fixed to true, so none of the sixteen nested null checks in the constructor ever
        // throws. A missing provider is stored as null, and the NullPointerException appears only
        // when get() reaches it.
        $assertionsDisabled = true;
    }

    /**
     * The wiring is positional: provider through provider16 map, in order, to appProvider through
     * dataContextProvider. All sixteen generic types are distinct, so swapping any two arguments
     * here or in create fails to compile. The field names do not describe their contents:
     * threadProvider holds AssetSource, analyticsProvider holds SignatureVerifier, and
     * dataContextProvider holds ScreenConfig.
     */
    private ProvideLicenseManagerFactory(ServiceModule serviceModule, Provider<LicensingDataApi> provider, Provider<ExtensionFilesManager> provider2, Provider<SessionService> provider3, Provider<ServiceUrls> provider4, Provider<ClientFactory> provider5, Provider<PreferenceGroups> provider6, Provider<Environment2> provider7, Provider<ServiceProvider> provider8, Provider<VoiceRepository> provider9, Provider<AssetSource> provider10, Provider<NetworkMonitor> provider11, Provider<SignatureVerifier> provider12, Provider<EpaService> provider13, Provider<LocaleProvider> provider14, Provider<DeviceIdProvider> provider15, Provider<ScreenConfig> provider16) {
        // Unlike the provider checks that follow, this test is flat: when it fails, the throw ends
        // construction before module is assigned.
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        // Each level assigns one field and then tests the next argument, and each level's failure
        // branch is the throw directly after its closing brace. For example, with the flag false
        // and provider5 null, appProvider through settingsProvider are assigned and then the throw
        // paired with the provider5 test runs. The only path that completes normally assigns all
        // sixteen finals, which is what lets Java accept the final fields being set inside nested
        // ifs.
        if ($assertionsDisabled || provider != null) {
            this.appProvider = provider;
            if ($assertionsDisabled || provider2 != null) {
                this.fileProvider = provider2;
                if ($assertionsDisabled || provider3 != null) {
                    this.cacheProvider = provider3;
                    if ($assertionsDisabled || provider4 != null) {
                        this.settingsProvider = provider4;
                        if ($assertionsDisabled || provider5 != null) {
                            this.networkProvider = provider5;
                            if ($assertionsDisabled || provider6 != null) {
                                this.eventProvider = provider6;
                                if ($assertionsDisabled || provider7 != null) {
                                    this.contextProvider = provider7;
                                    if ($assertionsDisabled || provider8 != null) {
                                        this.bundleProvider = provider8;
                                        if ($assertionsDisabled || provider9 != null) {
                                            this.taskProvider = provider9;
                                            if ($assertionsDisabled || provider10 != null) {
                                                this.threadProvider = provider10;
                                                if ($assertionsDisabled || provider11 != null) {
                                                    this.serviceProvider = provider11;
                                                    if ($assertionsDisabled || provider12 != null) {
                                                        this.analyticsProvider = provider12;
                                                        if ($assertionsDisabled || provider13 != null) {
                                                            this.trackingProvider = provider13;
                                                            if ($assertionsDisabled || provider14 != null) {
                                                                this.scheduleProvider = provider14;
                                                                if ($assertionsDisabled || provider15 != null) {
                                                                    this.dataProvider = provider15;
                                                                    if ($assertionsDisabled || provider16 != null) {
                                                                        // This is the last assignment, so every final field
                                                                        // is set by the time control reaches the return
                                                                        // below.
                                                                        this.dataContextProvider = provider16;
                                                                        // Without this return, control would fall out of the
                                                                        // innermost block into the sixteen throws below.
                                                                        return;
                                                                    }
                                                                    // Paired with the provider16 test. After fifteen
                                                                    // assignments this throw still leaves no object
                                                                    // behind, because the constructor never completes.
                                                                    throw new AssertionError();
                                                                }
                                                                throw new AssertionError();
                                                            }
                                                            throw new AssertionError();
                                                        }
                                                        throw new AssertionError();
                                                    }
                                                    throw new AssertionError();
                                                }
                                                throw new AssertionError();
                                            }
                                            throw new AssertionError();
                                        }
                                        throw new AssertionError();
                                    }
                                    throw new AssertionError();
                                }
                                throw new AssertionError();
                            }
                            throw new AssertionError();
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        // Paired with the outermost test on provider. If it is reached, no provider field has been
        // written.
        throw new AssertionError();
    }

    /**
     * The argument order must stay identical to the constructor's, because create only forwards
     * it.
     */
    public static Factory<LicensingApi> create(ServiceModule serviceModule, Provider<LicensingDataApi> provider, Provider<ExtensionFilesManager> provider2, Provider<SessionService> provider3, Provider<ServiceUrls> provider4, Provider<ClientFactory> provider5, Provider<PreferenceGroups> provider6, Provider<Environment2> provider7, Provider<ServiceProvider> provider8, Provider<VoiceRepository> provider9, Provider<AssetSource> provider10, Provider<NetworkMonitor> provider11, Provider<SignatureVerifier> provider12, Provider<EpaService> provider13, Provider<LocaleProvider> provider14, Provider<DeviceIdProvider> provider15, Provider<ScreenConfig> provider16) {
        // A new factory is built on each call. Two factories created from the same arguments still
        // share the same upstream providers.
        return new ProvideLicenseManagerFactory(serviceModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16);
    }

    /**
     * Because the class implements the raw Factory type, get() is declared to return Object.
     * Callers see LicensingApi only through the Factory<LicensingApi> that create declares.
     */
    @Override
    public final Object get() {
        // The sixteen values are fetched left to right, matching provideLicensingApi's parameter
        // order. When any upstream provider builds fresh objects, each call here builds them
        // again. A null LicensingApi is rejected with the message below.
        return (LicensingApi) Preconditions.checkNotNull(ServiceModule.provideLicensingApi(this.appProvider.get(), this.fileProvider.get(), this.cacheProvider.get(), this.settingsProvider.get(), this.networkProvider.get(), this.eventProvider.get(), this.contextProvider.get(), this.bundleProvider.get(), this.taskProvider.get(), this.threadProvider.get(), this.serviceProvider.get(), this.analyticsProvider.get(), this.trackingProvider.get(), this.scheduleProvider.get(), this.dataProvider.get(), this.dataContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
