package com.sysator.common.services.intent;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.ui.Screens;
import com.sysator.ui.details.DetailsFragment;
import com.sysator.ui.main.MapViewerFragment;
import com.sysator.ui.navigation.NavigationFragment;
import com.sysator.ui.navigation.NearbyParkingFragment;
import com.sysator.ui.route_planner.RoutePlannerFragment;
import com.sysator.ui.settings.LocatorsSelectionListFragment;
import com.sysator.ui.settings.MainSettingsFragment;
import com.sysator.ui.settings.NavigationSoundSettingsFragment;
import com.sysator.ui.settings.VoiceSettingsFragment;
import com.sysator.ui.store.StoreFragment;
import com.sysator.ui.store.StoreUpdatesLoadFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own links, handed to MainActivity at a cold start and while it runs, through IntentParser and DefaultIntentHandler. */
@RunWith(RobolectricTestRunner.class)
public class IncomingLinksTest {

    private static Intent link(String target) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("com.kartatech.kartaauto.acr://" + target));
    }

    /** Settles until the screen on top is of the class, or for 10 s (the link is parsed off the main thread). */
    private static Class<?> shownAfterLink(Screens screens, Class<?> expected) {
        for (int i = 0; i == 0 || i < 50 && !expected.isInstance(screens.navigator.getCurrentFragment()); i++) {
            Screens.settle();
        }
        return screens.navigator.getCurrentFragment().getClass();
    }

    @Test
    public void appLinksOpenTheirScreensAtAColdStartAndWhileRunning() {
        // cold start: the launch link is held until the startup steps run; past the boot's licence check
        // (refused here) a first run's onboarding ends by running them (acceptLicense, as its last slide does)
        Screens screens = new Screens(link("menu/settings")).withFirstFrame();
        ((StartupFlowController) Screens.field(screens.activity, "startupFlowController")).acceptLicense();
        assertEquals(MainSettingsFragment.class, shownAfterLink(screens, MainSettingsFragment.class));

        Object[][] links = {{"menu/downloads", StoreFragment.class}, {"store/updates", StoreUpdatesLoadFragment.class},
                {"settings/voice", VoiceSettingsFragment.class}, {"settings/navigation", NavigationSoundSettingsFragment.class},
                {"settings/locator", LocatorsSelectionListFragment.class}, {"map/nearbyParking", NearbyParkingFragment.class},
                {"map/details?lat=48.2102&lon=16.3699", DetailsFragment.class},
                {"map/startNavigation?lat=48.2102&lon=16.3699&auto=true", NavigationFragment.class},
                {"map/stopNavigation", MapViewerFragment.class},
                {"map/startNavigation?lat=48.2102&lon=16.3699", RoutePlannerFragment.class},
                {"map/map", MapViewerFragment.class}, {"menu/nowhere", MapViewerFragment.class}};
        for (Object[] running : links) {
            screens.activity.onNewIntent(link((String) running[0]));
            assertEquals((String) running[0], running[1], shownAfterLink(screens, (Class<?>) running[1]));
        }
    }
}
