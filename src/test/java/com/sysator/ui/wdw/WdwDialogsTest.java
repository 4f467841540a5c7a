/*
 * Opens the new-feature dialog on top through a started UiBHost, checks that it shows a message
 * view, and requires its confirm button to leave a WrongWaySettingsFragment in the navigator.
 */
package com.sysator.ui.wdw;

import static com.sysator.ui.UiBHost.click;
import static org.junit.Assert.assertNotNull;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.UiBHost;
import com.sysator.ui.settings.WrongWaySettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wrong-way dialogs, opened as WdwWarningManager opens them (openFragmentOnTop opens on top). */
@RunWith(RobolectricTestRunner.class)
public class WdwDialogsTest {

    @Test
    public void newFeatureManageOpensTheWrongWaySettings() throws Exception {
        UiBHost host = UiBHost.start();
        host.fragments.openFragmentOnTop(WdwNewFeatureDialogFragment.class);
        WdwNewFeatureDialogFragment dialog = host.shown(WdwNewFeatureDialogFragment.class);
        assertNotNull(UiBHost.view(dialog, R.id.message));

        // The only outcome checked is that the settings fragment exists after the click, not that
        // it is the current screen.
        click(dialog, R.id.confirm_button);

        assertNotNull(host.fragments.getFragment(WrongWaySettingsFragment.class));
    }
}
