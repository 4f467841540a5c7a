/*
 * Turns fragment lifecycle callbacks into FragmentEvent values pushed onto an RxJava 1
 * BehaviorSubject, so subscribers can follow lifecycle changes as a stream. Each overridden
 * callback emits one fixed event, and callbacks it does not override follow
 * NFragmentCallbacksAdapter.
 */
package com.sysator.ui.common.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.trello.rxlifecycle.android.FragmentEvent;

import rx.subjects.BehaviorSubject;

public final class FragmentLifecycleRelay extends NFragmentCallbacksAdapter {
    /**
     * BehaviorSubject replays the most recent event to each new subscriber, so one that subscribes
     * after CREATE still sees CREATE first; before any callback it replays nothing. The field is
     * public, so outside code can also call onNext on it.
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public final void onFragmentAttached(NFragment nFragment, Activity activity) {
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public final void onFragmentCreated(NFragment nFragment, Bundle bundle) {
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public final void onFragmentCreateView(NFragment nFragment, ViewGroup viewGroup, Bundle bundle) {
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public final void onFragmentStarted(NFragment nFragment) {
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public final void onFragmentViewDestroyed(NFragment nFragment) {
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public final void onFragmentStopped(NFragment nFragment) {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
    }

    @Override
    public final void onFragmentPaused(NFragment nFragment) {
        lifecycleSubject.onNext(FragmentEvent.STOP);
    }

    @Override
    public final void onFragmentPreCreated(NFragment nFragment) {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public final void onFragmentDestroyed(NFragment nFragment) {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
    }

    @Override
    public final void onFragmentDetached(NFragment nFragment) {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
    }
}
