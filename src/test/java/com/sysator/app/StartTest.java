package com.sysator.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.ui.common.fragments.BootErrorDialogFragment;
import com.sysator.ui.main_activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the program as Android starts it: the manifest's Application, then the launcher
 * MainActivity. Prints what the first screen shows. README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsFirstScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        settle();

        // The Application from the manifest built the graph and injected the activity with it.
        assertTrue(activity.getApplication() instanceof Application);
        assertSame(activity.getApplication(), Application.getInstance());
        assertNotNull(Application.getAppComponent());

        Fragment top = topFragment(activity);
        assertNotNull("a first screen is shown", top);
        List<String> texts = new ArrayList<>();
        collectTexts(top.getView() != null ? top.getView() : activity.getWindow().getDecorView(), texts);
        System.out.println("First screen: " + top.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    @Test
    public void startWithoutLicenceDoesNotPassTheLicenceCheck() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();

        // The base-map assets load, but the engine stand-in refuses their licence: the boot stops
        // there and its error is the first screen.
        AppBootManager.BootResult boot = Application.getAppComponent().testBootService().observeBootResult().toBlocking().value();
        assertEquals("Unable to load base resources!", boot.message);
        assertTrue(topFragment(controller.get()) instanceof BootErrorDialogFragment);

        // The licensing stand-in refuses every licence, so the flow never records a checked one.
        StartupFlowController flow = startupFlow(controller.get());
        assertFalse(flow.licenseChecked);
        assertFalse(flow.mapReady);
    }

    private static StartupFlowController startupFlow(MainActivity activity) throws Exception {
        java.lang.reflect.Field field = MainActivity.class.getDeclaredField("startupFlowController");
        field.setAccessible(true);
        return (StartupFlowController) field.get(activity);
    }

    /** Runs the main looper and gives the boot's background work time to post its result. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment topFragment(MainActivity activity) {
        Fragment top = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                top = fragment;
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (child.isVisible()) {
                        top = child;
                    }
                }
            }
        }
        return top;
    }

    private static void collectTexts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
