/*
 * Records fragment lifecycle callbacks as FragmentEvent values in an RxJava 2 BehaviorProcessor
 * and hands out RxLifecycle transformers that end a stream at the matching lifecycle event. Each
 * overridden callback emits one fixed event, and bindToLifecycle reads the same processor through
 * lifecycle(). The processor is private, so events enter it only through this class's callbacks.
 */
package com.sysator.ui.common.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.processors.BehaviorProcessor;

public final class FragmentLifecycleSubject extends NFragmentCallbacksAdapter {

    /**
     * Keeps the latest event for new subscribers, so a subscriber that arrives after START sees
     * START immediately.
     */
    private final BehaviorProcessor<FragmentEvent> lifecycleSubject;

    public FragmentLifecycleSubject() {
        BehaviorProcessor<FragmentEvent> create = BehaviorProcessor.create();
        this.lifecycleSubject = create;
    }

    private final Observable<FragmentEvent> lifecycle() {
        Observable<FragmentEvent> observable = this.lifecycleSubject.toObservable();
        return observable;
    }

    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment looks at the latest event and completes the bound stream when the paired
        // closing event arrives. For example, a stream bound while the latest event is CREATE ends
        // when onFragmentDestroyed emits DESTROY.
        LifecycleTransformer<T> bindFragment = RxLifecycleAndroid.bindFragment(lifecycle());
        return bindFragment;
    }

    @Override
    public final void onFragmentAttached(NFragment nFragment, Activity activity) {
        this.lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public final void onFragmentCreated(NFragment nFragment, Bundle bundle) {
        this.lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public final void onFragmentCreateView(NFragment nFragment, ViewGroup viewGroup, Bundle bundle) {
        this.lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public final void onFragmentStarted(NFragment nFragment) {
        this.lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public final void onFragmentViewDestroyed(NFragment nFragment) {
        this.lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public final void onFragmentStopped(NFragment nFragment) {
        this.lifecycleSubject.onNext(FragmentEvent.PAUSE);
    }

    @Override
    public final void onFragmentPaused(NFragment nFragment) {
        this.lifecycleSubject.onNext(FragmentEvent.STOP);
    }

    @Override
    public final void onFragmentPreCreated(NFragment nFragment) {
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public final void onFragmentDestroyed(NFragment nFragment) {
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY);
    }

    @Override
    public final void onFragmentDetached(NFragment nFragment) {
        this.lifecycleSubject.onNext(FragmentEvent.DETACH);
    }
}
