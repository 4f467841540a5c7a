/*
 * Defines the locale state: the current locale and key, a 24-hour-clock check, parsing the key
 * into a Locale, a manual refresh, a key-change stream and change listeners.
 */
package com.sysator.common.services.address;

import java.util.Locale;

import rx.Observable;

public interface LocaleProvider {
    Locale getCurrentLocale();

    void addListener(LocaleListener listener);

    boolean uses24HourClock(Locale currentLocale);

    String getLocaleKey();

    Locale parseLocale();

    void refresh();

    Observable<String> localeKeyChanges();

    interface LocaleListener {
        void onLocaleChanged(Locale currentLocale, String localeKey);
    }
}
