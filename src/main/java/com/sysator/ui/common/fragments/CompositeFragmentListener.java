/*
 * Fans every NFragmentCallbacks callback out to a set of registered listeners, so one fragment can
 * report its lifecycle to many observers through a single callbacks object. addListener and
 * removeListener change the shared HashSet. Each on* method copies that set into a fresh ArrayList
 * and calls the same method, with the same arguments, on every entry of the copy. Because the loop
 * runs over the copy, a listener may add or remove listeners from inside a callback, and the
 * change applies from the next callback on. Dispatch order follows HashSet iteration, not
 * registration order.
 */
package com.sysator.ui.common.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class CompositeFragmentListener implements NFragmentCallbacks {
    /**
     * Set semantics mean that registering the same listener twice keeps one entry, so it is called
     * once per event. Equality follows the listener's equals and hashCode.
     */
    private final Set<NFragmentCallbacks> listeners = new HashSet<>();

    public final void addListener(NFragmentCallbacks nFragmentCallbacks) {
        listeners.add(nFragmentCallbacks);
    }

    public final void removeListener(NFragmentCallbacks nFragmentCallbacks) {
        // Removing a listener that was never added leaves the set unchanged.
        listeners.remove(nFragmentCallbacks);
    }

    @Override
    public final void onFragmentCreateView(NFragment nFragment, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The snapshot is taken before the loop, because iterating listeners directly while a
        // callback calls addListener or removeListener would throw
        // ConcurrentModificationException. If a listener throws, the rest of the snapshot is not
        // called.
        for (NFragmentCallbacks onFragmentCreateView : new ArrayList<>(listeners)) {
            onFragmentCreateView.onFragmentCreateView(nFragment, viewGroup, savedInstanceState);
        }
    }

    @Override
    public final void onFragmentViewCreated(NFragment nFragment, View view, Bundle savedInstanceState) {
        // Arguments pass through unchanged, including a null savedInstanceState, so each listener
        // has to handle null itself.
        for (NFragmentCallbacks onFragmentViewCreated : new ArrayList<>(listeners)) {
            onFragmentViewCreated.onFragmentViewCreated(nFragment, view, savedInstanceState);
        }
    }

    @Override
    public final void onFragmentPaused(NFragment nFragment) {
        for (NFragmentCallbacks onFragmentPaused : new ArrayList<>(listeners)) {
            onFragmentPaused.onFragmentPaused(nFragment);
        }
    }

    @Override
    public final void onFragmentStopped(NFragment nFragment) {
        for (NFragmentCallbacks onFragmentStopped : new ArrayList<>(listeners)) {
            onFragmentStopped.onFragmentStopped(nFragment);
        }
    }

    @Override
    public final void onFragmentViewDestroyed(NFragment nFragment) {
        for (NFragmentCallbacks onFragmentViewDestroyed : new ArrayList<>(listeners)) {
            onFragmentViewDestroyed.onFragmentViewDestroyed(nFragment);
        }
    }

    @Override
    public final void onFragmentAttached(NFragment nFragment, Activity activity) {
        for (NFragmentCallbacks onFragmentAttached : new ArrayList<>(listeners)) {
            onFragmentAttached.onFragmentAttached(nFragment, activity);
        }
    }

    @Override
    public final void onFragmentDetached(NFragment nFragment) {
        for (NFragmentCallbacks onFragmentDetached : new ArrayList<>(listeners)) {
            onFragmentDetached.onFragmentDetached(nFragment);
        }
    }

    @Override
    public final void onFragmentCreated(NFragment nFragment, Bundle bundle) {
        for (NFragmentCallbacks onFragmentCreated : new ArrayList<>(listeners)) {
            onFragmentCreated.onFragmentCreated(nFragment, bundle);
        }
    }

    @Override
    public final void onFragmentPreCreated(NFragment nFragment) {
        for (NFragmentCallbacks onFragmentPreCreated : new ArrayList<>(listeners)) {
            onFragmentPreCreated.onFragmentPreCreated(nFragment);
        }
    }

    @Override
    public final void onFragmentDestroyed(NFragment nFragment) {
        for (NFragmentCallbacks onFragmentDestroyed : new ArrayList<>(listeners)) {
            onFragmentDestroyed.onFragmentDestroyed(nFragment);
        }
    }

    @Override
    public final void onFragmentActivityCreated(NFragment nFragment, Bundle savedInstanceState) {
        for (NFragmentCallbacks onFragmentActivityCreated : new ArrayList<>(listeners)) {
            onFragmentActivityCreated.onFragmentActivityCreated(nFragment, savedInstanceState);
        }
    }

    @Override
    public final void onFragmentSaveInstanceState(NFragment nFragment, Bundle outState) {
        for (NFragmentCallbacks onFragmentSaveInstanceState : new ArrayList<>(listeners)) {
            // Listeners receive the same outState Bundle in turn, so anything one of them writes
            // is visible to those called after it and shares its key space.
            onFragmentSaveInstanceState.onFragmentSaveInstanceState(nFragment, outState);
        }
    }

    @Override
    public final void onFragmentStarted(NFragment nFragment) {
        for (NFragmentCallbacks onFragmentStarted : new ArrayList<>(listeners)) {
            onFragmentStarted.onFragmentStarted(nFragment);
        }
    }

    @Override
    public final void onFragmentResumed(NFragment nFragment) {
        for (NFragmentCallbacks onFragmentResumed : new ArrayList<>(listeners)) {
            onFragmentResumed.onFragmentResumed(nFragment);
        }
    }

    @Override
    public final void onFragmentClear(NFragment nFragment) {
        for (NFragmentCallbacks onFragmentDismiss : new ArrayList<>(listeners)) {
            onFragmentDismiss.onFragmentClear(nFragment);
        }
    }

    @Override
    public final void onFragmentPostResume(NFragment nFragment) {
        for (NFragmentCallbacks onFirstGlobalLayout : new ArrayList<>(listeners)) {
            onFirstGlobalLayout.onFragmentPostResume(nFragment);
        }
    }
}
