/*
 * Tracks the app's main activity through lifecycle callbacks and runs the consent flow against it.
 * A BehaviorProcessor holds the latest Optional of that activity: present after creation, empty
 * after destruction. showPopupIfNeeded waits for the first present value, runs the ConsentEmitter
 * chain and converts the RxJava 2 Single into an RxJava 1 Single. isConsentRequired and
 * showConsentForm query the platform directly for the activity they are given.
 */
package com.sysator.common.services.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.sysator.app.App;
import com.sysator.common.base.optional.Optional;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.main_activity.MainActivity;
import com.sysator.util.ActivityLifecycleAdapter;
import com.sysator.rx.util.RxConverters;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;

public final class ConsentManager implements ConsentGate {
    final Context appContext;
    /**
     * Replays only its latest value to each new subscriber; before any main activity is created it
     * holds nothing, so showPopupIfNeeded keeps waiting.
     */
    final BehaviorProcessor<Optional<Activity>> activityProcessor;

    public ConsentManager(@NonNull Context appContext) {
        this.appContext = appContext;
        activityProcessor = BehaviorProcessor.create();

        App.getInstance().registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public final void onActivityCreated(@NonNull Activity activity,
                                                @Nullable Bundle savedInstanceState) {
                if (isMainActivity(activity))
                    activityProcessor.onNext(Optional.of(activity));
            }

            @Override
            public final void onActivityDestroyed(@NonNull Activity activity) {
                if (isMainActivity(activity))
                    activityProcessor.onNext(Optional.empty());
            }

            private boolean isMainActivity(@NonNull Activity activity) {
                return activity instanceof MainActivity;
            }
        });
    }

    @NonNull
    @Override
    public final rx.Single<Boolean> showPopupIfNeeded(@NonNull FragmentNavigator fragmentService) {
        RxConverters.Conversions conversions = RxConverters.instance;
        // firstOrError takes the first present activity and then stops listening, so a later
        // re-creation of the main activity does not start a second consent flow on the same
        // Single.
        Single<Boolean> result = activityProcessor.filter((Predicate) ActiveActivityFilter.INSTANCE)
                .firstOrError()
                .flatMap((Function) new ActivityConsentMapper(this));
        return conversions.toV1SingleFromSingle((SingleSource) result);
    }

    @Override
    public final boolean isConsentRequired(@NonNull Activity activity) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation((Context) activity);
        // Whether a form is available is used as the answer; the consent status itself is not
        // checked here.
        return consentInformation.isConsentFormAvailable();
    }

    @Override
    public final void showConsentForm(@NonNull Activity activity) {
        // The form is loaded only when one is available, and a load failure goes unreported
        // because no failure listener is passed.
        if (isConsentRequired(activity))
            UserMessagingPlatform.loadConsentForm((Context) activity, (UserMessagingPlatform.OnConsentFormLoadSuccessListener) new ConsentFormShowListener(activity), (UserMessagingPlatform.OnConsentFormLoadFailureListener) null);
    }

    @Override
    public final void reset() {
    }
}
