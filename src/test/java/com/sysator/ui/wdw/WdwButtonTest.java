package com.sysator.ui.wdw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.wdw.WarningType;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.main.MapViewerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The wrong-way button, added by the map viewer as the start-up flow opens it. Warnings reach it only
 * once the boot, past the base resources' licence check, starts the warning feed and the WDW client
 * (which also needs licensed countries), so here it holds the no-warning state.
 */
@RunWith(RobolectricTestRunner.class)
public class WdwButtonTest {

    @Test
    public void mapViewerAddsTheButtonHiddenWhileNoWarningComes() throws Exception {
        Screens screens = new Screens().withMapSurface();
        screens.navigator.openFragment(MapViewerFragment.getFragmentClass(), null, FragmentNavigator.BackStackPolicy.DISMISS_EVERY_FRAGMENT);
        runMainLooper();
        NFragment viewer = screens.navigator.getCurrentFragment();
        WdwButtonFragment button = (WdwButtonFragment) viewer.getChildFragmentManager().findFragmentById(R.id.wdw_container_map_viewer);

        assertEquals(WarningType.NO_WARNING, button.getPresenter().presentationService.currentWarning());
        assertEquals(View.GONE, button.wdwButton.getVisibility());
    }

    /** Runs the main looper's tasks a bounded number of times: the map viewer's animations never let it idle. */
    private static void runMainLooper() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int round = 0; round < 20; round++) {
            for (int i = 0; i < 300 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            Thread.sleep(20);
        }
    }
}
