package com.sysator.ui.wdw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.kartatech.kartaauto.acr.R;
import com.melrinex.alerts.WarningEvent;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.wdw.WarningType;
import com.sysator.common.services.wdw.WdwStateProvider;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.main.MapViewerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The wrong-way button, added by the map viewer as the start-up flow opens it. Warnings reach it only
 * once the boot, past the base resources' licence check, starts the route monitor, the WDW client and
 * the warning feed; the test makes those calls itself and feeds a warning through the client's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class WdwButtonTest {

    @Test
    public void aWarningOpensTheDialogAndLeavesTheButtonWhichOpensItAgain() throws Exception {
        Screens.clicksEnabled();
        Screens screens = new Screens();
        // what the boot does after the licence check (which the licensing stand-in refuses)
        Object boot = Screens.field(screens.activity, "startupChecker");
        ((AlertRepository) Screens.field(boot, "speechInitializer")).setDetourListener(Screens.field(boot, "voiceService"));
        ((RoutingView) Screens.field(boot, "mapRepository")).startRouting();
        WdwStateProvider wdwClient = Screens.field(boot, "displayService");
        wdwClient.release();
        ((com.sysator.common.services.wdw.WdwPresenter) Screens.field(boot, "cacheService")).hide();
        screens.withMapSurface();
        screens.navigator.openFragment(MapViewerFragment.getFragmentClass(), null, FragmentNavigator.BackStackPolicy.DISMISS_EVERY_FRAGMENT);
        await(() -> screens.navigator.getCurrentFragment() instanceof MapViewerFragment);
        NFragment viewer = screens.navigator.getCurrentFragment();
        await(() -> viewer.getChildFragmentManager().findFragmentById(R.id.wdw_container_map_viewer) != null);
        WdwButtonFragment button = (WdwButtonFragment) viewer.getChildFragmentManager().findFragmentById(R.id.wdw_container_map_viewer);
        assertEquals(View.GONE, button.wdwButton.getVisibility());

        // a wrong-way driver ahead, as the WDW SDK reports it
        wdwClient.onWarning(new WarningEvent(WarningEvent.WarningType.WWDInFront));
        await(() -> screens.navigator.getCurrentFragment() instanceof WdwDialogFragment);
        screens.navigator.getCurrentFragment().getView().findViewById(R.id.btnDismiss).performClick();
        await(() -> screens.navigator.getCurrentFragment() == viewer && button.wdwButton.getVisibility() == View.VISIBLE);

        assertEquals(R.drawable.ic_wdw_other, shadowOf(button.wdwButton.iconView.getDrawable()).getCreatedFromResId());
        Screens.clicksEnabled();
        button.wdwButton.performClick();
        await(() -> screens.navigator.getCurrentFragment() instanceof WdwDialogFragment);
    }

    /** Runs the main looper (the map viewer's animations may keep it from going idle) until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met");
        }
    }
}
