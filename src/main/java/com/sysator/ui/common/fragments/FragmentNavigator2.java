/*
 * Drives a numbered back stack of NFragment screens inside a host's child FragmentManager, where
 * the fragment at level n and its back-stack entry are both tagged "T"+n. performTransaction runs
 * a Transition at once through accept, which calls back into one of the handle methods, or queues
 * it while canGoBack is false. A handler that issues transactions sets transitionInProgress and
 * targetLevel. onBackStackChanged clears them when the entry count reaches targetLevel and then
 * starts the next queued transition, so transitions run one at a time. Listeners and readyState
 * are told when a transition starts and when it ends.
 */
package com.sysator.ui.common.fragments;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.ui.common.fragments.FragmentTransitions.DismissAndMoreTransition;
import com.sysator.ui.common.fragments.FragmentTransitions.DismissToLevelTransition;
import com.sysator.ui.common.fragments.FragmentTransitions.DismissTopTransition;
import com.sysator.ui.common.fragments.FragmentTransitions.ShowTransition;
import com.sysator.ui.common.fragments.FragmentTransitions.Transition;
import com.sysator.ui.common.fragments.NFragment.Marker;
import com.sysator.ui.startup.SplashFragment;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

/**
 * Plays three roles: the navigator API that callers use, the FragmentEventListener that each
 * Transition's accept dispatches into, and the back-stack listener registered on the current
 * host's manager.
 */
public final class FragmentNavigator2 implements FragmentManager.OnBackStackChangedListener, FragmentNavigator, FragmentNavigator.FragmentEventListener {

    private static final Logger2 log;

    static {
        // Tagged with the FragmentNavigator interface rather than with this class.
        AppLogger.Builder builder = AppLogger.tag(FragmentNavigator.class);
        builder.enabled = false;
        log = builder.build();
    }

    /**
     * A host which holds the child container
     */
    private FragmentHost container;

    /**
     * used when a transition is requested but the host is in a state where it cannot perform the transaction
     * at that state. we use a queue so that data can survive multiple host's state changes.
     * we ensure transitions are happening in the right order and only when we know a transition is going to be
     * accepted we allow elements of the queue to be retrieved.
     */
    private final Queue<Transition> pendingTransitions = new LinkedList<>();

    /**
     * Callbacks that get onResult with the new target level when a transition starts and onDismiss
     * when one completes. Because this is a HashSet, adding the same callback again registers it
     * only once.
     */
    private final Set<ResultCallback> stackListeners = new HashSet<>();

    /**
     * Add a listener to stack transitions
     *
     * @param resultCallback callback
     */
    @Override
    public final void addResultCallback(final ResultCallback resultCallback) {
        synchronized (stackListeners) {
            stackListeners.add(resultCallback);
        }
    }

    /**
     * Every caller sets transitionInProgress before calling, so the readyState refresh here
     * publishes false before any listener learns the target level.
     */
    private void notifyStackListeners(final int targetLevel) {
        this.updateReadyState();

        for (final ResultCallback listener : stackListeners) {
            listener.onResult(targetLevel);
        }
    }

    /**
     * Set when a transaction is issued, and cleared only when onBackStackChanged() sees the level reach
     * targetLevel. While it is set, canGoBack() is false and new transitions are queued.
     */
    private boolean transitionInProgress = false;

    /**
     * Intermediate level that a handleShow pop must pass through before the new fragment is added,
     * or -1 when none is expected; for example, REPLACE on 3 entries sets it to 2.
     * onBackStackChanged resets it, and isStateSaved reports whether it is set.
     */
    private int pendingLevel = -1;

    /**
     * if the current fragment is an overlay fragment, we want to trigger onVisible for the next fragment
     * (only in this case the actual next fragment did not receive a visibility change)
     */
    private boolean topWasOverlay = false;

    /**
     * the target level is the level where we wanna be when all the pending transitions have been processed.
     * the targetLevel value and the actual fragment container level are not always in sync
     */
    private int targetLevel = 0;

    /**
     * readyState starts as false, which matches canGoBack while no host is set.
     */
    public FragmentNavigator2() {
        this.readyState = rx.subjects.BehaviorSubject.create(false);
    }

    /**
     * Replaces the current host; the previous host stays registered until its own removeHost call.
     * The readyState update then reflects whether the new host is resumed and not stopped.
     */
    @Override
    public final void setHost(final FragmentHost ct) {
        this.container = ct;
        final FragmentManager fm = ct.getFragmentManager2();
        // removeHost takes this navigator out again.
        fm.addOnBackStackChangedListener(this);

        this.updateReadyState();
    }

    /**
     * The listener is always removed from ct's manager, but container is cleared only when ct is
     * still the current host. A host destroyed after its replacement has already called setHost
     * therefore leaves the replacement in place.
     */
    @Override
    public final void removeHost(final FragmentHost ct) {
        final FragmentManager fm = ct.getFragmentManager2();
        fm.removeOnBackStackChangedListener(this);
        if(ct == this.container) {
            this.container = null;
        }

        this.updateReadyState();
    }

    @Override
    public final void onContainerResumed() {
        log.warn("onContainerResumed");
        // Only one queued transition is started here; the rest follow one by one as onBackStackChanged() sees each
        // finish.
        if (!this.transitionInProgress && this.container != null && this.container.isResumed() && !this.pendingTransitions.isEmpty()) {
            this.runNextPending();
        }

        this.updateReadyState();
    }

    /**
     * Needs a host: with container null this throws NullPointerException, so methods that use it
     * must run between setHost and removeHost.
     */
    private FragmentManager getContainerManager() {
        return this.container.getFragmentManager2();
    }

    /**
     * Answers a back press. It returns true while a transition is running or queued, or when the
     * stack is empty. With one entry, the result is the inverse of the top fragment's
     * onBackPressed. With more entries, onBackPressed returning true makes the top request its own
     * dismissal, and the method returns true either way. It returns false only when no fragment
     * carries the top tag.
     */
    @Override
    public final boolean hasFragments() {
        if (!this.canGoBack() || this.getContainerManager().getBackStackEntryCount() == 0) {
            return true;
        }

        final NFragment top = this.getCurrentFragment();
        if (top != null) {
            if (this.getContainerManager().getBackStackEntryCount() == 1) {
                return !top.onBackPressed();
            } else {
                if (top.onBackPressed()) {
                    top.requestDismiss();
                }
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Attempts to run a transition in case it is safe to do so. Otherwise it gets buffered for
     * standby mode.
     *
     * @param transition transition
     */
    @Override
    public final void performTransaction(final Transition transition) {
        // A null transition is ignored rather than queued.
        if (transition == null) {
            return;
        }

        // canGoBack also demands an empty queue, so a new transition never overtakes ones already
        // waiting; otherwise it goes to the tail and runs after them.
        if (this.canGoBack()) {
            log.warn("running %s", transition);
            transition.accept(this);
        } else {
            this.enqueue(transition);
        }
    }

    @Override
    public final void popFragmentByTag(final String tag) {
        // By default the fragment is asked before it is dismissed.
        this.popFragmentByTag(tag, true);
    }

    @Override
    public final void popFragmentByTag(final String tag, final boolean needsCheck) {
        this.performTransaction(new DismissTopTransition(tag, needsCheck));
    }

    /**
     * Schedules a Dismiss of the topmost fragment after checking if the fragment should handle the dismiss
     *
     * @param transition transition
     */
    @Override
    public final void handleNavigator(final DismissTopTransition transition) {
        // Handles DismissTopTransition. The transition applies only while the fragment with its
        // tag is on top; otherwise it is dropped and the next queued transition runs.
        // TextUtils.equals treats two nulls as equal.
        final NFragment top = this.getCurrentFragment();
        if (top == null || !TextUtils.equals(top.getTag(), transition.tag)) {
            this.runNextPending();
            return;
        }

        if (!transition.needsCheck || top.shouldHandleNavigation(transition)) {

            final int nextFragmentLevel = this.getContainerManager().getBackStackEntryCount();
            // The bottom entry is never popped: with a single entry the dismissal is dropped.
            if (nextFragmentLevel > 1) {
                this.transitionInProgress = true;
                // targetLevel is set before the removal so that onBackStackChanged() can recognise completion. For
                // example, 3 levels gives targetLevel 2.
                this.targetLevel = nextFragmentLevel - 1;
                this.notifyStackListeners(this.targetLevel);

                // Read by onBackStackChanged once the pop completes, to decide whether the
                // fragment revealed beneath an overlay gets onFragmentVisible.
                this.topWasOverlay = Marker.class.isAssignableFrom(top.getClass());
                // popBackStack only schedules the pop; the transition ends when onBackStackChanged
                // sees the count drop to targetLevel.
                this.getContainerManager().popBackStack();
                top.clearChildren();
            } else {
                this.runNextPending();
            }
        } else {
            log.warn("dismissFragment not allowed");
            this.runNextPending();
        }
    }

    @Override
    public final void commitPending() {
        // Dismisses everything above level 1 without asking the fragments, unlike commit, which
        // asks them first.
        this.popFragments(1, false);
    }

    @Override
    public final void addFragment(NFragment frg) {
        // Despite its name, this dismisses every level above the one frg lives at: a nested
        // fragment whose tag path is "T3/x" gives level 3. A tag path without a level yields null,
        // which throws NullPointerException on unboxing.
        this.popFragments(this.getIdForTag(this.getTag(frg)), true);
    }

    @Override
    public final void popFragments(final int level) {
        // Asks the affected fragments by default.
        this.popFragments(level, true);
    }

    @Override
    public final void popFragments(final int level, final boolean needsCheck) {
        this.performTransaction(new DismissToLevelTransition(level, needsCheck));
    }

    /**
     * Schedules a Dismiss of everything on top of toLevel.
     *
     * @param policy transition
     */
    @Override
    public final void handlePolicy(final DismissToLevelTransition policy) {
        // Handles DismissToLevelTransition. It runs only with at least two entries, a positive
        // level, and more entries than that level; otherwise it is dropped. For example, with 4
        // entries and level 2, T4 and T3 are asked, any refusal abandons the whole dismissal, and
        // then everything above T2 is popped.
        final int nextFragmentLevel = this.getContainerManager().getBackStackEntryCount();
        if (nextFragmentLevel > 1 && policy.level > 0 && nextFragmentLevel > policy.level) {

            final NFragment top = this.getCurrentFragment();

            if (policy.needsCheck) {
                // check if the current SHOULD handle navigation
                for (int i = nextFragmentLevel; i > policy.level; i--) {
                    final NFragment frg = this.findFragmentByTag(this.getTagForId(i));
                    if (!frg.shouldHandleNavigation(policy)) {
                        this.runNextPending();
                        return;
                    }
                }
            }

            this.topWasOverlay = Marker.class.isAssignableFrom(top.getClass());

            this.transitionInProgress = true;
            this.targetLevel = policy.level;
            this.notifyStackListeners(this.targetLevel);

            // Flag 0 pops the entries above the one named T+level and keeps that entry. Since
            // entries are named like their fragments, the count ends at level.
            this.getContainerManager().popBackStack(this.getTagForId(policy.level), 0);
            // The pop is asynchronous, so top was fetched before it. Children are cleared on the
            // old top and then on each level between it and the new top, for example T3 in the
            // 4-to-2 case.
            top.clearChildren();

            for (int i = nextFragmentLevel - 1; i > policy.level; i--) {
                this.findFragmentByTag(this.getTagForId(i)).clearChildren();
            }
        } else {
            this.runNextPending();
        }
    }

    /**
     * Scans from level 1 upward and returns the lowest fragment that is an instance of clazz or
     * one of its subclasses. getFragment scans the other way and returns the highest.
     */
    @Override
    public final <T extends NFragment> T findFragment(final Class<T> clazz) {
        final FragmentManager fm = this.getContainerManager();
        for (int i = 1; i <= fm.getBackStackEntryCount(); i++) {
            final NFragment fragment = fragmentIfInstance((NFragment)fm.findFragmentByTag(getTagForId(i)), clazz);
            if (fragment != null) {
                //noinspection unchecked
                return (T)fragment;
            }
        }
        return null;
    }

    @Override
    public final <T extends NFragment> T getFragment(final Class<T> clazz) {
        final FragmentManager fm = this.getContainerManager();
        for (int i = fm.getBackStackEntryCount(); i > 0; i--) {
            final NFragment fragment = fragmentIfInstance((NFragment)fm.findFragmentByTag(getTagForId(i)), clazz);
            if (fragment != null) {
                //noinspection unchecked
                return (T)fragment;
            }
        }
        return null;
    }

    /**
     * isAssignableFrom lets subclasses match too; cast returns the typed reference without an
     * unchecked conversion.
     */
    private static <T extends NFragment> T fragmentIfInstance(final NFragment fragment, final Class<T> clazz) {
        if (clazz.isAssignableFrom(fragment.getClass())) {
            return clazz.cast(fragment);
        }
        return null;
    }

    @Override
    public final void openFragmentOnTop(final Class<? extends NFragment> fragment) {
        // Shows the fragment ON_TOP with no arguments.
        this.openFragment(fragment, (Bundle)null);
    }

    @Override
    public final void openFragment(final Class<? extends NFragment> fragment, final Bundle bundle) {
        this.scheduleShow(fragment, bundle, BackStackPolicy.ON_TOP);
    }

    @Override
    public final void openFragment(final Class<? extends NFragment> fragment, final Bundle bundle, final BackStackPolicy policy) {
        this.scheduleShow(fragment, bundle, policy);
    }

    private void scheduleShow(final Class<? extends NFragment> fragment, final Bundle bundle, final BackStackPolicy policy) {
        // ShowTransition's constructor sets needsCheck, so every show opened here asks the
        // affected fragments first.
        this.performTransaction(new ShowTransition(fragment, bundle, policy));
    }

    /**
     * Schedules showing the specified fragment in the specified position in the backstack ( dismissing the
     * current fragment if necessary or adding a new one instead )
     *
     * @param show transition
     */
    @Override
    public final void handleShow(final ShowTransition show) {
        // Handles ShowTransition. The fragment is created by reflection before any check, so
        // fragmentClass needs an accessible no-argument constructor, and any failure is rethrown
        // as RuntimeException. Each policy sets targetLevel, the level the new fragment is tagged
        // with, and may pop entries. A refusal drops the transition and starts the next queued
        // one.
        NFragment toShow = null;
        try {
            toShow = ((NFragment)show.fragmentClass.newInstance());
        } catch (final Throwable throwable) {
            throw new RuntimeException(throwable);
        }

        if (show.args != null) {
            toShow.setArguments(show.args);
        }

        final FragmentManager fm = this.getContainerManager();

        int fragmentLevel = getContainerManager().getBackStackEntryCount();

        // Keeps only level 1. With 4 entries, T4 down to T2 are asked, the stack is popped back to
        // T1, and the new fragment becomes T2. With one entry nothing is popped and it still
        // becomes T2; with an empty stack it becomes T1.
        if (show.showMode == BackStackPolicy.DISMISS_ALL_BUT_BOTTOM) {

            if (fragmentLevel > 1) {
                // check that all the fragments (except the bottom) are ok handling their navigation
                if (show.needsCheck) {
                    for (int i = fragmentLevel; i > 1; i--) {
                        final NFragment frg = this.findFragmentByTag(this.getTagForId(i));
                        if (!frg.shouldHandleNavigation(show)) {
                            this.runNextPending();
                            return;
                        }
                    }
                }

                this.transitionInProgress = true;
                // onBackStackChanged() only clears pendingLevel when level 1 is reached; the transition ends at
                // targetLevel once the new fragment lands.
                this.pendingLevel = 1;
                this.getContainerManager().popBackStack(this.getTagForId(this.pendingLevel), 0);

                // The pop is asynchronous, so the entry count is unchanged and this still returns
                // the old top.
                final NFragment topFragment = this.getCurrentFragment();
                topFragment.clearChildren();

                for (int i = fragmentLevel - 1; i > 1; i--) {
                    this.findFragmentByTag(this.getTagForId(i)).clearChildren();
                }

            }
            this.targetLevel = 2;
            if (fragmentLevel == 0) {
                this.targetLevel = 1;
            }
        } else if (show.showMode == BackStackPolicy.DISMISS_EVERY_FRAGMENT) {

            // Clears the whole stack so the new fragment becomes T1. With an empty stack nothing
            // is popped and it is simply added at level 1.
            if (fragmentLevel > 0) {
                if (show.needsCheck) {
                    for (int i = fragmentLevel - 1; i > 0; i--) {
                        final NFragment frg = this.findFragmentByTag(this.getTagForId(i));
                        if (!frg.shouldHandleNavigation(show)) {
                            this.runNextPending();
                            return;
                        }
                    }
                }

                final NFragment topFragment = this.getCurrentFragment();
                if (topFragment != null) {
                    topFragment.clearChildren();
                }

                for (int i = fragmentLevel - 1; i > 0; i--) {
                    this.findFragmentByTag(this.getTagForId(i)).clearChildren();
                }

                this.transitionInProgress = true;
                // onBackStackChanged() counts an empty fragment list as level 0, which matches this pendingLevel before the
                // new fragment lands at 1.
                this.pendingLevel = 0;

                // A null name with flag 1, the inclusive pop flag, removes every back-stack entry.
                fm.popBackStack(null, 1);
            }

            this.targetLevel = 1;

        } else if (show.showMode == BackStackPolicy.ON_TOP) {
            // Pushes one level: with 2 entries the new fragment is tagged T3.
            this.targetLevel = 1 + fragmentLevel;
        } else if (show.showMode == BackStackPolicy.REPLACE) {
            // Swaps the top: only the top fragment is asked, it is popped, and the new one takes
            // the same tag. With 3 entries, T3 is replaced by a new T3 after the count passes
            // through 2.
            final NFragment topFragment = this.getCurrentFragment();
            if (show.needsCheck && topFragment != null && !topFragment.shouldHandleNavigation(show)) {
                this.runNextPending();
                return;
            }

            if (topFragment != null) {
                topFragment.clearChildren();
            }

            this.pendingLevel = fragmentLevel - 1;
            this.targetLevel = fragmentLevel;

            fm.popBackStack();
        }

        final FragmentTransaction transaction = fm.beginTransaction();
        // targetLevel is read once here; it names both the new fragment's tag and its back-stack
        // entry.
        final int newLevel = this.targetLevel;
        this.transitionInProgress = true;
        this.notifyStackListeners(newLevel);

        final String toShowTag = this.getTagForId(newLevel);

        if (show.customAnimation != null) {
            transaction.setCustomAnimations(show.customAnimation.enterAnim,
                    show.customAnimation.exitAnim,
                    show.customAnimation.popEnterAnim,
                    show.customAnimation.popExitAnim);
        }

        final boolean isOverlay = Marker.class.isAssignableFrom(show.fragmentClass);

        // setCustomAnimations replaces earlier values on the same transaction, so a SplashFragment
        // gets only the splash_out pop-exit animation, overriding any customAnimation.
        if (toShow instanceof SplashFragment) {
            transaction.setCustomAnimations(0, 0, 0, R.anim.splash_out);
        }

        // An overlay is added on top and leaves the fragment beneath in the layout; any other
        // fragment replaces what is in fragments_layer.
        if (isOverlay) {
            transaction.add(R.id.fragments_layer, toShow, toShowTag);
        } else {
            transaction.replace(R.id.fragments_layer, toShow, toShowTag);
        }

        // The entry name equals the fragment tag, which lets the pops elsewhere address a level by
        // name.
        transaction.addToBackStack(toShowTag);

        // commit is asynchronous; onBackStackChanged ends the transition once the count equals
        // targetLevel.
        transaction.commit();
    }

    @Override
    public final NFragment getCurrentFragment() {
        final FragmentManager fm = this.getContainerManager();
        // The top fragment is the one tagged with the current entry count, for example T3 with 3
        // entries; the result is null if no fragment has that tag.
        return (NFragment)fm.findFragmentByTag(this.getTagForId(fm.getBackStackEntryCount()));
    }

    @Override
    public final NFragment getTopFragment() {
        // Despite the name, this returns level 1, the bottom of the stack.
        return (NFragment)this.getContainerManager().findFragmentByTag(this.getTagForId(1));
    }

    @Override
    public final String getTagForId(final int id) {
        // Level 3 gives "T3"; getIdForTag is the inverse.
        return "T" + id;
    }

    @Override
    public final Integer getIdForTag(String realTag) {
        // Reads the level back from a tag or tag path: "T3" and "T3/x" both give 3. A tag not
        // starting with T, or with a non-numeric level such as "Tx", gives null.
        if (realTag == null) {
            return null;
        }

        if (!"T".equals(realTag.substring(0, 1))) {
            return null;
        }

        try {
            if (realTag.contains("/")) {
                return Integer.valueOf(realTag.substring(1, realTag.indexOf("/")));
            }
            return Integer.valueOf(realTag.substring(1));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * find a fragment from a given tag, on any layer, on any deep
     *
     * @param tag tag
     * @return fragment
     */
    @Override
    public final NFragment findFragmentByTag(final String tag) {
        // Walks a path built by getTag: "T2/a" finds T2 in the container manager and then a in
        // T2's child manager. A null tag gives null.
        if (tag == null) {
            return null;
        }

        final String[] parts = tag.split("/");
        androidx.fragment.app.Fragment frg = null;

        for (final String part : parts) {
            if (frg == null) {
                frg = this.getContainerManager().findFragmentByTag(part);
            } else {
                frg = frg.getChildFragmentManager().findFragmentByTag(part);
            }
        }

        return (NFragment)frg;
    }

    @Override
    public final String getTag(final NFragment fragment) {
        // Builds the path that findFragmentByTag resolves: a root fragment's own tag, or the
        // parent's path plus "/" plus its own tag. It returns null when the parent is not an
        // NFragment.
        if (fragment.isRootFragment()) {
            return fragment.getTag();
        }

        if (fragment.getParentFragment() instanceof NFragment) {
            return this.getTag((NFragment)fragment.getParentFragment()) + "/" + fragment.getTag();
        }

        return null;
    }

    // called by the container's fragment manager whenever its back stack changed
    @Override
    public final void onBackStackChanged() {
        log.debug("onBackStackChanged");
        // Back-stack changes outside a transition are ignored.
        if (this.transitionInProgress) {
            final int nextFragmentLevel;
            // An empty fragment list is treated as level 0, whatever the entry count says.
            if (this.getContainerManager().getFragments().isEmpty()) {
                nextFragmentLevel = 0;
            } else {
                nextFragmentLevel = this.getContainerManager().getBackStackEntryCount();
            }

            // A handleShow pop and the following add each report a change. Seeing the intermediate
            // level only clears pendingLevel, and the transition continues until targetLevel is
            // reached.
            if (this.pendingLevel == nextFragmentLevel) {
                this.pendingLevel = -1;
            }

            // Reaching targetLevel ends the transition. The host activity's requested orientation
            // is set to the new top's getMenuResId value when it differs, listeners get onDismiss,
            // and readyState is refreshed. If the host is resumed, the next queued transition
            // starts; otherwise onContainerResumed starts it later.
            if (nextFragmentLevel == this.targetLevel) {
                this.transitionInProgress = false;
                this.pendingLevel = -1;

                Application.onTransitionFinished();

                final NFragment top = this.getCurrentFragment();
                if (top != null) {
                    final int reqOrientation = top.getMenuResId();
                    if (reqOrientation != this.container.getActivity2().getRequestedOrientation()) {
                        this.container.getActivity2().setRequestedOrientation(reqOrientation);
                    }
                }

                // topWasOverlay is cleared before any callback runs, so a transition those
                // callbacks start does not inherit it.
                final boolean shouldInit = this.topWasOverlay;
                this.topWasOverlay = false;

                for (final ResultCallback listener : this.stackListeners) {
                    listener.onDismiss();
                }

                this.updateReadyState();

                if (this.container.isResumed()) {
                    if (shouldInit) {
                        this.getCurrentFragment().onFragmentVisible();
                    }

                    if (!this.pendingTransitions.isEmpty()) {
                        this.runNextPending();
                    }
                }
            }
        }
    }

    /**
     * Runs at most one queued transition, without the canGoBack() check. Every handler must either
     * start a transaction, whose completion in onBackStackChanged() drains the next, or call this itself; otherwise
     * the queue waits for onContainerResumed.
     */
    private void runNextPending() {
        final Transition transition = this.pendingTransitions.poll();

        if (transition != null) {
            log.info("running from queue %s", transition);
            transition.accept(this);
        }
    }

    /**
     * Adds to the tail, so queued transitions run first in, first out; null is ignored.
     */
    private void enqueue(final Transition transition) {
        if (transition == null) {
            return;
        }

        this.pendingTransitions.add(transition);
        log.info("enqueue %s", transition);
    }

    /**
     * True only when no transition is in progress, a host is set, resumed and not stopped, and the
     * queue is empty. performTransaction runs a transition immediately only in that case.
     */
    @Override
    public final boolean canGoBack() {
        return !this.transitionInProgress && this.container != null && this.container.isResumed()
                && !this.container.isHostStopped() && this.pendingTransitions.isEmpty();
    }

    /**
     * A BehaviorSubject keeps its last value, so a new subscriber receives the current readiness
     * at once.
     */
    private final rx.subjects.BehaviorSubject<Boolean> readyState;

    /**
     * Emits even when the value has not changed, so subscribers may see the same value twice in a
     * row.
     */
    private void updateReadyState() {
        this.readyState.onNext(this.canGoBack());
    }

    /**
     * Handles DismissAndMoreTransition. dismissToLevel only bounds the acceptance check: with 4
     * entries and dismissToLevel 1, T4, T3 and T2 are asked, and one refusal drops the whole set.
     * Nothing is popped here. Each inner transition gets the set's needsCheck and joins the queue
     * tail behind anything still waiting, and then one queued transition starts.
     */
    @Override
    public final void handleAnimationSet(final DismissAndMoreTransition transitionSet) {
        final int nextFragmentLevel = this.getContainerManager().getBackStackEntryCount();

        if (nextFragmentLevel > 0 &&
                transitionSet.dismissToLevel >= 0 &&
                nextFragmentLevel > transitionSet.dismissToLevel &&
                transitionSet.needsCheck) {
            // check if the current SHOULD handle navigation
            for (int i = nextFragmentLevel; i > transitionSet.dismissToLevel; i--) {
                final NFragment frg = this.findFragmentByTag(this.getTagForId(i));
                if (!frg.shouldHandleNavigation(transitionSet)) {
                    this.runNextPending();
                    return;
                }
            }
        }

        for (final Transition t : transitionSet.transitions) {
            t.setNeedsCheck(transitionSet.needsCheck);
            this.enqueue(t);
        }

        this.runNextPending();
    }

    @Override
    public final boolean isStateSaved() {
        // True only between a handleShow pop being issued and onBackStackChanged seeing its
        // intermediate level or the transition's completion.
        return this.pendingLevel >= 0;
    }

    @Override
    public final boolean containsFragment(NFragment fragment) {
        // True when the fragment's root level, read from its tag path, equals targetLevel, the
        // level the navigator is at or heading to. The null check comes first because comparing
        // with an int unboxes id.
        Integer id = getIdForTag(this.getTag(fragment));
        return id != null && id == this.targetLevel;

    }

    @Override
    public final Transition getLastTransaction() {
        // Only builds a transition that dismisses down to level 1 with checks; nothing runs until
        // it is passed to performTransaction.
        return new DismissToLevelTransition(1, true);
    }

    @Override
    public final Transition showFragment(Class<? extends NFragment> fragment, BackStackPolicy policy) {
        // Builds the transition without running it, like the other factory methods below.
        return new ShowTransition(fragment, null, policy);
    }

    @Override
    public final Transition showFragment(Class<? extends NFragment> fragment, Bundle fragmentArgs, BackStackPolicy policy, AnimationSet customAnimation) {
        return new ShowTransition(fragment, fragmentArgs, policy, customAnimation);
    }

    @Override
    public final Transition combineTransactions(Transition... transitions) {
        // A combined set checks every level above 1 before queuing its transitions.
        return new DismissAndMoreTransition(Arrays.asList(transitions), 1);
    }

    @Override
    public final void commit() {
        // Performs the same dismissal as commitPending, but the fragments are asked first.
        popFragments(1, true);
    }

    @Override
    public final void clearState() {
        log.info("execOnConfigurationChanged");
        // MainFragment's onHostResumed starts replacing the host and makes isHostStopped true, so
        // the readyState published next is false.
        container.onHostResumed();
        updateReadyState();

    }

    @Override
    public final void performTransactions(List<Transition> transitions, int dismissToLevel) {
        performTransaction(new DismissAndMoreTransition(transitions, dismissToLevel));
    }

    @Override
    public final Transition createTransaction(Class<? extends NFragment> fragment) {
        // Shorthand for an ON_TOP show without arguments.
        return showFragment(fragment, BackStackPolicy.ON_TOP);
    }
}
