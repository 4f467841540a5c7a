/*
 * Dagger members injector that copies five values from providers into the public fields of a
 * NavigationSettingsFragment. The create factory stores the providers. Each injectMembers call
 * asks every provider for a value at that moment, so a provider that yields new objects gives each
 * injected instance its own. mainScheduler and dataService are not declared in the presenter class
 * itself, so they are inherited fields.
 */
package com.sysator.ui.navigation;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.wdw.WdwPresenter;
import com.sysator.config.AppSettings;
import com.sysator.preferences.PreferenceGroups;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NavigationSettingsFragmentMembersInjector
        implements dagger.MembersInjector<NavigationSettingsFragment> {
    /**
     * Because this constant is true, every null check in the constructor short-circuits. Null
     * providers are stored as given and only fail when injectMembers calls get on them.
     */
    private static final boolean assertionsOff = true;
    private final Provider<Scheduler> scheduler;
    private final Provider<TrackingService> managerProvider;
    private final Provider<AppSettings> userSettingsProvider;
    private final Provider<PreferenceGroups> persistentSettingsProvider;
    private final Provider<WdwPresenter> wdwPresentationProvider;

    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static dagger.MembersInjector<NavigationSettingsFragment> create(Provider<Scheduler> scheduler,
                                                         Provider<TrackingService> managerProvider,
                                                         Provider<AppSettings> userSettingsProvider,
                                                         Provider<PreferenceGroups> persistentSettingsProvider,
                                                         Provider<WdwPresenter> wdwPresentationProvider) {
      return new NavigationSettingsFragmentMembersInjector(scheduler, managerProvider, userSettingsProvider, persistentSettingsProvider, wdwPresentationProvider);
    }

    @Override
    public final void injectMembers(NavigationSettingsFragment instance) {
        // A null target is rejected before any provider is consulted, so no provider's get runs
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Providers are queried in field order. If one throws, the fields before it stay
            // assigned and the later ones are left untouched.
            instance.mainScheduler = this.scheduler.get();
            instance.dataService = this.managerProvider.get();
            instance.userSettings = this.userSettingsProvider.get();
            instance.persistentSettings = this.persistentSettingsProvider.get();
            instance.wdwPresentationService = this.wdwPresentationProvider.get();
        }
    }

    private

    NavigationSettingsFragmentMembersInjector(Provider<Scheduler> scheduler,
                                                       Provider<TrackingService> managerProvider,
                                                       Provider<AppSettings> userSettingsProvider,
                                                       Provider<PreferenceGroups> persistentSettingsProvider,
                                                       Provider<WdwPresenter> wdwPresentationProvider) {
        // Each check nests the next assignment so that every final field is assigned on the
        // non-throwing path, as Java's definite-assignment rule for final fields requires.
        if (!assertionsOff && scheduler == null) {
            throw new AssertionError();
        } else {
            this.scheduler = scheduler;
            if (!assertionsOff && managerProvider == null) {
                throw new AssertionError();
            } else {
                this.managerProvider = managerProvider;
                if (!assertionsOff && userSettingsProvider == null) {
                    throw new AssertionError();
                } else {
                    this.userSettingsProvider = userSettingsProvider;
                    if (!assertionsOff && persistentSettingsProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.persistentSettingsProvider = persistentSettingsProvider;
                        if (!assertionsOff && wdwPresentationProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.wdwPresentationProvider = wdwPresentationProvider;
                        }
                    }
                }
            }
        }
    }
}
