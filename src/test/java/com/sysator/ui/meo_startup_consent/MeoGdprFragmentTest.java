/*
 * Checks that the consent screen loads its text into a scroll-listening web view with the colour
 * placeholder filled in, keeps Accept disabled until the view is scrolled to the end, and closes
 * once Accept is clicked.
 */
package com.sysator.ui.meo_startup_consent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeoGdprFragmentTest {

    @Test
    public void consentShowsTheTextAndAcceptsOnceReadToTheEnd() {
        Screens screens = new Screens();
        MeoGdprFragment consent = screens.open(MeoGdprFragment.class, null, BackStackPolicy.ON_TOP);
        ScrollListenerWebView web = consent.getView().findViewById(R.id.web_view);
        View accept = consent.getView().findViewById(R.id.accept);
        // The shadow records the last loadDataWithBaseURL call, so the page markup can be read
        // without rendering it.
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page.length() > 0 && !page.contains("{text_color}"));
        assertFalse(accept.isEnabled());

        // 100000 px is far past the page height, so this scroll reaches the bottom and the view's
        // scroll listener should enable Accept.
        web.scrollTo(0, 100000);
        assertTrue(accept.isEnabled());
        accept.performClick();
        Screens.settle();
        assertFalse(screens.navigator.getCurrentFragment() instanceof MeoGdprFragment);
    }
}
