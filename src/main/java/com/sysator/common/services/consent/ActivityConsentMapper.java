/*
 * Turns a present Optional activity into a Single that runs the consent flow for that activity
 * through ConsentEmitter, which reaches ConsentManager through the manager field.
 */
package com.sysator.common.services.consent;

import android.app.Activity;

import com.sysator.common.base.optional.Optional;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

final class ActivityConsentMapper<T, R> implements Function {
    final ConsentManager manager;

    public final Object apply(Object item) {
        Optional<Activity> optionalActivity = (Optional<Activity>) item;
        // ActiveActivityFilter has already dropped empty Optionals upstream, so get() is reached
        // only for a present one.
        Activity activity = optionalActivity.get();
        return Single.create((SingleOnSubscribe) new ConsentEmitter(this, activity));
    }

    ActivityConsentMapper(ConsentManager manager) {
        this.manager = manager;
    }
}
