package com.sysator.ui.settings;

import static com.sysator.ui.UiBHost.clickText;
import static com.sysator.ui.UiBHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.UiBHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The About screen, opened from the settings' version row, and the developer settings its long tap opens. */
@RunWith(RobolectricTestRunner.class)
public class AboutSettingsTest {

    private UiBHost host;

    private AboutSettingsFragment openAbout() throws Exception {
        host = UiBHost.start();
        host.navigator.showCarSettings();
        MainSettingsFragment settings = host.shown(MainSettingsFragment.class);
        clickText(settings, host.activity.getString(R.string.settings_about_version_lbl));
        AboutSettingsFragment about = host.shown(AboutSettingsFragment.class);
        assertNotNull("about shown", about);
        return about;
    }

    /** Holds a finger on the About toolbar until the screen's 6 s unlock has run. */
    private DeveloperSettingsFragment longTap(AboutSettingsFragment about) throws Exception {
        long now = SystemClock.uptimeMillis();
        UiBHost.view(about, R.id.toolbar).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        DeveloperSettingsFragment developer = null;
        for (int i = 0; developer == null && i < 20; i++) {
            Thread.sleep(500);
            developer = host.shown(DeveloperSettingsFragment.class);
        }
        return developer;
    }

    @Test
    public void aboutWaitsForTheLicensedFilesAndItsLongTapOpensDeveloperSettings() throws Exception {
        AboutSettingsFragment about = openAbout();

        assertTrue(shows(about, host.activity.getString(R.string.settings_about_version_header)));
        // The rows (version, device id, engine, licensed files) are listed together once the
        // licensing library has listed the licensed files, which it does only past the licence check.
        assertEquals(0, ((RecyclerView) UiBHost.view(about, R.id.settings_list)).getAdapter().getItemCount());

        DeveloperSettingsFragment developer = longTap(about);
        assertNotNull("developer settings opened", developer);
        assertEquals(developer, host.fragments.getCurrentFragment());
    }

    @Test
    public void developerDebugTextSwitchStoresThePreference() throws Exception {
        DeveloperSettingsFragment developer = longTap(openAbout());
        PreferenceGroups preferences = (PreferenceGroups) UiBHost.field(developer, "preferenceGroups");
        boolean before = preferences.debug().debugText().get();

        UiBHost.click(developer, R.id.show_debug_text_switch);

        assertEquals(!before, preferences.debug().debugText().get());
    }
}
