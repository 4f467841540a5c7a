/*
 * Wires the Batch push SDK into the app when the subtitle config is enabled and has a non-empty
 * API key. start configures the SDK and its notification interceptor. It then keeps three
 * long-lived hooks running: a transaction for each purchased product, location updates sampled
 * while the app is started, and activity lifecycle forwarding. onNewIntent forwards intents only
 * after that branch has run. Every SDK call is wrapped, so any Throwable goes to the tracking
 * service as non-fatal instead of propagating.
 */
package com.sysator.common.services.batch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.batch.android.Batch;
import com.batch.android.Config;
import com.kartatech.kartaauto.acr.R;
import com.sysator.app.App;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.location.LocationSnapshot;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.notification.NotificationService;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.config.ScreenConfig;
import com.sysator.util.ActivityLifecycleAdapter;
import com.sysator.util.ViewUtils;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxConverters;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableSamplePublisher;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public final class BatchService implements BatchSetup {
    final TrackingService taggingService;
    final LocationSource locationService;
    private final Application application;
    private final ScreenConfig settings;
    private final StoreService storeService;
    private final NotificationService notificationService;
    private final UpdatesService updatesService;
    final Logger2 logger;
    /**
     * Set at the start of the configured branch, before SDK setup can throw, so it stays true even
     * if that setup fails.
     */
    private boolean started;

    public BatchService(Application application,
                        ScreenConfig appSettings,
                        TrackingService taggingService,
                        StoreService storeService,
                        LocationSource locationService,
                        NotificationService notificationService,
                        UpdatesService updatesService) {
        this.application=application;
        this.settings=appSettings;
        this.taggingService=taggingService;
        this.storeService=storeService;
        this.locationService=locationService;
        this.notificationService=notificationService;
        this.updatesService=updatesService;
        AppLogger.LoggerBuilder loggerBuilder = AppLogger.tag(this);
        loggerBuilder.enabled = false;
        Logger2 logger = loggerBuilder.build();
        this.logger = logger;
    }

    @Override
    public final void start() {
        if (settings.getSubtitle().isEnabled() && settings.getSubtitle().getApiKey().length() != 0) {
            started = true;
            // Configuration failures are caught, so the purchase, location and lifecycle hooks
            // below are still installed.
            try {
                Batch.setConfig(new Config(settings.getSubtitle().getApiKey()));
                // Pushes are routed to the channel id that ensureChannel returns for the
                // NOTIFICATIONS type.
                Batch.Push.getChannelsManager().setChannelIdOverride(
                        notificationService.ensureChannel(NotificationService.NotificationChannelType.NOTIFICATIONS));
                Batch.Push.setSmallIconResourceId(R.drawable.notification_icon);
                Batch.Push.setNotificationsColor(ViewUtils.getThemeColor(application, R.attr.system_notification_color));
                // For each push, the interceptor decides whether it is shown, based on the app
                // payload.
                Batch.Push.setNotificationInterceptor(new BatchPushInterceptor(updatesService, taggingService));
            } catch (Throwable throwable) {
                taggingService.trackException(throwable, false);
            }
            final Flowable<StoreProduct> flow =
                    RxConverters.toV2FlowableIgnoreNulls(storeService.purchasedProducts());
            // Each purchased product emitted records one transaction of a fixed amount, 1.0, not
            // the product's price, and it does so on the main thread.
            flow.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public final void accept(Object o) {
                            // Catching here keeps the exception out of the stream, where it would
                            // otherwise end this subscription.
                            try {
                                Batch.User.trackTransaction(1.0D);
                            } catch (Throwable th) {
                                taggingService.trackException(th, false);
                            }
                        }
                    });
            // switchMap cancels the previous inner stream on each started change. A true value
            // subscribes to location sampling, and false switches to an empty stream, so locations
            // stop flowing while the app is not started.
            App.getInstance().observeStarted().switchMap(new Function() {
                @Override
                public final Object apply(Object t) {
                    Boolean isStarted = (Boolean) t;
                    Flowable locations;
                    if (isStarted) {
                        // While started, sample the location stream once per second
                        Flowable locationFlow = locationService.observeLocation();
                        // The sampler ticks every second, plus once at subscription through
                        // startWith(0). sample then emits only the latest location received since
                        // the previous tick and emits nothing for a tick with no new location.
                        Publisher publisher = (Publisher) Flowable.interval(1L, TimeUnit.SECONDS).startWith(Long.valueOf(0L));
                        ObjectHelper.requireNonNull(publisher, "sampler is null");
                        locations = locationFlow.sample(publisher);
                    } else {
                        locations = Flowable.empty();
                    }
                    return (Publisher) locations;
                }
            }).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public final void accept(Object o) {
                            // distinctUntilChanged upstream drops a snapshot equal to the one just
                            // passed, so the SDK receives only changed locations.
                            LocationSnapshot snapshot = (LocationSnapshot) o;
                            try {
                                logger.debug("Debug: Batch Logging - " + snapshot.location);
                                Batch.User.trackLocation(snapshot.location);
                            } catch (Throwable th) {
                                taggingService.trackException(th, false);
                            }
                        }
                    });
            // Forwards the start, stop and destroy of every activity to the SDK; no other
            // lifecycle callbacks are overridden.
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
                @Override
                public final void onActivityStarted(Activity activity) {
                    try {
                        Batch.onStart(activity);
                    } catch (Throwable th) {
                        taggingService.trackException(th, false);
                    }
                }

                @Override
                public final void onActivityDestroyed(Activity activity) {
                    try {
                        Batch.onDestroy(activity);
                    } catch (Throwable th) {
                        taggingService.trackException(th, false);
                    }
                }

                @Override
                public final void onActivityStopped(Activity activity) {
                    try {
                        Batch.onStop(activity);
                    } catch (Throwable th) {
                        taggingService.trackException(th, false);
                    }
                }
            });
        }
    }

    @Override
    public final void onNewIntent(Activity activity, Intent intent) {
        // Skipped when start() did not take the configured branch, for example when the subtitle
        // config is disabled or its key is empty.
        if (started) {
            try {
                Batch.onNewIntent(activity, intent);
            } catch (Throwable th) {
                taggingService.trackException(th, false);
            }
        }
    }
}
