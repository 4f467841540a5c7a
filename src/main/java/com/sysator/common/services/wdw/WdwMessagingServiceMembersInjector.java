/*
 * Dagger members injector for WdwMessagingService. It holds one provider per dependency, and on
 * each injectMembers call it asks every provider for a value and writes that value into the
 * matching field of the given instance. The static create factory is the only way to build one,
 * and it passes all seven providers straight to the private constructor. Providers are queried
 * again on every injection, so whether two injected instances share an object depends on how each
 * provider scopes its values.
 */
package com.sysator.common.services.wdw;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Vibrator;

import com.sysator.common.services.notification.BackgroundWdwService;
import com.sysator.common.services.notification.NotificationService;
import com.sysator.config.AppSettings;

import javax.inject.Provider;

public final class WdwMessagingServiceMembersInjector implements dagger.MembersInjector<WdwMessagingService> {
    /**
     * Provider names differ from target field names; the pairing is fixed in injectMembers, for
     * example presenter fills wdwPresentationService and settings fills userSettings.
     */
    private final Provider<Context> context;
    private final Provider<WdwPresenter> presenter;
    private final Provider<NotificationManager> notificationManager;
    private final Provider<NotificationService> notificationHelper;
    private final Provider<AppSettings> settings;
    private final Provider<Vibrator> vibrator;
    private final Provider<BackgroundWdwService> warningNotifier;
    private static final boolean assertionsOff;

    static {
        // The provider null checks in the constructor are switched off
        assertionsOff = true;
    }

    /**
     * Private, so create is the only entry point, and the argument order here must match the order
     * create passes.
     */
    private WdwMessagingServiceMembersInjector(
            Provider<Context> context,
            Provider<WdwPresenter> presenter,
            Provider<NotificationManager> notificationManager,
            Provider<NotificationService> notificationHelper,
            Provider<AppSettings> settings,
            Provider<Vibrator> vibrator,
            Provider<BackgroundWdwService> warningNotifier
    ) {
        if (!assertionsOff && context == null) {
            throw new AssertionError();
        }
        this.context = context;
        if (!assertionsOff && presenter == null) {
            throw new AssertionError();
        }
        this.presenter = presenter;
        if (!assertionsOff && notificationManager == null) {
            throw new AssertionError();
        }
        this.notificationManager = notificationManager;
        if (!assertionsOff && notificationHelper == null) {
            throw new AssertionError();
        }
        this.notificationHelper = notificationHelper;
        if (!assertionsOff && settings == null) {
            throw new AssertionError();
        }
        this.settings = settings;
        if (!assertionsOff && vibrator == null) {
            throw new AssertionError();
        }
        this.vibrator = vibrator;
        if (!assertionsOff && warningNotifier == null) {
            throw new AssertionError();
        }
        this.warningNotifier = warningNotifier;
    }

    /**
     * A null target is rejected before any provider is asked, so a failed call has no side effects
     * on the providers.
     */
    @Override
    public final void injectMembers(WdwMessagingService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignments run in this order; if a provider throws, the fields set before it stay set
        // and the later ones are left untouched.
        instance.context = context.get();
        instance.wdwPresentationService = presenter.get();
        instance.notificationManager = notificationManager.get();
        instance.notificationService = notificationHelper.get();
        instance.userSettings = settings.get();
        instance.vibrator = vibrator.get();
        instance.backgroundWdwService = warningNotifier.get();
    }

    /**
     * Each call builds a new injector; nothing is cached between calls.
     */
    public static dagger.MembersInjector<WdwMessagingService> create(
            Provider<Context> context,
            Provider<WdwPresenter> presenter,
            Provider<NotificationManager> notificationManager,
            Provider<NotificationService> notificationHelper,
            Provider<AppSettings> settings,
            Provider<Vibrator> vibrator,
            Provider<BackgroundWdwService> warningNotifier
    ) {
        return new WdwMessagingServiceMembersInjector(context, presenter, notificationManager,
                notificationHelper, settings, vibrator, warningNotifier);
    }
}
