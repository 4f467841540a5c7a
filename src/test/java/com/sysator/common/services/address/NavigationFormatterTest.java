/*
 * Checks the distance, speed and duration texts that NavigationFormatter builds. A SpeechService
 * proxy answers only isReady, and a lambda supplies the imperial flag, so each test chooses both
 * inputs through the formatter() helper. The default locale is set to US before each test, and the
 * expected strings are written in US number style.
 */
package com.sysator.common.services.address;

import static org.junit.Assert.assertEquals;

import com.sysator.common.services.tts.SpeechService;

import java.lang.reflect.Proxy;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Distance, speed and duration texts in metric and imperial units. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NavigationFormatterTest {

    @Before
    public void usLocale() {
        // This is not restored after the test, so the US default stays in place for later tests in
        // the same JVM.
        Locale.setDefault(Locale.US);
    }

    private static NavigationFormatter formatter(boolean imperial, boolean voiceReady) {
        SpeechService speech = (SpeechService) Proxy.newProxyInstance(SpeechService.class.getClassLoader(),
                new Class<?>[]{SpeechService.class}, (proxy, method, args) -> method.getName().equals("isReady") ? voiceReady : null);
        return new NavigationFormatter(RuntimeEnvironment.getApplication(), speech, () -> imperial);
    }

    @Test
    public void metricUsesMetresThenKilometresAndKmPerHour() {
        NavigationFormatter metric = formatter(false, true);

        // 994 m is rounded to tens, giving 990 m.
        assertEquals("990 m", metric.format(994));
        // 1234 m is 1.234 km, shown with one decimal as 1.2 km.
        assertEquals("1.2 km", metric.format(1234));
        // 12345 m is 12.345 km, shown with no decimals once it reaches this size.
        assertEquals("12 km", metric.format(12345));
        // The true argument marks a speed in m/s: 10 × 3.6 = 36 km/h.
        assertEquals("36 km/h", metric.format(10, true));
        // 3725 s is 1 h 2 min 5 s. The seconds are dropped and the minutes are padded to two
        // digits.
        assertEquals("1 h 02 min", metric.formatLong(3725));
    }

    @Test
    public void imperialUsesFeetOrYardsThenMilesAndMph() {
        NavigationFormatter imperial = formatter(true, true);
        // 150 m ≈ 492.1 ft, rounded to tens as 490.
        assertEquals("490 ft", imperial.format(150));
        // 3218.7 m ≈ 2.0 miles, shown without decimals.
        assertEquals("2 mi", imperial.format(3218.7));
        // 10 m/s ≈ 22.37 mph, shown as 22.
        assertEquals("22 mph", imperial.format(10, true));

        // yards while the voice is not ready
        assertEquals("440 yd", formatter(true, false).format(400));
    }
}
