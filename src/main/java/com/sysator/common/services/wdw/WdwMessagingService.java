/*
 * A Firebase messaging service that also watches warning states while it is alive. onCreate
 * injects dependencies, then combines the presenter's warning stream with the background service's
 * running flag. Each new moving-user or other-user warning that the setting allows vibrates the
 * device, posts a notification and brings the app to the front. onDestroy disposes that
 * subscription. Incoming push messages and token changes are handed to PushMessageForwarder with
 * the injected context.
 */
package com.sysator.common.services.wdw;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.kartatech.kartaauto.acr.R;
import com.sysator.app.AppInjector;
import com.sysator.common.services.notification.BackgroundWdwService;
import com.sysator.common.services.notification.NotificationService;
import com.sysator.config.AppSettings;
import com.sysator.rx.util.RxUtilsKt;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class WdwMessagingService extends FirebaseMessagingService {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Every warning notification uses this one fixed id, so each new one replaces the previous one
     * rather than stacking.
     */
    private static final int notificationId = 1056330000;
    /**
     * Injected fields are filled by AppInjector.inject in onCreate; each read checks for null and
     * throws UninitializedPropertyAccessException if injection has not run.
     */
    public @Inject Context context;
    public @Inject WdwPresenter wdwPresentationService;
    public @Inject NotificationManager notificationManager;
    public @Inject Vibrator vibrator;
    public @Inject NotificationService notificationService;
    public @Inject AppSettings userSettings;
    public @Inject BackgroundWdwService backgroundWdwService;
    /**
     * Held so onDestroy can dispose the warning stream; it is null before onCreate and after
     * onDestroy.
     */
    private Disposable warningSubscription;

    public static final int getNotificationId() {
        return notificationId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come first, since the null checks below throw on any field that is not
        // yet set.
        AppInjector.inject(
                this
        );
        WdwPresenter presentationService = this.wdwPresentationService;
        if (presentationService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wdwPresentationService");
        }
        io.reactivex.Flowable<WarningType> warnings = presentationService.warningStates();
        BackgroundWdwService backgroundService = this.backgroundWdwService;
        if (backgroundService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundWdwService");
        }
        // The pair holds the warning first and the running flag second. The chain keeps pairs
        // whose flag is true, takes the WarningType, drops a repeat of the last type, then applies
        // the settings filter below. Because distinctUntilChanged comes before that filter, a
        // NO_WARNING that is later dropped still counts as a change. Example: MOVING, MOVING,
        // NO_WARNING, MOVING alerts twice. If the flag goes false and back true while the warning
        // stays the same, no new alert fires, because the paused pairs never reach the distinct
        // step.
        this.warningSubscription = RxUtilsKt.combineLatestToPair(
                warnings,
                backgroundService.observeRunning()
        ).filter((Predicate) WarningFilter.INSTANCE).map(
                (Function) WarningMapper.INSTANCE
        ).distinctUntilChanged(
        ).filter((Predicate) new Predicate() {
            // The setting is read on each warning, so turning it off stops alerts without
            // resubscribing. Only WARNING_FOR_MOVING_USER and WARNING_FOR_OTHER_USER pass, which
            // are the two types showWarningNotification handles.
            @Override
            public final boolean test(Object value) {
                WarningType warningType = (WarningType) value;
                Intrinsics.checkNotNullParameter(warningType, "it");
                AppSettings settings = WdwMessagingService.this.userSettings;
                if (settings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userSettings");
                }
                return settings.wdw().wdwEnabled().get()
                        && kotlin.collections.CollectionsKt.listOf(new WarningType[]{WarningType.WARNING_FOR_MOVING_USER, WarningType.WARNING_FOR_OTHER_USER}).contains(warningType);
            }
        }).subscribe((Consumer) new Consumer() {
            // Runs for each warning that survives the filters: vibrate first, then post the
            // notification, then start the launch activity.
            @Override
            public final void accept(Object value) {
                WarningType warningType = (WarningType) value;
                vibrate(WdwMessagingService.this);
                showWarningNotification(WdwMessagingService.this, warningType);
                openApp(WdwMessagingService.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposing stops the warning stream so no alert fires after the service is destroyed;
        // clearing the field makes a repeated call do nothing.
        if (this.warningSubscription != null) {
            this.warningSubscription.dispose();
            this.warningSubscription = null;
        }
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }
        // Every push is passed on with the injected context, and this service adds no handling of
        // its own.
        com.melrinex.alerts.PushMessageForwarder.forwardPush(
                remoteMessage,
                context
        );
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }
        // The new token itself is not passed; triggerUpdate receives only the context.
        com.melrinex.alerts.PushMessageForwarder.triggerUpdate(
                context
        );
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    /**
     * Vibrates the device once for 1000 milliseconds, and throws if the vibrator was not injected.
     */
    public static final void vibrate(WdwMessagingService wdwMessagingService) {
        Vibrator vibrator = wdwMessagingService.vibrator;
        if (vibrator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vibrator");
        }
        Vibrator vibrator2 = vibrator;
        vibrator2.vibrate(
                1000
        );
    }

    /**
     * Builds and posts the warning notification. Title, message and large icon are each chosen by
     * type, the channel id comes from NotificationService.ensureChannel for the WDW channel type,
     * and tapping the notification opens the app's launch activity. Only WARNING_FOR_MOVING_USER
     * and WARNING_FOR_OTHER_USER are handled; any other type throws an Exception naming the type,
     * which sneakyThrow passes on unchanged.
     */
    public static final void showWarningNotification(WdwMessagingService wdwMessagingService, WarningType wdwWarningType) {
        try {
            String title;
            // All three switches repeat the same two cases, so a new type that should alert must
            // be added to each of them and to the filter in onCreate.
            switch (wdwWarningType) {
                case WARNING_FOR_MOVING_USER :
                    title = wdwMessagingService.getString(
                            R.string.wrong_way_warning_push_notification_title
                    );
                    break;
                case WARNING_FOR_OTHER_USER :
                    title = wdwMessagingService.getString(
                            R.string.wrong_way_driver_warning_push_notification_title
                    );
                    break;
                default :
                    StringBuilder sb = new StringBuilder("Wrong wdw event type. It was ");
                    sb.append(wdwWarningType);
                    throw new Exception(sb.toString());
            }
            Intrinsics.checkNotNullExpressionValue(
                    title,
                    "when (wdwWarningType) {\n\u2026dwWarningType\")\n        }"
            );
            String message;
            switch (wdwWarningType) {
                case WARNING_FOR_MOVING_USER :
                    message = wdwMessagingService.getString(
                            R.string.wrong_way_warning_push_notification_msg
                    );
                    break;
                case WARNING_FOR_OTHER_USER :
                    message = wdwMessagingService.getString(
                            R.string.wrong_way_driver_warning_push_notification_msg
                    );
                    break;
                default :
                    StringBuilder sb2 = new StringBuilder("Wrong wdw event type. It was ");
                    sb2.append(wdwWarningType);
                    throw new Exception(sb2.toString());
            }
            Intrinsics.checkNotNullExpressionValue(
                    message,
                    "when (wdwWarningType) {\n\u2026dwWarningType\")\n        }"
            );
            int iconRes;
            switch (wdwWarningType) {
                case WARNING_FOR_MOVING_USER :
                    iconRes = R.drawable.ic_wdw_notification_large_icon;
                    break;
                case WARNING_FOR_OTHER_USER :
                    iconRes = R.drawable.ic_wdw_nearby_notification_large_icon;
                    break;
                default :
                    StringBuilder sb3 = new StringBuilder("Wrong wdw event type. It was ");
                    sb3.append(wdwWarningType);
                    throw new Exception(sb3.toString());
            }

            Context context = wdwMessagingService.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
            }
            Context context2 = context;
            NotificationService notificationService = wdwMessagingService.notificationService;
            if (notificationService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationService");
            }
            NotificationService notificationService2 = notificationService;
            String ensureChannel = notificationService2.ensureChannel(
                    NotificationService.NotificationChannelType.WDW
            );
            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    context2,
                    ensureChannel
            ).setSmallIcon(R.drawable.notification_icon).setLargeIcon(BitmapFactory.decodeResource(
                    wdwMessagingService.getResources(),
                    iconRes
            )).setContentTitle((CharSequence) title);
            // BigTextStyle shows the full message when the notification is expanded, while
            // setContentText supplies the collapsed text.
            NotificationCompat.Style style = new NotificationCompat.BigTextStyle().bigText((CharSequence) message);
            NotificationCompat.Builder contentBuilder = builder.setContentText((CharSequence) message).setStyle(style);
            contentBuilder.setPriority(2);
            PackageManager packageManager = context2.getPackageManager();
            // The content intent opens the same launch activity that openApp starts.
            Intent launchIntent = packageManager.getLaunchIntentForPackage(context2.getPackageName());
            PendingIntent contentIntent = PendingIntent.getActivity(context2, 0, launchIntent, 134217728);
            Intrinsics.checkNotNullExpressionValue(
                    contentIntent,
                    "PendingIntent.getActivit\u2026tent.FLAG_UPDATE_CURRENT)"
            );
            contentBuilder.setContentIntent(contentIntent);
            Notification notification = contentBuilder.build();
            NotificationManager notificationManager2 = wdwMessagingService.notificationManager;
            if (notificationManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
            }
            NotificationManager notificationManager3 = notificationManager2;
            notificationManager3.notify(
                    notificationId,
                    notification
            );
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts the app's launch activity from the service; checkNotNull throws NullPointerException
     * if the package has no launch intent.
     */
    public static final void openApp(WdwMessagingService wdwMessagingService) {
        Context context = wdwMessagingService.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intrinsics.checkNotNull(launchIntent);
        launchIntent.addFlags(
                268435456
        );
        wdwMessagingService.startActivity(launchIntent);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
