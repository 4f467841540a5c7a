package com.sysator.ui.common.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import io.reactivex.processors.BehaviorProcessor;

/**
 * Publishes lifecycle events into a BehaviorProcessor for stream binding. Saved state,
 * configuration changes and fragment resumes publish nothing.
 */
public final class LifecycleEventTracker extends EmptyActivityLifecycleCallbacks {

    final BehaviorProcessor<com.i.b.a.a_2> subject;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        subject.onNext(com.i.b.a.a_2.CREATE);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        subject.onNext(com.i.b.a.a_2.START);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        subject.onNext(com.i.b.a.a_2.RESUME);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        subject.onNext(com.i.b.a.a_2.PAUSE);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        subject.onNext(com.i.b.a.a_2.STOP);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        subject.onNext(com.i.b.a.a_2.DESTROY);
    }

    public LifecycleEventTracker() {
        // A BehaviorProcessor created empty emits nothing to subscribers until the first lifecycle
        // event.
        BehaviorProcessor<com.i.b.a.a_2> create = BehaviorProcessor.create();
        subject = create;
    }
}
