/*
 * Checks LocaleManager against the JVM default locale, which the test switches between refreshes
 * and puts back afterwards. A listener collects each locale it is told of, so the count of entries
 * shows how many refreshes counted as a change. The remaining checks read the current locale, the
 * parsed resource locale and the 24-hour clock choice for locales passed in directly.
 */
package com.sysator.common.services.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's locale: followed on refresh, listeners told of a change only, and the clock style per locale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocaleManagerTest {

    /**
     * Taken when JUnit builds the instance, which it does for each test method, so it holds the
     * default from before the test changed it.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Locale.setDefault is JVM-wide, so without this the German default would leak into later
        // tests in the same run.
        Locale.setDefault(saved);
    }

    @Test
    public void refreshTellsListenersOfAChangedLocaleOnly() {
        Locale.setDefault(Locale.US);
        LocaleManager locales = new LocaleManager(RuntimeEnvironment.getApplication());
        List<Locale> changes = new ArrayList<>();
        locales.addListener((locale, key) -> changes.add(locale));

        // The manager was built under US and this refresh still sees US, so only the refresh after
        // the switch to GERMANY may reach the listener; the one-entry assertion depends on this.
        locales.refresh();
        Locale.setDefault(Locale.GERMANY);
        locales.refresh();

        assertEquals(1, changes.size());
        assertEquals(Locale.GERMANY, locales.getCurrentLocale());
        // the resources' locale key, "en" here, has no country part
        assertEquals(new Locale("en"), locales.parseLocale());
        // The clock style is asked for the locale given as the argument, not for the current one,
        // so US still answers false while GERMANY is current.
        assertTrue(locales.uses24HourClock(Locale.GERMANY));
        assertFalse(locales.uses24HourClock(Locale.US));
    }
}
