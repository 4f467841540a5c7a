/*
 * Declares the contract for a stack of NFragment screens that callers drive by class, tag or
 * numeric level. Fragments are opened with a BackStackPolicy, and popped by level or by tag, where
 * force and non-force variants exist. Moves can also be built as FragmentTransitions.Transition
 * objects, combined, and performed later in one go or from a position in a list. A FragmentHost
 * supplies the Activity and the androidx FragmentManager, and reports whether it is stopped or
 * resumed. The default methods are thin aliases built on getIdForTag, getTag, getTopFragment and
 * popFragments.
 */
package com.sysator.ui.common.fragments;

import android.app.Activity;
import android.os.Bundle;

import com.kartatech.kartaauto.acr.R;

import java.util.List;

public interface FragmentNavigator {
    void openFragment(Class<? extends NFragment> tClass, Bundle bundle) ;

    /**
     * The policy decides what happens to the fragments already on the stack when tClass is opened;
     * the two-argument overload leaves the choice to the implementation.
     */
    void openFragment(Class<? extends NFragment> tClass, Bundle bundle, BackStackPolicy policy);

    void commitPending();

    void popFragments(int level);

    void popFragments(int level, boolean force);

    void popFragmentByTag(String tag);

    void popFragmentByTag(String tag, boolean force);

    void commit();

    <T extends NFragment> T getFragment(Class<T> fragmentClass);

    NFragment getCurrentFragment();
    NFragment getTopFragment();
    boolean containsFragment(NFragment targetFragment);

    FragmentTransitions.Transition getLastTransaction();

    String getTagForId(int containerId);
    /**
     * Receives a result code when a shown screen reports back, or onDismiss when it goes away;
     * callbacks are registered through addResultCallback.
     */
    interface ResultCallback {
        void onResult(int resultCode);
        void onDismiss();
    }
    /**
     * Backs the navigator with a real Activity and FragmentManager; isHostStopped and isResumed
     * let an implementation hold back transactions while the host cannot commit them.
     */
    interface FragmentHost {
        void onHostResumed();
        Activity getActivity2();
        androidx.fragment.app.FragmentManager getFragmentManager2();
        boolean isHostStopped();
        boolean isResumed();
    }

    /**
     * Has one handler per Transition subtype, so a caller can dispatch on the concrete kind of
     * transition.
     */
    interface FragmentEventListener{
        void handleShow(FragmentTransitions.ShowTransition transaction);
        void handleAnimationSet(FragmentTransitions.DismissAndMoreTransition transaction);
        void handlePolicy( FragmentTransitions.DismissToLevelTransition transaction);
        void handleNavigator(FragmentTransitions.DismissTopTransition transaction);
    }

    void setHost(FragmentHost host);
    void onContainerResumed();
    void addResultCallback(ResultCallback resultCallback);

    void performTransaction(FragmentTransitions.Transition transaction);

    void performTransactions(List<FragmentTransitions.Transition> transactions, int position);

    void addFragment(NFragment fragment);
    boolean hasFragments();

    /**
     * Returns an Integer rather than an int, so an unknown tag can come back as null.
     */
    Integer getIdForTag(String tag);
    String getTag(NFragment fragment);

    FragmentTransitions.Transition showFragment(Class<? extends NFragment> fragmentClass, Bundle args, BackStackPolicy policy, AnimationSet animations);

    FragmentTransitions.Transition createTransaction(Class<? extends NFragment> fragmentClass);

    void clearState();

    FragmentTransitions.Transition combineTransactions(FragmentTransitions.Transition... transactions);

    void removeHost(FragmentHost host);

    FragmentTransitions.Transition showFragment(Class<? extends NFragment> fragmentClass, BackStackPolicy stackPolicy);
    NFragment findFragmentByTag(String tag);
    <T extends NFragment> T findFragment(Class<T> fragmentClass);
    void openFragmentOnTop(Class<? extends NFragment> fragmentClass);
    boolean isStateSaved();

    boolean canGoBack();

    /** The same as performTransaction. */
    default void performTransition(FragmentTransitions.Transition transition) {
        performTransaction(transition);
    }

    /** The level of the fragment tagged tag (its getIdForTag). */
    default int getStackPosition(String tag) {
        // The Integer is unboxed here, so tag must be one the navigator knows; a null from
        // getIdForTag throws NullPointerException.
        return getIdForTag(tag);
    }

    /** The same as getStackPosition. */
    default int getBackStackIndex(String tag) {
        return getIdForTag(tag);
    }

    /** True when fragment is the top fragment. */
    default boolean isOnTop(NFragment fragment) {
        // Compares references, not equals, so only the very same instance counts as on top.
        return getTopFragment() == fragment;
    }

    /** The same as isOnTop. */
    default boolean isTopFragment(NFragment fragment) {
        return isOnTop(fragment);
    }

    /** Dismisses everything above fragment, which becomes the top level. */
    default void popTo(NFragment fragment) {
        // Chains getTag, then getIdForTag, then popFragments(level), so fragment must already be
        // registered under a tag or the unboxing fails.
        popFragments(getIdForTag(getTag(fragment)));
    }

    /**
     * Default animations for a show: the new screen slides in when entering and slides out when
     * popped, and 0 means no animation for the other two directions.
     */
    class AnimationSet{
        int enterAnim = R.anim.slide_in;
        int exitAnim = 0;
        int popEnterAnim = 0;
        int popExitAnim = R.anim.slide_out;
    }
    enum BackStackPolicy {
        ON_TOP,
        REPLACE,
        DISMISS_ALL_BUT_BOTTOM,
        DISMISS_EVERY_FRAGMENT
    }
}
