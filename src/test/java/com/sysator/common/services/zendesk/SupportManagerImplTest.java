/*
 * Walks SupportManagerImpl through several app sessions and checks when it opens the rating
 * dialog. The rating preferences are real and share one SharedPreferences file, the config proxy
 * emits a support config with enabled true and not_rated_sessions 3, and the other collaborators
 * are name-keyed proxies. The test calls syncInformation and polls until support is enabled. It
 * then creates activities and asks showPopupIfNeeded after the second, third and fourth, calling
 * markRated before the fourth.
 */
package com.sysator.common.services.zendesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.session.SessionService;
import com.sysator.config.ResourceReader;
import com.sysator.preferences.EnumPreference;
import com.sysator.preferences.IntPreference;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.preferences.PreferenceGroups.RatingSettings.RatingState;
import com.sysator.preferences.StringPreference;
import com.sysator.ui.common.fragments.FragmentNavigator;

import io.reactivex.Flowable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rate-app prompt of SupportManagerImpl: sessions are counted per created activity and the
 * remote support config says from which session on the prompt opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportManagerImplTest {

    /**
     * Simple class names of fragments opened through the navigator proxy.
     */
    private final List<String> opened = new ArrayList<>();

    /**
     * Fixed answers keyed by method name; unlisted methods give false for boolean returns and null
     * otherwise.
     */
    @SuppressWarnings("unchecked")
    private static <T> T inert(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) return answers.get(method.getName());
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @Test
    public void promptOpensFromTheConfiguredSessionUntilTheAppIsRated() throws Exception {
        // No @Config overrides the application here, so the cast needs Robolectric's application
        // to be this class.
        com.sysator.app.Application app = (com.sysator.app.Application) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("rating", Context.MODE_PRIVATE);
        io.reactivex.Observable<String> none = io.reactivex.Observable.never();
        Map<String, Object> rating = new HashMap<>();
        // The counter, version and state start at 0, an empty string and NOT_SET.
        rating.put("lastActionSessionCounter", new IntPreference(none, prefs, "sessions", 0));
        rating.put("lastAppVersion", new StringPreference(none, prefs, "version", ""));
        rating.put("lastActionType", new EnumPreference<>(none, prefs, "state", RatingState.NOT_SET, RatingState.class));
        Map<String, Object> config = new HashMap<>();
        config.put("observeSupportConfig", Flowable.just(new JSONObject("{\"enabled\":true,\"not_rated_sessions\":3}")));
        Map<String, Object> strings = new HashMap<>();
        // getString2 answers "1.0" whatever its arguments.
        strings.put("getString2", "1.0");
        FragmentNavigator navigator = (FragmentNavigator) Proxy.newProxyInstance(FragmentNavigator.class.getClassLoader(),
                new Class<?>[]{FragmentNavigator.class}, (proxy, method, args) -> {
                    if (method.getName().equals("openFragment")) opened.add(((Class<?>) args[0]).getSimpleName());
                    return method.getReturnType() == boolean.class ? false : null;
                });
        // The help center, session and environment proxies have empty maps, so all their calls
        // answer false or null.
        SupportManagerImpl support = new SupportManagerImpl(app, inert(HelpCenterService.class, new HashMap<>()),
                inert(ResourceReader.class, strings), inert(PreferenceGroups.RatingSettings.class, rating),
                inert(SessionService.class, new HashMap<>()), inert(ConfigService.class, config), inert(Environment2.class, new HashMap<>()));
        // The config arrives asynchronously, so this waits up to 100 × 20 ms, about 2 s, for
        // support to turn on. If it never does, the loop ends quietly and the assertions below
        // fail.
        support.syncInformation();
        for (int i = 0; i < 100 && !support.isSupportEnabled(); i++) Thread.sleep(20);

        Robolectric.buildActivity(Activity.class).create();
        Robolectric.buildActivity(Activity.class).create();
        // Two sessions are below the configured 3.
        assertFalse(await(support.showPopupIfNeeded(navigator)));

        Robolectric.buildActivity(Activity.class).create();
        // The third session reaches the threshold and opens the dialog once.
        assertTrue(await(support.showPopupIfNeeded(navigator)));
        assertEquals(1, opened.size());
        assertEquals("RateMyAppDialogFragment", opened.get(0));

        support.markRated();
        Robolectric.buildActivity(Activity.class).create();
        // After markRated, a fourth session opens nothing more.
        assertFalse(await(support.showPopupIfNeeded(navigator)));
        assertEquals(1, opened.size());
    }

    /** Waits for the answer while letting the main looper run the part that opens the dialog. */
    private static Boolean await(rx.Single<Boolean> single) throws InterruptedException {
        // Polls up to 250 times, idling the main looper and sleeping 20 ms each round, about 5 s
        // in all. If no answer arrives it returns null, which fails at the caller when unboxed.
        AtomicReference<Boolean> result = new AtomicReference<>();
        single.subscribe(result::set);
        for (int i = 0; i < 250 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }
}
