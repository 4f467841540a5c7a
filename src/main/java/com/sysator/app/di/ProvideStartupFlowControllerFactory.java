/*
 * Builds a StartupFlowController from thirteen dependencies, each pulled from its own provider on
 * every get() and passed to provideStartupFlowController in the order of the constructor
 * parameters. Unlike the static provide calls elsewhere in this package, that method is called on
 * the stored ServiceModule instance, so get() dispatches through the module reference. The
 * constructor only records references; all provider lookups happen in get(), and a null result is
 * rejected with a NullPointerException.
 */
package com.sysator.app.di;

import com.sysator.common.services.PlaceSelector;
import com.sysator.automotive.trip.TripStore;
import com.sysator.common.intent.Checker;
import com.sysator.common.intent.Navigator;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.startup.StartupHook;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.FragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ProvideStartupFlowControllerFactory implements Factory<StartupFlowController> {
    /**
     * The provider fields are declared in the same order as the constructor parameters and the
     * arguments passed in get(); when adding a dependency, create(), the constructor and get()
     * must each be updated in step, since all three list them by position.
     */
    private final Provider<FragmentNavigator> fragmentProvider;

    private final Provider<TrackingService> accountProvider;

    private final Provider<RoutingView> fileProvider;

    private final Provider<Navigator> configProvider;

    private final Provider<LicensingApiRx> sessionProvider;

    private final Provider<PreferenceGroups> settingsProvider;

    private final Provider<RenderController> storageProvider;

    private final Provider<ScreenConfig> analyticsProvider;

    private final Provider<TrafficLicenseSource> syncProvider;

    private final Provider<StartupHook> bootstrapProvider;

    /**
     * Yields the whole List<Checker> as one value, the same type that ProvideStartupTasksFactory
     * supplies as its Factory<List<Checker>>.
     */
    private final Provider<List<Checker>> listenersProvider;

    private final Provider<TripStore> automotiveProvider;

    private final Provider<PlaceSelector> servicesProvider;

    static {
        // Assigns the flag declared at the end of the class, which a static initializer may do by
        // simple name; because it is true, every constructor null check below is skipped.
        $assertionsDisabled = true;
    }

    private ProvideStartupFlowControllerFactory(ServiceModule module,
            Provider<FragmentNavigator> fragmentProvider,
            Provider<TrackingService> accountProvider,
            Provider<RoutingView> fileProvider, Provider<Navigator> configProvider,
            Provider<LicensingApiRx> sessionProvider,
            Provider<PreferenceGroups> settingsProvider,
            Provider<RenderController> storageProvider,
            Provider<ScreenConfig> analyticsProvider,
            Provider<TrafficLicenseSource> syncProvider,
            Provider<StartupHook> bootstrapProvider,
            Provider<List<Checker>> listenersProvider,
            Provider<TripStore> automotiveProvider,
            Provider<PlaceSelector> servicesProvider) {
        // None of these tests can throw while the flag is true, so a null argument is stored; a
        // null module or provider then fails with a NullPointerException only when get()
        // dereferences it.
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsDisabled && fragmentProvider == null) {
            throw new AssertionError();
        }
        this.fragmentProvider = fragmentProvider;
        if (!$assertionsDisabled && accountProvider == null) {
            throw new AssertionError();
        }
        this.accountProvider = accountProvider;
        if (!$assertionsDisabled && fileProvider == null) {
            throw new AssertionError();
        }
        this.fileProvider = fileProvider;
        if (!$assertionsDisabled && configProvider == null) {
            throw new AssertionError();
        }
        this.configProvider = configProvider;
        if (!$assertionsDisabled && sessionProvider == null) {
            throw new AssertionError();
        }
        this.sessionProvider = sessionProvider;
        if (!$assertionsDisabled && settingsProvider == null) {
            throw new AssertionError();
        }
        this.settingsProvider = settingsProvider;
        if (!$assertionsDisabled && storageProvider == null) {
            throw new AssertionError();
        }
        this.storageProvider = storageProvider;
        if (!$assertionsDisabled && analyticsProvider == null) {
            throw new AssertionError();
        }
        this.analyticsProvider = analyticsProvider;
        if (!$assertionsDisabled && syncProvider == null) {
            throw new AssertionError();
        }
        this.syncProvider = syncProvider;
        if (!$assertionsDisabled && bootstrapProvider == null) {
            throw new AssertionError();
        }
        this.bootstrapProvider = bootstrapProvider;
        if (!$assertionsDisabled && listenersProvider == null) {
            throw new AssertionError();
        }
        this.listenersProvider = listenersProvider;
        if (!$assertionsDisabled && automotiveProvider == null) {
            throw new AssertionError();
        }
        this.automotiveProvider = automotiveProvider;
        if (!$assertionsDisabled && servicesProvider == null) {
            throw new AssertionError();
        }
        this.servicesProvider = servicesProvider;
    }

    /**
     * The only public way to build the factory; it forwards its fourteen arguments unchanged and
     * in order to the private constructor.
     */
    public static Factory<StartupFlowController> create(
            ServiceModule module,
            Provider<FragmentNavigator> fragmentProvider,
            Provider<TrackingService> accountProvider,
            Provider<RoutingView> fileProvider, Provider<Navigator> configProvider,
            Provider<LicensingApiRx> sessionProvider,
            Provider<PreferenceGroups> settingsProvider,
            Provider<RenderController> storageProvider,
            Provider<ScreenConfig> analyticsProvider,
            Provider<TrafficLicenseSource> syncProvider,
            Provider<StartupHook> bootstrapProvider,
            Provider<List<Checker>> listenersProvider,
            Provider<TripStore> automotiveProvider,
            Provider<PlaceSelector> servicesProvider) {
        return new ProvideStartupFlowControllerFactory(module, fragmentProvider, accountProvider,
                fileProvider, configProvider, sessionProvider, settingsProvider, storageProvider,
                analyticsProvider, syncProvider, bootstrapProvider, listenersProvider, automotiveProvider,
                servicesProvider);
    }

    @Override
    public final StartupFlowController get() {
        // The arguments are evaluated left to right, so the providers are queried in field order;
        // if one throws, the later providers and the provide method are not called.
        return Preconditions.checkNotNull(module.provideStartupFlowController(
                fragmentProvider.get(), accountProvider.get(),
                fileProvider.get(), configProvider.get(),
                sessionProvider.get(), settingsProvider.get(),
                storageProvider.get(), analyticsProvider.get(),
                syncProvider.get(), bootstrapProvider.get(),
                listenersProvider.get(), automotiveProvider.get(),
                servicesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Needed because provideStartupFlowController is an instance method; with the constructor
     * checks disabled, a null module is only noticed at the first get().
     */
    private final ServiceModule module;

    private static final boolean $assertionsDisabled;
}
