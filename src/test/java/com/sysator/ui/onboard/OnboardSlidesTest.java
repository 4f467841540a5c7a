/*
 * Opens the onboarding slides directly through the fragment navigator with empty arguments and
 * checks that one tap on the next arrow moves the pager from the first page to the second.
 */
package com.sysator.ui.onboard;

import static com.sysator.ui.UiBHost.click;
import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.UiBHost;
import com.sysator.ui.common.fragments.FragmentNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The onboarding slides, opened as the start-up flow opens them. */
@RunWith(RobolectricTestRunner.class)
public class OnboardSlidesTest {

    @Test
    public void arrowNextTurnsToTheNextSlide() throws Exception {
        UiBHost host = UiBHost.start();
        host.fragments.openFragment(OnboardSlidesFragment.class, OnboardSlidesFragment.emptyArguments(),
                FragmentNavigator.BackStackPolicy.DISMISS_EVERY_FRAGMENT);
        OnboardSlidesFragment slides = host.shown(OnboardSlidesFragment.class);
        ViewPager pager = (ViewPager) UiBHost.view(slides, R.id.view_pager);
        // The pager starts on index 0, so after one click it must be on exactly 1.
        assertEquals(0, pager.getCurrentItem());

        click(slides, R.id.arrow_next);

        assertEquals(1, pager.getCurrentItem());
    }
}
