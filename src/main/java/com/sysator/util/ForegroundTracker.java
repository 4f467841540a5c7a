/*
 * Reports whether the app has any started activity. It keeps the list of activities between
 * onActivityStarted and onActivityStopped, and pushes true or false into a BehaviorProcessor after
 * each change.
 */
package com.sysator.util;

import android.app.Activity;

import java.util.LinkedList;

public final class ForegroundTracker extends ActivityLifecycleAdapter {
    /**
     * Starts at false and replays its latest value to new subscribers; each callback emits, even
     * when the value is unchanged.
     */
    public final io.reactivex.processors.BehaviorProcessor<Boolean> visible;
    private final LinkedList<Activity> startedActivities = new LinkedList<>();

    public ForegroundTracker() {
        io.reactivex.processors.BehaviorProcessor<Boolean> processor = io.reactivex.processors.BehaviorProcessor.createDefault(Boolean.FALSE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(processor, "BehaviorProcessor.createDefault(false)");
        this.visible = processor;
    }

    @Override // com.sysator.util.ActivityLifecycleAdapter
    public final void onActivityStarted(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        this.startedActivities.add(activity);
        updateVisibility();
    }

    private final void updateVisibility() {
        this.visible.onNext(Boolean.valueOf(this.startedActivities.size() > 0));
    }

    @Override // com.sysator.util.ActivityLifecycleAdapter
    public final void onActivityStopped(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // remove drops one equal entry. Android starts the next activity before stopping the
        // previous one, so a normal switch between activities emits no false.
        this.startedActivities.remove(activity);
        updateVisibility();
    }
}
