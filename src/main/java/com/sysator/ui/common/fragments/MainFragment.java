/*
 * Hosts the navigator's screens: its child FragmentManager is the container that
 * FragmentNavigator2 works on. On create, it re-attaches any detached NFragment children on the
 * back stack and then registers itself with the navigator held in nFragmentManager. Resume is
 * reported to the navigator, and destruction unregisters the host. onHostResumed replaces this
 * host with a fresh copy built from its saved state. From that moment isHostStopped reports true,
 * so the navigator queues transitions instead of running them.
 */
package com.sysator.ui.common.fragments;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.kartatech.kartaauto.acr.R;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

public class MainFragment extends NFragment implements FragmentNavigator.FragmentHost {

    private static final Logger2 log;
    private static final String simpleName;

    static {
        AppLogger.Builder builder = AppLogger.tag(MainFragment.class);
        builder.enabled = false;
        log = builder.build();
        simpleName = MainFragment.class.getSimpleName();
    }

    /**
     * Empty for this host.
     */
    @Override
    protected final void enableBackHandling() {

    }

    @Override
    public final Activity getActivity2() {
        return this.getActivity();
    }

    /**
     * Set by onHostResumed and never cleared on this instance; the replacement host starts with
     * false.
     */
    boolean configurationChanging = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentManager fm = this.getChildFragmentManager();

        // re-attach every child on the back stack that is not attached yet
        final int fragmentLevel = fm.getBackStackEntryCount();
        if (fragmentLevel > 0) {
            final FragmentTransaction transaction = fm.beginTransaction();
            int fragmentsRecreated = 0;

            for (int i = 1; i <= fragmentLevel; i++) {
                // Tags come from the navigator's getTagForId, so level i is looked up under the
                // same tag the navigator gave it.
                final Fragment frg = fm.findFragmentByTag(nFragmentManager.getTagForId(i));
                // Only NFragment children whose attached flag is false are re-attached; null or
                // other fragments are skipped.
                if (frg instanceof NFragment && !((NFragment)frg).attached) {
                    log.debug("Recreating %s", frg);
                    transaction.attach(frg);
                    fragmentsRecreated++;
                } else {
                    log.debug("Recreating skipped at level %s", i);
                }
            }

            // commit the re-attach only if something was recreated
            if (fragmentsRecreated > 0) {
                // commitNow applies the attaches synchronously, before setHost lets the navigator
                // look at them.
                transaction.commitNow();
            }
        }

        // notify the navigator we have been created
        nFragmentManager.setHost(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The superclass's view is discarded; the layout inflated here is the one ButterKnife
        // binds and the one returned.
        super.onCreateView(inflater, container, savedInstanceState);
        final View root = inflater.inflate(R.layout.main_fragment, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroy() {

        // notify the navigator we have been destroyed
        nFragmentManager.removeHost(this);

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the navigator start a queued transition now that the host is resumed.
        nFragmentManager.onContainerResumed();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        log.debug("onConfigurationChanged");
    }

    @Override
    public final FragmentManager getFragmentManager2() {
        return this.getChildFragmentManager();
    }


    @Override
    public final void onHostResumed() {
        // Stops the same instance from starting a second replacement.
        if (this.configurationChanging) {
            log.debug("execConfigurationChange twice!");
            return;
        }

        log.debug("execConfigurationChange");
        this.configurationChanging = true;

        // The copy keeps this fragment's arguments and tag and starts from the state returned by
        // saveFragmentInstanceState(this). It is placed in main_fragment_container.
        final MainFragment newHost = new MainFragment();
        newHost.setArguments(this.getArguments());
        newHost.setInitialSavedState(this.getFragmentManager().saveFragmentInstanceState(this));
        // commit is asynchronous. The new host registers with the navigator in its own onCreate,
        // and this one unregisters in onDestroy.
        this.getFragmentManager().beginTransaction().replace(R.id.main_fragment_container, newHost, this.getTag()).commit();
    }

    @Override
    public final boolean isHostStopped() {
        // Stays true once replacement has begun, which keeps the navigator's canGoBack false for
        // this host.
        return this.configurationChanging;
    }
}
