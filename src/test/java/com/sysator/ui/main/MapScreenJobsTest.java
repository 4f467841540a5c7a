package com.sysator.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.config.AppSettings;
import com.sysator.config.AppSettings.VoiceSettings.VoiceSoundMode;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;
import com.sysator.ui.navigation.SoundControlFragment;
import com.sysator.ui.quick_search.QuickSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The map screen, opened as StartupFlowController.showMapViewer opens it, and its sound child. */
@RunWith(RobolectricTestRunner.class)
public class MapScreenJobsTest {

    private static MapViewerFragment openMap(Screens screens) {
        return screens.withMapSurface().open(MapViewerFragment.class, null, BackStackPolicy.DISMISS_EVERY_FRAGMENT);
    }

    @Test
    public void toolbarOpensQuickSearch() {
        Screens screens = new Screens();
        MapViewerFragment map = openMap(screens);

        map.getView().findViewById(R.id.toolbar).performClick();
        Screens.settle();

        assertTrue(screens.navigator.getCurrentFragment() instanceof QuickSearchFragment);
    }

    @Test
    public void soundButtonOnTheMapMutesVoice() {
        Screens screens = new Screens();
        MapViewerFragment map = openMap(screens);
        AppSettings settings = Screens.field(map, "appSettings");
        settings.voice().soundMode().set(VoiceSoundMode.SOUND_ON);
        Screens.settle();
        SoundControlFragment sound = (SoundControlFragment) map.getChildFragmentManager().findFragmentByTag("SoundControl");

        sound.getView().findViewById(R.id.sound_control_btn).performClick();
        Screens.settle();

        assertEquals(VoiceSoundMode.SOUND_OFF, settings.voice().soundMode().get());
        assertEquals(map.getString(R.string.map_sound_toggle_off),
                ((TextView) sound.getView().findViewById(R.id.sound_state_text)).getText().toString());
    }
}
