package com.sysator.automotive;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sysator.common.intent.Navigator;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.main_activity.MainActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Test start-up for the automotive screen tests (run with {@code @Config(qualifiers = "car")}, which
 * sets moca_automotive_enabled): starts the program from the manifest and opens screens through the
 * program's own FragmentNavigator and Navigator (the AutomotiveScreenNavigator).
 */
public final class AutomotiveHost {
    public final MainActivity activity;
    public final FragmentNavigator fragments;
    public final Navigator navigator;

    private AutomotiveHost(MainActivity activity) throws Exception {
        this.activity = activity;
        this.fragments = (FragmentNavigator) field(activity, "fragmentNavigator");
        this.navigator = (Navigator) field(activity, "fragmentLauncher");
    }

    public static AutomotiveHost start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return new AutomotiveHost(activity);
    }

    /** The shown screen of the given class, after the main looper has run. */
    public <T extends com.sysator.ui.common.fragments.NFragment> T shown(Class<T> screen) throws Exception {
        settle();
        return fragments.getFragment(screen);
    }

    /** Runs the main looper and gives background work time to post its result. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the screen and lets the click's work run. */
    public static void click(Fragment screen, int id) throws Exception {
        view(screen, id).performClick();
        settle();
    }

    public static View view(Fragment screen, int id) {
        return screen.getView().findViewById(id);
    }

    public static Object field(Object target, String name) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
