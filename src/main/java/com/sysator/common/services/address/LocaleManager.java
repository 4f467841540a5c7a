/*
 * Tracks the default locale and a locale key read from a string resource. The constructor and
 * refresh both run updateLocale, which acts only when Locale.getDefault() differs from the cached
 * locale. On a change it notifies listeners, emits the key, then caches and emits the locale. The
 * getters read the two BehaviorSubjects' latest values, and parseLocale turns the key into a
 * Locale.
 */
package com.sysator.common.services.address;

import android.content.Context;

import com.kartatech.kartaauto.acr.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import rx.Observable;

public final class LocaleManager implements LocaleProvider {
    private final Set<LocaleListener> listeners = new HashSet<>();
    private final rx.subjects.BehaviorSubject<String> localeKeySubject = rx.subjects.BehaviorSubject.create();
    private final rx.subjects.BehaviorSubject<Locale> localeSubject = rx.subjects.BehaviorSubject.create();
    private final Context context;
    private final int localeKeyResId;
    private Locale currentLocale;

    public LocaleManager(Context context) {
        this.context = context;
        localeKeyResId = R.string.LOCALE_KEY;
        // The cached locale starts null, so this first run always fires and both subjects hold a
        // value afterwards; listeners added later get no call for it.
        updateLocale();
    }

    @Override
    public void refresh() {
        updateLocale();
    }

    private void updateLocale() {
        Locale currentLocale = Locale.getDefault();
        if (!currentLocale.equals(this.currentLocale)) {
            String localeKey = context.getString(localeKeyResId);
            for (LocaleListener listener : this.listeners) {
                listener.onLocaleChanged(currentLocale, localeKey);
            }

            localeKeySubject.onNext(localeKey);

            this.currentLocale = currentLocale;
            localeSubject.onNext(currentLocale);
        }
    }

    @Override
    public Observable<String> localeKeyChanges() {
        return localeKeySubject.asObservable();
    }

    @Override
    public String getLocaleKey() {
        return localeKeySubject.getValue();
    }

    @Override
    public Locale parseLocale() {
        final String localeKey = localeKeySubject.getValue();
        // Splits at the first underscore: "pt_BR" gives language "pt" and country "BR", while "en"
        // takes the language-only branch.
        if (localeKey.contains("_")) {
            final String language = localeKey.substring(0, localeKey.indexOf("_"));
            final String country = localeKey.substring(localeKey.indexOf("_") + 1);
            return new Locale(language, country);
        } else {
            return new Locale(localeKey);
        }
    }

    @Override
    public Locale getCurrentLocale() {
        return localeSubject.getValue();
    }

    @Override
    public boolean uses24HourClock(Locale currentLocale) {
        final DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.LONG, currentLocale);
        // Returns true when the long time pattern uses H, the 0-23 hour field. For example,
        // "HH:mm:ss z" gives true and "h:mm:ss a z" gives false. Any other DateFormat type gives
        // false.
        return dateFormat instanceof SimpleDateFormat && ((SimpleDateFormat) dateFormat).toPattern().indexOf('H') >= 0;
    }

    @Override
    public void addListener(LocaleListener listener) {
        // The set is a HashSet, so adding the same listener twice keeps a single entry.
        listeners.add(listener);
    }
}
