package com.sysator.ui.common.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lifecycle listener registered with NFragment.addCallback. Several methods run from a different
 * step than their names suggest: onFragmentPaused from onStop, onFragmentStopped from onPause,
 * onFragmentViewDestroyed from onResume, and onFragmentPreCreated from onDestroyView.
 * onFragmentResumed fires only when the fragment is interactive, and onFragmentPostResume at most
 * once per such resume.
 */
public interface NFragmentCallbacks
{

    /**
     * Called from {@link NFragment#onDestroyView()}.
     */
    void onFragmentPreCreated(NFragment fragment);

    /**
     * Called from {@link NFragment#onAttach(Activity)}.
     */
    void onFragmentAttached(NFragment fragment, Activity activity);

    /**
     * Called from {@link NFragment#onCreate(Bundle)}.
     */
    void onFragmentCreated(NFragment fragment, Bundle savedInstanceState);

    /**
     * Called from {@link NFragment#onViewCreated(View, Bundle)}.
     */
    void onFragmentViewCreated(NFragment fragment, View view, Bundle savedInstanceState);

    /**
     * Called from NFragment#onCreateView.
     */
    void onFragmentCreateView(NFragment fragment, ViewGroup container, Bundle savedInstanceState);

    /**
     * Called from {@link NFragment#onResume()}.
     */
    void onFragmentViewDestroyed(NFragment fragment);

    /**
     * Called from {@link NFragment#onSaveInstanceState(Bundle)}.
     */
    void onFragmentSaveInstanceState(NFragment fragment, Bundle bundle);

    /**
     * Called from {@link NFragment#onFragmentVisible()}.
     */
    void onFragmentResumed(NFragment fragment);

    /**
     * Called from {@link NFragment#onActivityCreated(Bundle)}.
     */
    void onFragmentActivityCreated(NFragment fragment, Bundle savedInstanceState);

    /**
     * Called from {@link NFragment#onStop()}.
     */
    void onFragmentPaused(NFragment fragment);

    /**
     * Called from {@link NFragment#onPause()}.
     */
    void onFragmentStopped(NFragment fragment);

    /**
     * Called from {@link NFragment#onDetach()}.
     */
    void onFragmentDetached(NFragment fragment);

    /**
     * Called from {@link NFragment#onDestroy()}.
     */
    void onFragmentDestroyed(NFragment fragment);

    /**
     * Called from {@link NFragment#onStart()}.
     */
    void onFragmentStarted(NFragment fragment);

    /**
     * Called from {@link NFragment#clearChildren()}.
     */
    void onFragmentClear(NFragment fragment);

    /**
     * Called from NFragment#onLayoutReady().
     */
    void onFragmentPostResume(NFragment fragment);
}
