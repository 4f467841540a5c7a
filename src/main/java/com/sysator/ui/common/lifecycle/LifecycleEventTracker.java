/*
 * Turns lifecycle callbacks into ActivityEvent values on a BehaviorProcessor, which
 * LifecycleAwareActivity.bind reads to end streams at the matching event. Saving state,
 * configuration changes and fragment resumption emit nothing.
 */
package com.sysator.ui.common.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import io.reactivex.processors.BehaviorProcessor;

public final class LifecycleEventTracker extends EmptyActivityLifecycleCallbacks {

    /**
     * A BehaviorProcessor hands each new subscriber the latest event first, which is how bind
     * learns the current phase at subscription time. It holds no event until CREATE.
     */
    final BehaviorProcessor<com.trello.rxlifecycle2.android.ActivityEvent> subject;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        subject.onNext(com.trello.rxlifecycle2.android.ActivityEvent.CREATE);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        subject.onNext(com.trello.rxlifecycle2.android.ActivityEvent.START);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        subject.onNext(com.trello.rxlifecycle2.android.ActivityEvent.RESUME);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        subject.onNext(com.trello.rxlifecycle2.android.ActivityEvent.PAUSE);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        subject.onNext(com.trello.rxlifecycle2.android.ActivityEvent.STOP);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        subject.onNext(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY);
    }

    public LifecycleEventTracker() {
        BehaviorProcessor<com.trello.rxlifecycle2.android.ActivityEvent> create = BehaviorProcessor.create();
        subject = create;
    }
}
