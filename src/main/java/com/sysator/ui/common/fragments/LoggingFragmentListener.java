/*
 * Implements every NFragmentCallbacks method by assembling a text label from the fragment's debug
 * name and a method tag. The class has no fields and each method stands alone, so one instance can
 * be registered for any number of fragments, for example through CompositeFragmentListener.
 */
package com.sysator.ui.common.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

// Builds a trace message for every lifecycle callback; the message is not emitted anywhere.
public final class LoggingFragmentListener implements NFragmentCallbacks {

    @Override
    public final void onFragmentCreateView(NFragment nFragment, ViewGroup container, Bundle savedInstanceState) {
        // getDebugName is called on the fragment in each method, so a null nFragment throws
        // NullPointerException before any text is built.
        new StringBuilder().append(nFragment.getDebugName()).append(".onCreateView(container is ").append(container == null ? "null" : "not null)");
    }

    @Override
    public final void onFragmentViewCreated(NFragment nFragment, View view, Bundle savedInstanceState) {
        // Neither view nor savedInstanceState is read; only the fragment's debug name goes into
        // the text.
        new StringBuilder().append(nFragment.getDebugName()).append(".onViewCreated()");
    }

    @Override
    public final void onFragmentPaused(NFragment nFragment) {
        new StringBuilder().append(nFragment.getDebugName()).append(".onStop()");
    }

    @Override
    public final void onFragmentStopped(NFragment nFragment) {
        new StringBuilder().append(nFragment.getDebugName()).append(".onPause()");
    }

    @Override
    public final void onFragmentViewDestroyed(NFragment nFragment) {
        new StringBuilder().append(nFragment.getDebugName()).append(".onResume()");
    }

    @Override
    public final void onFragmentAttached(NFragment nFragment, Activity activity) {
        // append(Object) goes through String.valueOf, so a null activity adds the text null and a
        // non-null one adds its toString().
        new StringBuilder().append(nFragment.getDebugName()).append(".onAttach(activity=").append(activity).append(")");
    }

    @Override
    public final void onFragmentDetached(NFragment nFragment) {
        new StringBuilder().append(nFragment.getDebugName()).append(".onDetach()");
    }

    @Override
    public final void onFragmentCreated(NFragment nFragment, Bundle bundle) {
        new StringBuilder().append(nFragment.getDebugName()).append(".onCreate()");
    }

    @Override
    public final void onFragmentPreCreated(NFragment nFragment) {
        new StringBuilder().append(nFragment.getDebugName()).append(".onDestroyView()");
    }

    @Override
    public final void onFragmentDestroyed(NFragment nFragment) {
        new StringBuilder().append(nFragment.getDebugName()).append(".onDestroy()");
    }

    @Override
    public final void onFragmentActivityCreated(NFragment nFragment, Bundle savedInstanceState) {
        new StringBuilder().append(nFragment.getDebugName()).append(".onActivityCreated()");
    }

    @Override
    public final void onFragmentSaveInstanceState(NFragment nFragment, Bundle outState) {
        // outState is neither read nor written here, so registering this listener leaves saved
        // state unchanged.
        new StringBuilder().append(nFragment.getDebugName()).append(".onSaveInstanceState()");
    }

    @Override
    public final void onFragmentStarted(NFragment nFragment) {
        new StringBuilder().append(nFragment.getDebugName()).append(".onStart()");
    }

    @Override
    public final void onFragmentResumed(NFragment nFragment) {
        new StringBuilder().append(nFragment.getDebugName()).append(".onShow()");
    }

    @Override
    public final void onFragmentClear(NFragment nFragment) {
        new StringBuilder().append(nFragment.getDebugName()).append(".onDismiss()");
    }

    @Override
    public final void onFragmentPostResume(NFragment nFragment) {
        new StringBuilder().append(nFragment.getDebugName()).append(".onFirstGlobalLayout()");
    }
}
