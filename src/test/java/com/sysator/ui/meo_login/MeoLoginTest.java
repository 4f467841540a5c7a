/*
 * Checks that confirming the login prompt ends on the very screen that was current before the
 * prompt opened, with no login web screen left on top.
 */
package com.sysator.ui.meo_login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;
import com.sysator.ui.common.fragments.NFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeoLoginTest {

    /** The build has no MEO session, so the login page has no address and the screen closes. */
    @Test
    public void promptOpensLoginWhichClosesWithoutASession() {
        Screens screens = new Screens();
        // The fragment under the prompt is kept so the last check can compare by identity, not
        // just by type.
        NFragment below = screens.navigator.getCurrentFragment();
        MeoPopupFragment popup = screens.open(MeoPopupFragment.class, null, BackStackPolicy.ON_TOP);

        popup.getView().findViewById(R.id.confirm_button).performClick();
        Screens.settle();

        assertFalse(screens.navigator.getCurrentFragment() instanceof MeoLoginWebFragment);
        // assertSame holds only if both the prompt and the login screen have closed.
        assertSame(below, screens.navigator.getCurrentFragment());
    }
}
