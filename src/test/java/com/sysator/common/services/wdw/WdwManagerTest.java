/*
 * Builds a WdwManager over name-keyed proxies and two real BooleanPreferences. For three pairs of
 * licensed country list and route region, it checks what isUserMoving and isWarningEnabled first
 * emit and whether the monitoring client is started. The config proxy enables the feature with DE
 * and AT as its country list, the licensing proxy's getBinfoUrls emits the given list, and the
 * route proxy returns a state carrying the given region code.
 */
package com.sysator.common.services.wdw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrinex.alerts.MonitorService;
import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.licensing.LicensingApi;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.preferences.BooleanPreference;
import com.sysator.ui.main_activity.MainActivity;

import io.reactivex.Flowable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The wrong-way warning switch of WdwManager: remote config, the licensed countries and the
 * route's region decide whether the wrong-way client runs.
 */
@RunWith(RobolectricTestRunner.class)
public class WdwManagerTest {

    /**
     * Names of every method called on the client proxy. JUnit creates a fresh test instance per
     * test method, so the list starts empty in each test.
     */
    private final List<String> client = new ArrayList<>();

    /**
     * Answers are fixed objects, the same one returned on every call of a listed name; unlisted
     * methods give false for boolean returns and null otherwise.
     */
    @SuppressWarnings("unchecked")
    private static <T> T inert(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) return answers.get(method.getName());
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    private WdwManager manager(List<String> licensedCountries, String routeRegion) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("wdw", Context.MODE_PRIVATE);
        Map<String, Object> config = new HashMap<>();
        config.put("observeWdwConfig", Flowable.just(new ConfigService.WdwConfig(true, 0, 0, Arrays.asList("DE", "AT"))));
        Map<String, Object> licensing = new HashMap<>();
        licensing.put("getBinfoUrls", Flowable.just(licensedCountries));
        Map<String, Object> route = new HashMap<>();
        route.put("getRouteState", routeIn(routeRegion));
        Map<String, Object> monitor = new HashMap<>();
        monitor.put("startMonitoring", null);
        // Records each method name and returns null for every call, whatever the return type.
        MonitorService sdk = (MonitorService) Proxy.newProxyInstance(MonitorService.class.getClassLoader(),
                new Class<?>[]{MonitorService.class}, (proxy, method, args) -> {
                    client.add(method.getName());
                    return null;
                });
        Map<String, Object> factory = new HashMap<>();
        // createSdk hands the manager the recording proxy, so any call it makes on the client
        // lands in client.
        factory.put("createSdk", sdk);
        // wdw_enabled defaults to true and wdw_background to false, both in the shared wdw
        // preferences file.
        return new WdwManager(MainActivity.class, inert(LicensingApi.class, licensing),
                new BooleanPreference(io.reactivex.Observable.<String>never(), prefs, "wdw_enabled", true),
                new BooleanPreference(io.reactivex.Observable.<String>never(), prefs, "wdw_background", false),
                inert(AlertRepository.class, route), inert(ConfigService.class, config),
                inert(WdwSdkFactory.class, factory), inert(WdwService.class, new HashMap<>()));
    }

    @Test
    public void clientRunsWhileTheRouteIsInALicensedWarningCountry() {
        // DE is licensed, in the config's list and in the route region "_DE", so the warning is
        // expected on.
        WdwManager manager = manager(Arrays.asList("DE", "FR"), "_DE");

        manager.release();

        assertTrue(manager.isUserMoving().blockingFirst());
        assertTrue(manager.isWarningEnabled().blockingFirst());
        // Exactly one client call is expected: startMonitoring.
        assertEquals(Collections.singletonList("startMonitoring"), client);
    }

    @Test
    public void routeOutsideTheLicensedCountriesKeepsTheClientOff() {
        WdwManager manager = manager(Arrays.asList("DE", "FR"), "_IT");

        manager.release();

        // The user's licence covers a warning country, but the route runs in a country it does not cover.
        assertTrue(manager.isUserMoving().blockingFirst());
        // The user still counts as moving; only the warning and the client stay off.
        assertFalse(manager.isWarningEnabled().blockingFirst());
        assertTrue(client.isEmpty());
    }

    @Test
    public void withoutLicensedCountriesThereIsNoWarning() {
        WdwManager manager = manager(Collections.<String>emptyList(), "_DE");

        manager.release();

        // With no licensed country, even isUserMoving emits false.
        assertFalse(manager.isUserMoving().blockingFirst());
        assertFalse(manager.isWarningEnabled().blockingFirst());
        assertTrue(client.isEmpty());
    }

    /**
     * Builds a route state that differs only in the ninth argument, the region code. Every list
     * argument is Kotlin's EmptyList.INSTANCE passed through a raw List, and the rest are null,
     * false or 0.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static RouteObserverState routeIn(String countryCode) {
        List empty = EmptyList.INSTANCE;
        return new RouteObserverState(null, false, null, null, null, false, empty, empty, countryCode, false, null, null, null,
                empty, null, null, null, null, null, null, empty, null, empty, empty, false, false, false, null, null, empty,
                false, 0L, 0L, 0L, null, empty, null, null, null, null, null);
    }
}
