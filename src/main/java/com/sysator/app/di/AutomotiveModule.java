/*
 * Supplies automotive variants of several bindings by overriding ServiceModule's provider methods,
 * each returning an automotive implementation behind the base return type. Dependencies arrive as
 * method parameters and are passed into constructors unchanged. No method keeps state, so each
 * call builds a new object. The Application given to the constructor goes only to the superclass.
 */
package com.sysator.app.di;

import com.sysator.app.Application;
import com.sysator.automotive.screens.AutomotiveScreenNavigator;
import com.sysator.automotive.startup.AutomotiveStartupFlowController;
import com.sysator.automotive.trip.TripStore;
import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdatePopup;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.automotive.ui.illustration.MapModeIllustrations;
import com.sysator.automotive.ui.store.AutomotiveMapUpdatesPopup;
import com.sysator.common.intent.Checker;
import com.sysator.common.intent.Navigator;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.startup.ApkUpdatePopupCheck;
import com.sysator.common.services.startup.PopupChecker;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.startup.StartupHook;
import com.sysator.common.services.startup.UpdatePopupChecker;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.update.ApkDownloader;
import com.sysator.config.ResourceReader;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.FragmentNavigator;

import java.util.List;

public final class AutomotiveModule extends ServiceModule {

    public AutomotiveModule(Application application) {
        super(application);
    }

    /**
     * All thirteen parameters go to AutomotiveStartupFlowController in the order they are
     * declared. Because this method overrides ServiceModule's, a new dependency has to be added to
     * both signatures and to this constructor call.
     */
    @Override
    final StartupFlowController provideStartupFlowController(
            FragmentNavigator fragmentNavigator,
            TrackingService trackingService,
            RoutingView routingView,
            Navigator screenNavigator,
            LicensingApiRx licensingApiRx,
            PreferenceGroups preferenceGroups,
            RenderController renderController,
            ScreenConfig screenConfig,
            TrafficLicenseSource trafficLicenseSource,
            StartupHook startupHook,
            List<Checker> checkers,
            TripStore tripStore,
            PlaceSelector placeSelector) {
        return new AutomotiveStartupFlowController(fragmentNavigator, trackingService, routingView, screenNavigator, licensingApiRx,
                preferenceGroups, renderController, screenConfig, trafficLicenseSource, startupHook, checkers, tripStore, placeSelector);
    }

    /**
     * Returns an AutomotiveScreenNavigator behind the Navigator type, built from the same three
     * dependencies the method receives.
     */
    @Override
    final Navigator provideNavigator(FragmentNavigator fragmentNavigator, TrackingService trackingService, ResourceReader resourceReader) {
        return new AutomotiveScreenNavigator(fragmentNavigator, trackingService, resourceReader);
    }

    @Override
    final PopupChecker provideStartupTask(ApkDownloader apkDownloader) {
        // Only apkDownloader comes from the graph. The popup type is fixed here as the
        // AutomotiveApkUpdatePopup Class object rather than an instance.
        return new ApkUpdatePopupCheck(apkDownloader, AutomotiveApkUpdatePopup.class);
    }

    /**
     * lastPopupUpdateIds() is evaluated once per call of this method. UpdatePopupChecker takes
     * networkMonitor before that preference, unlike this method's parameter order.
     */
    @Override
    final PopupChecker providePopupChecker(StoreService storeService, PreferenceGroups preferenceGroups, NetworkMonitor networkMonitor) {
        return new UpdatePopupChecker(storeService, networkMonitor, preferenceGroups.productUpdates().lastPopupUpdateIds(), AutomotiveMapUpdatesPopup.class);
    }

    /**
     * Returns MapModeIllustrations behind the AutomotiveIllustrations type, built from the camera
     * controller alone.
     */
    @Override
    final AutomotiveIllustrations provideAutomotiveUi(CameraMapController cameraMapController) {
        return new MapModeIllustrations(cameraMapController);
    }
}
