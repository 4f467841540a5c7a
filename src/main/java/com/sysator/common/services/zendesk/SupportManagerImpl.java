/*
 * Implements support and the rating prompt. It keeps the latest support config in a
 * BehaviorSubject, which syncInformation feeds. An activity-lifecycle callback counts sessions in
 * persistent rating settings and detects version changes. showPopupIfNeeded combines that counter
 * and the last recorded action with the config thresholds to decide whether to open the rating
 * dialog. markRated, postponeRating and markFeedbackGiven record an outcome and set ratingHandled,
 * which suppresses prompts until the next activity is created. Until a config has arrived, support
 * reads as disabled, the flow is NORMAL and no prompt is shown.
 */
package com.sysator.common.services.zendesk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.session.SessionService;
import com.sysator.config.ResourceReader;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.preferences.PreferenceGroups.RatingSettings.RatingState;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.support.RateMyAppDialogFragment;
import com.sysator.util.ActivityLifecycleAdapter;
import com.sysator.h.file.FileUtils;
import com.sysator.rx.util.RxConverters;

import java.io.File;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

public class SupportManagerImpl implements SupportManager {

    private static final String TAG = "b";

    private final HelpCenterService supportService;
    private final ResourceReader stringResolver;
    private final PreferenceGroups.RatingSettings ratingStorage;
    private final ConfigService appInfo;
    private final Environment2 fileStorage;
    private final SessionService contactInfo;

    /**
     * getValue() returns null until the first config is emitted, and every reader treats null as
     * having no config.
     */
    private rx.subjects.BehaviorSubject<JSONObject> configSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Set by the three outcome methods and cleared on each activity creation. While set,
     * showPopupIfNeeded always yields false.
     */
    private boolean ratingHandled = false;
    /**
     * Set when the launch version differs from the stored one. showPopupIfNeeded consumes it once,
     * whether or not a config is available then.
     */
    private boolean appUpdated = false;

    public SupportManagerImpl(
                                 final Application application, final HelpCenterService supportService,
                                 final ResourceReader stringResolver, final PreferenceGroups.RatingSettings ratingStorage,
                                 final SessionService contactInfo, final ConfigService appInfo, final Environment2 fileStorage
                             ) {

        this.supportService = supportService;
        this.stringResolver = stringResolver;
        this.ratingStorage = ratingStorage;
        this.contactInfo = contactInfo;
        this.appInfo = appInfo;
        this.fileStorage = fileStorage;

        // Each created activity counts as a session; a changed launch version marks an app update
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
                // For example, a stored "1.0" and a current "1.1" flag an update, and the new
                // version is then stored.
                if (!TextUtils.equals(stringResolver.getString2(R.string.moca_launch_version), ratingStorage.lastAppVersion().get())) {
                    appUpdated = true;
                }
                ratingStorage.lastAppVersion().set(stringResolver.getString2(R.string.moca_launch_version));

                final int sessionCount = ratingStorage.lastActionSessionCounter().get();
                // The cap stops the increment from overflowing into a negative count.
                if (sessionCount < Integer.MAX_VALUE) {
                    ratingStorage.lastActionSessionCounter().set(sessionCount + 1);
                }
                ratingHandled = false;
            }
        });
    }

    @Override
    public final void syncInformation() {
        // Clears the help-center cache before subscribing again to the support config.
        supportService.clearCache();
        Observable<JSONObject> observable = RxConverters.toV1Observable2(appInfo.observeSupportConfig());
        // Runs on the io scheduler; each emitted config replaces the subject's current value.
        observable.subscribeOn(rx.schedulers.Schedulers.io()).subscribe(this::updateConfig);
    }

    private void updateConfig(JSONObject config) {
        configSubject.onNext(config);
    }

    @Override
    public final Observable<File> getInformationFile() {
        return prepareInformationFile(false);
    }

    @Override
    public final Observable<File> prepareInformationFile(final boolean extendedName) {
        // The file is written lazily, once for each subscription, on whatever thread subscribes.
        return Observable.fromCallable((Callable<File>) () -> writeInformationFile(extendedName));
    }

    private File writeInformationFile(final boolean extendedName) throws Exception {
        File filesDir = new File(fileStorage.getFilesPath("shared"));
        String fileName;
        // With extendedName, the ZENDESK flow writes "information_zendesk.txt", EMAIL writes
        // "information_email.txt", and NORMAL keeps "information.txt".
        if (extendedName) {
            FlowType flowType = getFlowType();
            fileName = FlowType.NORMAL == flowType ? "information.txt" : "information_" + flowType.value + ".txt";
        } else {
            fileName = "information.txt";
        }
        File infoFile = new File(filesDir, fileName);

        JSONObject data = contactInfo.buildPayload();
        // Writes the session payload as JSON text. If the write fails, null is returned, so
        // subscribers can receive a null file.
        if (!FileUtils.writeText(infoFile.getAbsolutePath(), data.toString())) {
            Log.e("Contact", "Error writing file");
            return null;
        }
        return infoFile;
    }

    @Override
    public final void markRated() {
        // RATED blocks every later prompt, until a config with reset_on_update clears the state
        // after an update.
        ratingStorage.lastActionType().set(PreferenceGroups.RatingSettings.RatingState.RATED);
        ratingStorage.lastActionSessionCounter().clear();
        ratingHandled = true;
    }

    @Override
    public final void postponeRating() {
        // Only the first postponement resets the counter. Repeated "maybe later" answers keep
        // counting sessions toward the next entry in maybe_later_sessions.
        if (RatingState.MAYBE_LATER != ratingStorage.lastActionType().get()) {
            ratingStorage.lastActionSessionCounter().clear();
            ratingStorage.lastActionType().set(RatingState.MAYBE_LATER);
        }
        ratingHandled = true;
    }

    @Override
    public final void markFeedbackGiven() {
        ratingStorage.lastActionType().set(RatingState.FEEDBACK);
        ratingStorage.lastActionSessionCounter().clear();
        ratingHandled = true;
    }

    @Override
    public final Observable<Boolean> isContactUsAvailable() {
        // True if the contact-us string is non-empty, support is enabled, or a help-center URL is
        // set. Otherwise the answer comes from the article-availability stream.
        boolean primaryCheckAvailable = !TextUtils.isEmpty(stringResolver.getString2(R.string.moca_support_contact_us))
                || isSupportEnabled() || !TextUtils.isEmpty(getHelpCenterUrl());
        // distinctUntilChanged drops consecutive repeats of the same availability value.
        return Observable.just(primaryCheckAvailable).flatMap(this::resolveContactAvailability).distinctUntilChanged();
    }

    private Observable<Boolean> resolveContactAvailability(Boolean aBoolean) {
        if (aBoolean)
            return Observable.just(Boolean.TRUE);
        else
            return isArticlesAvailable();
    }

    @Override
    public final Observable<Boolean> isArticlesAvailable() {
        return supportService.observeAvailability();
    }

    @Override
    public final String getHelpCenterUrl() {
        return stringResolver.getString2(R.string.moca_support_help_center_url);
    }

    @Override
    public final boolean isSupportEnabled() {
        JSONObject config = configSubject.getValue();
        // A missing "enabled" key counts as false.
        return config != null && config.optBoolean("enabled");
    }

    @Override
    public final FlowType getFlowType() {
        JSONObject config = configSubject.getValue();
        // Gives NORMAL when no config has arrived or the help center reports it is unavailable.
        // Otherwise "android_flow_type" is mapped through fromValue.
        return config != null && supportService.isAvailable()
                ? FlowType.fromValue(config.optString("android_flow_type", "")) : FlowType.NORMAL;
    }


    @Override
    public final rx.Single<Boolean> showPopupIfNeeded(final FragmentNavigator fragmentNavigator) {
        boolean check = false;

        if (appUpdated) {
            JSONObject config = configSubject.getValue();
            // With reset_on_update, an update restarts counting at 1 and clears the last recorded
            // action.
            if (config != null && config.optBoolean("reset_on_update")) {
                ratingStorage.lastActionSessionCounter().set(1);
                ratingStorage.lastActionType().clear();
            }
            appUpdated = false;
        }

        final int sessionCount = ratingStorage.lastActionSessionCounter().get();
        // A prompt is considered only if the user has not rated, the counter is non-zero, and no
        // outcome was recorded since the last activity creation.
        if (RatingState.RATED != ratingStorage.lastActionType().get() && sessionCount != 0 && !ratingHandled) {
            if (isSupportEnabled()) {
                JSONObject config = configSubject.getValue();
                if (config != null) {
                    // A default of -1 disables that threshold. For example, with
                    // not_rated_sessions = 5, a counter of 4 gives false and 5 gives true.
                    int notRatedCount = config.optInt("not_rated_sessions", -1);
                    int feedbackCount = config.optInt("feedback_sessions", -1);
                    JSONArray maybeLaterArr = config.optJSONArray("maybe_later_sessions");

                    switch (ratingStorage.lastActionType().get()) {
                        case NOT_SET:
                            // Uses >=, so once the threshold is reached every later check prompts
                            // until an outcome is recorded.
                            check = notRatedCount >= 0 && sessionCount >= notRatedCount;
                            break;
                        case FEEDBACK:
                            check = feedbackCount >= 0 && sessionCount >= feedbackCount;
                            break;
                        case MAYBE_LATER:
                            boolean found = false;
                            // Needs an exact match: with [3, 10], a counter of 10 prompts but 11
                            // does not. Non-integer entries read as Integer.MIN_VALUE and can
                            // never equal a positive counter.
                            if (maybeLaterArr != null && sessionCount > 0) {
                                for (int i = 0; i < maybeLaterArr.length(); ++i) {
                                    if (maybeLaterArr.optInt(i, Integer.MIN_VALUE) == sessionCount) {
                                        found = true;
                                        break;
                                    }
                                }
                            }
                            check = found;
                            break;
                        default:
                            check = false;
                            break;
                    }
                }
            }
        }

        // The decision above runs synchronously on the caller's thread. The Single then moves to
        // io, and showRatingPrompt switches to the main thread before opening the dialog. It emits
        // whether the dialog was opened.
        return rx.Single.just(check).subscribeOn(rx.schedulers.Schedulers.io()).flatMap(
                (final Boolean checkOk) -> showRatingPrompt(fragmentNavigator, checkOk));
    }

    private static rx.Single<Boolean> showRatingPrompt(final FragmentNavigator fragmentNavigator, final Boolean checkOk) {
        if (checkOk) {
            return rx.Single.just(Boolean.TRUE).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(ok -> openRatingDialog(fragmentNavigator, ok));
        } else {
            return rx.Single.just(Boolean.FALSE);
        }
    }

    /**
     * checkOk is ignored; the dialog is pushed on top of the back stack with newArguments(true).
     */
    private static void openRatingDialog(final FragmentNavigator navigator, final Boolean checkOk) {
        navigator.openFragment(RateMyAppDialogFragment.class,
                RateMyAppDialogFragment.newArguments(true), FragmentNavigator.BackStackPolicy.ON_TOP);
    }

    @Override
    public final void reset() {
        // Takes one from the session counter without going below zero: 3 becomes 2, and 0 stays 0.
        final int sessionCount = this.ratingStorage.lastActionSessionCounter().get();
        if (sessionCount > 0) {
            this.ratingStorage.lastActionSessionCounter().set(sessionCount - 1);
        }
    }
}
