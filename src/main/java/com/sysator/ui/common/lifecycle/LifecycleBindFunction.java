/*
 * Unary function that binds a given Flowable to the activity's lifecycle through
 * bindAndApplySchedulers. Work runs on the io scheduler and delivery happens on the main thread.
 */
package com.sysator.ui.common.lifecycle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LifecycleBindFunction extends Lambda implements Function1 {

    final LifecycleAwareActivity activity;

    @Override
    public final Object invoke(Object obj) {
        io.reactivex.Flowable flowable = (io.reactivex.Flowable) obj;
        Object observable = activity.bindAndApplySchedulers(flowable);
        return observable;
    }

    public LifecycleBindFunction(LifecycleAwareActivity activity) {
        super(1);
        this.activity = activity;
    }
}
