/*
 * Robolectric tests for the settings home and three of its jobs: the navigation-instructions
 * switch on the sound screen, the map theme dialog and restoring defaults. Each test first calls
 * openSettings, which also sets the host field that text() needs. It then clicks rows by label and
 * checks AppSettings values or view visibility. disabledCover and find walk the view tree by text
 * to reach a row's overlay, the way a user finds a row by its title.
 */
package com.sysator.ui.settings;

import static com.sysator.ui.UiBHost.clickText;
import static com.sysator.ui.UiBHost.click;
import static com.sysator.ui.UiBHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.kartatech.kartaauto.acr.R;
import com.sysator.config.AppSettings;
import com.sysator.ui.UiBHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings screens, opened as the program opens them (navigator, then the settings rows). */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Set by openSettings; text() reads it, so it must be called after that.
     */
    private UiBHost host;

    /**
     * Starts a fresh host, opens car settings through the navigator and fails at once if
     * MainSettingsFragment is not shown.
     */
    private MainSettingsFragment openSettings() throws Exception {
        host = UiBHost.start();
        host.navigator.showCarSettings();
        MainSettingsFragment settings = host.shown(MainSettingsFragment.class);
        assertNotNull("settings shown", settings);
        return settings;
    }

    /**
     * Label text resolved through the activity, as the screens show it.
     */
    private String text(int res) {
        return host.activity.getString(res);
    }

    @Test
    public void settingsHomeListsTheSettingsRows() throws Exception {
        MainSettingsFragment settings = openSettings();
        // The settings list view must exist, and the two rows below must be on screen.
        assertNotNull(UiBHost.view(settings, R.id.settings_list));
        assertTrue(shows(settings, text(R.string.settings_sound_navigation_lbl)));
        assertTrue(shows(settings, text(R.string.settings_map_theme_lbl)));
    }

    @Test
    public void navigationInstructionsToggleStoresThePreferenceAndDisablesStreetNames() throws Exception {
        MainSettingsFragment settings = openSettings();
        AppSettings appSettings = settings.appSettings;
        clickText(settings, text(R.string.settings_sound_navigation_lbl));
        NavigationSoundSettingsFragment sound = host.shown(NavigationSoundSettingsFragment.class);
        assertNotNull(sound);

        // Clicking the instructions label flips the preference; only the value after the click is
        // checked.
        clickText(sound, text(R.string.settings_general_navigation_instructions_lbl));

        assertFalse((Boolean) appSettings.voice().navigationInstructions().get());
        // With instructions off, the street-names row's disabled cover must be visible.
        assertEquals(android.view.View.VISIBLE, disabledCover(sound, text(R.string.settings_sound_street_names_lbl)).getVisibility());
    }

    @Test
    public void mapThemeDialogStoresTheChosenTheme() throws Exception {
        MainSettingsFragment settings = openSettings();
        AppSettings appSettings = settings.appSettings;
        clickText(settings, text(R.string.settings_map_theme_lbl));
        MapThemeSettingsDialogFragment dialog = host.shown(MapThemeSettingsDialogFragment.class);

        // Choosing the night radio button must store the NIGHT colour mode.
        click(dialog, R.id.radio_theme_night);

        assertEquals(AppSettings.MapSettings.MapColorMode.NIGHT, appSettings.map().mapColors().get());
    }

    @Test
    public void restoreDefaultsResetsThePreferences() throws Exception {
        MainSettingsFragment settings = openSettings();
        AppSettings appSettings = settings.appSettings;
        // The value on a fresh start serves as the default that the reset must bring back.
        Object defaultTheme = appSettings.map().mapColors().get();
        appSettings.map().mapColors().set(AppSettings.MapSettings.MapColorMode.NIGHT);

        clickText(settings, text(R.string.settings_about_restore_settings_lbl));
        RestoreSettingsDialogFragment dialog = host.shown(RestoreSettingsDialogFragment.class);
        assertNotNull("restore dialog shown", dialog);
        // Confirming the dialog performs the reset; cancelling it would leave NIGHT stored.
        click(dialog, R.id.confirm_button);

        assertEquals(defaultTheme, appSettings.map().mapColors().get());
    }

    /** The disabled cover of the settings row titled title. */
    private static android.view.View disabledCover(com.sysator.ui.common.fragments.NFragment screen, String title) {
        // find returns the first TextView, depth first, whose text is exactly title; the loop then
        // climbs to the row's root id.
        android.view.View view = find(screen.getView(), title);
        while (view.getId() != R.id.root) {
            view = (android.view.View) view.getParent();
        }
        return view.findViewById(R.id.disabled_view);
    }

    /**
     * Depth-first search over the view tree in child order, returning the first TextView whose
     * characters equal text, or null when no view in the subtree matches.
     */
    private static android.view.View find(android.view.View view, String text) {
        // contentEquals compares the characters of the CharSequence, so styled text still matches
        // its plain string.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View hit = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
