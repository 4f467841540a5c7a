/*
 * Gives each NFragmentCallbacks method an empty body, so a listener overrides only the steps it
 * needs, as the listeners registered in NFragment do. onFragmentActivityCreated, onFragmentClear
 * and onFragmentPostResume are final here, so a subclass of this adapter cannot react to them.
 */
package com.sysator.ui.common.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public abstract class NFragmentCallbacksAdapter implements NFragmentCallbacks
{
    @Override
    public void onFragmentPreCreated(NFragment nFragment)
    {
    }

    @Override
    public void onFragmentAttached(NFragment nFragment, Activity activity)
    {
    }

    @Override
    public void onFragmentCreated(NFragment nFragment, Bundle savedInstanceState)
    {
    }

    @Override
    public void onFragmentViewCreated(NFragment nFragment, View view, Bundle savedInstanceState)
    {
    }

    @Override
    public void onFragmentCreateView(NFragment nFragment, ViewGroup container, Bundle savedInstanceState)
    {
    }

    @Override
    public void onFragmentViewDestroyed(NFragment nFragment)
    {
    }

    @Override
    public void onFragmentSaveInstanceState(NFragment nFragment, Bundle outState)
    {
    }

    @Override
    public void onFragmentResumed(NFragment nFragment)
    {
    }

    @Override
    public final void onFragmentActivityCreated(NFragment nFragment, Bundle savedInstanceState)
    {
    }

    @Override
    public void onFragmentPaused(NFragment nFragment)
    {
    }

    @Override
    public void onFragmentStopped(NFragment nFragment)
    {
    }

    @Override
    public void onFragmentDetached(NFragment nFragment)
    {
    }

    @Override
    public void onFragmentDestroyed(NFragment nFragment)
    {
    }

    @Override
    public void onFragmentStarted(NFragment nFragment)
    {
    }

    @Override
    public final void onFragmentClear(NFragment nFragment)
    {
    }

    /**
     * Final, so an adapter-based listener never sees the layout-ready step; a listener that needs
     * it must implement NFragmentCallbacks directly.
     */
    @Override
    public final void onFragmentPostResume(NFragment nFragment)
    {
    }
}
