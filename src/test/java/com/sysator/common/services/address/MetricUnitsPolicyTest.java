/*
 * Checks MetricUnitsPolicy by changing two inputs, the default locale and a distance-unit
 * preference kept in the "units" SharedPreferences file. The policy reaches the preference only
 * through AppSettings, which is built from two dynamic proxies. The preference starts at
 * AUTOMATIC, so the country decides until an explicit value is set. The default locale is saved
 * per instance and restored after the test.
 */
package com.sysator.common.services.address;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sysator.config.AppSettings;
import com.sysator.config.AppSettings.UnitsSettings.DistanceUnit;
import com.sysator.preferences.EnumPreference;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Metric or imperial units: the user's choice, else the country of the device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MetricUnitsPolicyTest {

    /**
     * Captured before the test body runs, so the restore below returns the JVM to its earlier
     * default.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void automaticFollowsTheCountryAndAnExplicitChoiceWins() {
        Context context = RuntimeEnvironment.getApplication();
        // Observable.never() gives the preference no outside change signal; the test changes it
        // only through set().
        EnumPreference<DistanceUnit> unit = new EnumPreference<>(Observable.<String>never(),
                context.getSharedPreferences("units", Context.MODE_PRIVATE), "distance_unit", DistanceUnit.AUTOMATIC, DistanceUnit.class);
        MetricUnitsPolicy policy = new MetricUnitsPolicy(settings(unit));

        // With AUTOMATIC the country decides: US gives imperial, and then GERMANY gives metric
        // without the preference changing.
        Locale.setDefault(Locale.US);
        assertTrue(policy.isImperial());
        Locale.setDefault(Locale.GERMANY);
        assertTrue(policy.usesMetric());

        // An explicit MILES overrides the German locale that is still the default.
        unit.set(DistanceUnit.MILES);
        assertTrue(policy.isImperial());
        // The UK is set first, so METRIC then proves an explicit choice also wins over whatever
        // the UK default would be.
        Locale.setDefault(Locale.UK);
        unit.set(DistanceUnit.METRIC);
        assertFalse(policy.isImperial());
    }

    /** The app settings as far as units go. */
    private static AppSettings settings(EnumPreference<DistanceUnit> unit) {
        // Every UnitsSettings method returns the same preference, whatever its name. The
        // AppSettings proxy answers only units() and returns null for every other method, so the
        // policy must go through units(). A proxied method with a primitive return type would
        // throw NullPointerException when handed that null.
        AppSettings.UnitsSettings units = (AppSettings.UnitsSettings) Proxy.newProxyInstance(AppSettings.class.getClassLoader(),
                new Class<?>[]{AppSettings.UnitsSettings.class}, (proxy, method, args) -> unit);
        return (AppSettings) Proxy.newProxyInstance(AppSettings.class.getClassLoader(), new Class<?>[]{AppSettings.class},
                (proxy, method, args) -> method.getName().equals("units") ? units : null);
    }
}
