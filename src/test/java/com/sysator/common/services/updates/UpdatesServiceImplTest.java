/*
 * Tests guaranteeLicenseIfNeeded of UpdatesServiceImpl with WorkManager, the notification manager
 * and the guarantee preference real, and every other collaborator a dynamic proxy. The boot
 * manager proxy counts boot calls and the licensing proxy counts subscriptions to
 * refreshLicensing. Each test reads the two counters and the preference afterwards to see which
 * steps ran and whether the pending flag was cleared.
 */
package com.sysator.common.services.updates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkManager;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.notification.NotificationService;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.preferences.BooleanPreference;
import com.sysator.preferences.PreferenceGroups;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The background licence guarantee of UpdatesServiceImpl: after an app update the licence is
 * checked again once the engine has booted, until one attempt gets through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdatesServiceImplTest {

    private final AtomicInteger boots = new AtomicInteger();
    private final AtomicInteger licenceChecks = new AtomicInteger();
    private BooleanPreference guarantee;
    /**
     * Read by the network proxy at each isConnected call, so a test can switch it off after setUp
     * has built the service.
     */
    private boolean online = true;
    private UpdatesService updates;

    /**
     * Proxies an interface and answers a method whose name is in the map by calling its supplier
     * on each call, so values are read at call time and overloads share one answer. Unlisted
     * methods return false if they return boolean and null otherwise, which fails on unboxing for
     * any other primitive return type.
     */
    @SuppressWarnings("unchecked")
    private static <T> T inert(Class<T> type, Map<String, java.util.function.Supplier<Object>> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) return answers.get(method.getName()).get();
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            WorkManager.initialize(context, new androidx.work.Configuration.Builder().build());
        } catch (IllegalStateException alreadyUp) {
            // an earlier test in this run already brought WorkManager up
        }
        // Defaults to false, which the test that never sets it relies on.
        guarantee = new BooleanPreference(io.reactivex.Observable.<String>never(),
                context.getSharedPreferences("ines", Context.MODE_PRIVATE), "guarantee_license", false);
        Map<String, java.util.function.Supplier<Object>> boot = new HashMap<>();
        boot.put("boot", () -> boots.incrementAndGet());
        // Emits a default BootResult at once, so anything waiting on the boot result continues
        // without a real engine.
        boot.put("observeBootResult", () -> rx.Single.just(new AppBootManager.BootResult()));
        Map<String, java.util.function.Supplier<Object>> prefs = new HashMap<>();
        prefs.put("shouldGuaranteeLicense", () -> guarantee);
        Map<String, java.util.function.Supplier<Object>> network = new HashMap<>();
        network.put("isConnected", () -> online);
        Map<String, java.util.function.Supplier<Object>> session = new HashMap<>();
        session.put("hasGpuExtension", () -> true);
        Map<String, java.util.function.Supplier<Object>> licensing = new HashMap<>();
        // The licensing stand-in refuses every licence, so no valid licence file is held.
        licensing.put("isLicenseValid", () -> false);
        // fromCallable defers the increment to subscription, so licenceChecks counts checks that
        // actually ran, not mere calls to refreshLicensing.
        licensing.put("refreshLicensing", () -> rx.Single.<Void>fromCallable(() -> {
            licenceChecks.incrementAndGet();
            return null;
        }));
        // With an empty map, every call on these proxies answers false or null.
        Map<String, java.util.function.Supplier<Object>> none = new HashMap<>();
        updates = new UpdatesServiceImpl(context, inert(AppBootManager.class, boot), WorkManager.getInstance(context),
                inert(PreferenceGroups.MapDisplaySettings.class, prefs), inert(NetworkMonitor.class, network),
                inert(SessionService.class, session), inert(LicensingApiRx.class, licensing),
                inert(TrackingService.class, none), (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE),
                inert(NotificationService.class, none));
    }

    @Test
    public void pendingGuaranteeBootsAndChecksTheLicenceThenClears() {
        guarantee.set(true);

        // toBlocking().value() subscribes and waits for the single result.
        assertTrue(updates.guaranteeLicenseIfNeeded().toBlocking().value());

        assertEquals(1, boots.get());
        assertEquals(1, licenceChecks.get());
        // A completed attempt clears the flag, so no further boot or check is owed.
        assertFalse(guarantee.get());
    }

    @Test
    public void offlineAttemptKeepsTheGuaranteePending() {
        guarantee.set(true);
        online = false;

        // Offline, the attempt reports false before booting or checking, and the flag stays set
        // for a later attempt.
        assertFalse(updates.guaranteeLicenseIfNeeded().toBlocking().value());

        assertEquals(0, boots.get());
        assertEquals(0, licenceChecks.get());
        assertTrue(guarantee.get());
    }

    @Test
    public void nothingIsDoneWhenNoGuaranteeIsPending() {
        // With the flag at its default false, the call succeeds without booting.
        assertTrue(updates.guaranteeLicenseIfNeeded().toBlocking().value());

        assertEquals(0, boots.get());
    }
}
