/*
 * Drives WdwWarningManager.showPopupIfNeeded with stored session counts and flags and records
 * which dialog fragment classes it opens. Each check call writes the count and three flags into
 * one SharedPreferences file and builds a fresh manager whose preferences read those keys. It then
 * runs the main looper so posted work finishes, and returns the first Boolean emitted.
 */
package com.sysator.common.services.wdw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.preferences.BooleanPreference;
import com.sysator.preferences.IntPreference;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.wdw.WdwBackgroundFeatureDialogFragment;
import com.sysator.ui.wdw.WdwNewFeatureDialogFragment;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start-up feature modals of the wrong-way warning: which one opens for the session count and dismissed flags. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WdwWarningManagerTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("wdw_modals", Context.MODE_PRIVATE);
    /**
     * Collects across all check calls of a test, so the last test shows that none of its five
     * calls opened a dialog.
     */
    private final List<Class<?>> opened = new ArrayList<>();

    /** Runs the start-up check, with the foreground modal offered from session 2 and the background one from session 3. */
    private Boolean check(int sessions, boolean supported, boolean foregroundDismissed, boolean backgroundEnabled, boolean backgroundDismissed) {
        // All four keys are rewritten on every call, so no value carries over from an earlier case
        // in the same test.
        prefs.edit().putInt("session_count", sessions).putBoolean("fg_dismissed", foregroundDismissed)
                .putBoolean("bg_enabled", backgroundEnabled).putBoolean("bg_dismissed", backgroundDismissed).commit();
        // Every method of this proxy returns Flowable.just(supported), whatever its name.
        WdwStateProvider sdk = (WdwStateProvider) Proxy.newProxyInstance(WdwStateProvider.class.getClassLoader(),
                new Class<?>[]{WdwStateProvider.class}, (proxy, method, args) -> Flowable.just(supported));
        // Only openFragmentOnTop through this navigator is recorded; the manager's constructor
        // gets a separate inert navigator.
        FragmentNavigator screens = (FragmentNavigator) Proxy.newProxyInstance(FragmentNavigator.class.getClassLoader(),
                new Class<?>[]{FragmentNavigator.class}, (proxy, method, args) -> {
                    if (method.getName().equals("openFragmentOnTop")) opened.add((Class<?>) args[0]);
                    return null;
                });
        // Each preference wraps a key written above, except volume, which is never written and
        // reads its default 0.
        WdwWarningManager manager = new WdwWarningManager(RuntimeEnvironment.getApplication(), sdk, inert(AlertRepository.class),
                new ConfigService.WdwConfig(true, 2, 3, Collections.<String>emptyList()),
                new IntPreference(Observable.<String>never(), prefs, "session_count", 0), flag("bg_enabled"),
                flag("fg_dismissed"), flag("bg_dismissed"), inert(SpeechService.class),
                new IntPreference(Observable.<String>never(), prefs, "volume", 0), inert(FragmentNavigator.class));

        List<Boolean> result = new ArrayList<>();
        manager.showPopupIfNeeded(screens).subscribe(result::add);
        // Runs everything queued on the Robolectric main looper, so work posted there completes
        // before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Throws IndexOutOfBoundsException if the manager emitted nothing.
        return result.get(0);
    }

    @SuppressWarnings("unchecked")
    private static <T> T inert(Class<T> type) {
        // Returns null from every method, boolean ones included, so it suits only collaborators
        // whose primitive-returning methods the manager does not call.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }

    private BooleanPreference flag(String key) {
        return new BooleanPreference(Observable.<String>never(), prefs, key, false);
    }

    @Test
    public void foregroundModalOpensOnceTheSessionCountIsReached() {
        // At session 3, supported and with nothing dismissed, the foreground dialog opens.
        assertEquals(Boolean.TRUE, check(3, true, false, false, false));
        assertEquals(Collections.singletonList(WdwNewFeatureDialogFragment.class), opened);
    }

    @Test
    public void backgroundModalFollowsTheDismissedForegroundOne() {
        // With the foreground dialog dismissed, the background one opens instead at session 3.
        assertEquals(Boolean.TRUE, check(3, true, true, false, false));
        assertEquals(Collections.singletonList(WdwBackgroundFeatureDialogFragment.class), opened);
    }

    @Test
    public void noModalWhenUnsupportedTooEarlyBackgroundOnOrBothDismissed() {
        // Device not supported.
        assertEquals(Boolean.FALSE, check(3, false, false, false, false));
        // Session 1 is too early for either dialog.
        assertEquals(Boolean.FALSE, check(1, true, false, false, false));
        // Session 2 with the foreground dismissed is still too early for the background dialog.
        assertEquals(Boolean.FALSE, check(2, true, true, false, false));
        // Background already enabled.
        assertEquals(Boolean.FALSE, check(3, true, true, true, false));
        // Background dialog already dismissed.
        assertEquals(Boolean.FALSE, check(3, true, true, false, true));
        assertEquals(Collections.emptyList(), opened);
    }
}
