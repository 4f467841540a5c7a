package com.sysator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.ui.common.fragments.BootErrorDialogFragment;
import com.sysator.ui.main.MapViewerFragment;
import com.sysator.ui.near_by.NearByFragment;
import com.sysator.ui.onboard.OnboardMapSelectorFragment;
import com.sysator.ui.quick_search.QuickSearchFragment;
import com.sysator.ui.store.StoreLoadOsmCatalogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks the phone screens from the start by touch, on a 360 by 740 dp phone drawn with native
 * graphics: every control and text shown must have a size, lie on the screen and be the view a
 * finger on its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-xhdpi")
public class PhoneWalkTest {

    @Test
    public void everyControlFromTheStartIsOnScreenAndReachedByTouch() throws Exception {
        Screens.clicksEnabled();
        Screens screens = new Screens();
        // the first screen: the licence check stops the boot, its error dialog shows (its OK ends the process)
        View boot = shown(screens, BootErrorDialogFragment.class);
        assertReachable(boot.findViewById(R.id.confirm_button));

        // the boot's own calls past the licence check: the first-run map choice, then the map
        StartupFlowController flow = Screens.field(screens.activity, "startupFlowController");
        flow.showOnboarding();
        Screens.settle();
        tap(shown(screens, OnboardMapSelectorFragment.class).findViewById(R.id.map_choose_btn));
        shown(screens, StoreLoadOsmCatalogFragment.class);
        flow.acceptLicense();
        screens.withFirstFrame();

        View map = shown(screens, MapViewerFragment.class);
        tap(map.findViewById(R.id.sound_control_btn));
        tap(map.findViewById(R.id.dashboard_btn));
        tap(map.findViewById(R.id.toolbar));
        View search = shown(screens, QuickSearchFragment.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) search.findViewById(R.id.empty_text_fragment).findViewById(R.id.tabs)).getChildAt(0);
        tap(tabs.getChildAt(1));
        tap(search.findViewById(R.id.nearby_places_btn));
        shown(screens, NearByFragment.class);
    }

    /** The screen on top, checked: each control and text on it is shown whole and reached by touch. */
    private static View shown(Screens screens, Class<?> screen) {
        assertEquals(screen, screens.navigator.getCurrentFragment().getClass());
        View root = screens.activity.getWindow().getDecorView();
        List<String> faults = new ArrayList<>();
        check(root, root, faults);
        assertEquals(screen.getSimpleName(), new ArrayList<String>(), faults);
        return screens.navigator.getCurrentFragment().getView();
    }

    private static void check(View root, View view, List<String> faults) {
        if (!view.isShown()) {
            return;
        }
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        boolean control = view.isClickable() && (view.getId() != View.NO_ID || text);
        if (text || control) {
            Rect shown = new Rect();
            String name = name(view);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if (!view.getGlobalVisibleRect(shown) && !scrolls(view)) {
                faults.add(name + " is off the screen");
            } else if (!shown.isEmpty() && !holds(view, under(root, shown.centerX(), shown.centerY()))) {
                faults.add(name + " is covered by " + name(under(root, shown.centerX(), shown.centerY())));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(root, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /** Touches the view's centre through the window, as a finger does, after checking the touch lands on it. */
    private static void tap(View view) {
        Rect shown = assertReachable(view);
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY(), 0));
        Screens.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.settle();
    }

    private static Rect assertReachable(View view) {
        Rect shown = new Rect();
        assertTrue(name(view) + " is on the screen", view.isShown() && view.getGlobalVisibleRect(shown) && !shown.isEmpty());
        View under = under(view.getRootView(), shown.centerX(), shown.centerY());
        assertTrue(name(view) + " is reached by a touch, not " + name(under), holds(view, under));
        return shown;
    }

    /** The view a touch at the point lands on: the last drawn shown view holding it, deepest first. */
    private static View under(View view, int x, int y) {
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || !shown.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = under(((ViewGroup) view).getChildAt(i), x, y);
                if (child != null) {
                    return child;
                }
            }
        }
        return view;
    }

    /** True when the touched view is the view itself or a part of it that passes the touch up to it. */
    private static boolean holds(View view, View touched) {
        for (View v = touched; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return true;
            }
            if (v.isClickable()) {
                return false;
            }
        }
        return false;
    }

    private static boolean scrolls(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof ScrollView || v instanceof NestedScrollView || v instanceof RecyclerView
                    || v instanceof AbsListView || v instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        if (view == null) {
            return "nothing";
        }
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + " " + id + text;
    }
}
