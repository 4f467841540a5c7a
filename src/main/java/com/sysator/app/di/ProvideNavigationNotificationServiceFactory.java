/*
 * Supplies a BackgroundNavigationService to the Dagger graph. create passes a ServiceModule and
 * seven providers to the private constructor, which stores them without failing on null because
 * $assertionsDisabled is set to true. Each get asks the providers for their values in a fixed
 * order and hands six of them to the static ServiceModule.provideNavigationNotification, whose
 * result must not be null.
 */
package com.sysator.app.di;

import com.sysator.common.services.notification.BackgroundNavigationService;
import android.app.Activity;
import android.content.Context;

import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.config.AppSettings;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the BackgroundNavigationService. Fields are named apart from their types: logger holds
 * LocationSource, networkInfo holds RoutingView and locationProvider holds AppSettings. settings
 * holds PreferenceGroups and preferences holds ScreenConfig.
 */
public final class ProvideNavigationNotificationServiceFactory
implements Factory {
    private static final boolean $assertionsDisabled;
    /**
     * Supplies the Activity subclass that is passed last to provideNavigationNotification.
     */
    private final Provider<Class<? extends Activity>> activityClass;
    private final Provider<Context> context;
    private final Provider<AppSettings> locationProvider;
    private final Provider<LocationSource> logger;
    private final ServiceModule module;
    private final Provider<RoutingView> networkInfo;
    private final Provider<ScreenConfig> preferences;
    private final Provider<PreferenceGroups> settings;

    static {
        // Because this is true, the !$assertionsDisabled test fails first and none of the
        // constructor's null checks can throw.
        $assertionsDisabled = true;
    }

    /**
     * Parameters follow create's order: provider becomes context, then provider2 through provider7
     * go to logger, networkInfo, locationProvider, settings, preferences and activityClass in that
     * order.
     */
    private ProvideNavigationNotificationServiceFactory(ServiceModule serviceModule, Provider<Context> provider, Provider<LocationSource> provider2, Provider<RoutingView> provider3, Provider<AppSettings> provider4, Provider<PreferenceGroups> provider5, Provider<ScreenConfig> provider6, Provider<Class<? extends Activity>> provider7) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.context = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.logger = provider2;
        if (!$assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        this.networkInfo = provider3;
        if (!$assertionsDisabled && provider4 == null) {
            throw new AssertionError();
        }
        this.locationProvider = provider4;
        if (!$assertionsDisabled && provider5 == null) {
            throw new AssertionError();
        }
        this.settings = provider5;
        if (!$assertionsDisabled && provider6 == null) {
            throw new AssertionError();
        }
        this.preferences = provider6;
        if (!$assertionsDisabled && provider7 == null) {
            throw new AssertionError();
        }
        this.activityClass = provider7;
    }

    public static Factory<BackgroundNavigationService> create(ServiceModule serviceModule, Provider<Context> provider, Provider<LocationSource> provider2, Provider<RoutingView> provider3, Provider<AppSettings> provider4, Provider<PreferenceGroups> provider5, Provider<ScreenConfig> provider6, Provider<Class<? extends Activity>> provider7) {
        return new ProvideNavigationNotificationServiceFactory(serviceModule, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    @Override
    public final Object get() {
        // Values are pulled one by one before the call, so the providers are invoked in this
        // order: Context, LocationSource, RoutingView, AppSettings, PreferenceGroups, then
        // ScreenConfig and the Activity class as arguments.
        Context context = this.context.get();
        LocationSource locationSource = this.logger.get();
        RoutingView routingView = this.networkInfo.get();
        AppSettings appSettings = this.locationProvider.get();
        // obtained but not passed on to the module
        this.settings.get();
        // Arguments go in the order Context, LocationSource, RoutingView, AppSettings,
        // ScreenConfig, Activity class; a null result makes checkNotNull throw a
        // NullPointerException with the message.
        return (BackgroundNavigationService) Preconditions.checkNotNull(ServiceModule.provideNavigationNotification(context, locationSource, routingView, appSettings, this.preferences.get(), this.activityClass.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
