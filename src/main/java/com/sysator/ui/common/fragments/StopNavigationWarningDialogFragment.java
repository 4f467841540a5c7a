/*
 * A message dialog that warns before navigation stops, carrying in its arguments the transition to
 * run if the user confirms. Confirming pops this dialog by its tag, performs the stored transition
 * with its check turned off, and requests the stop-navigation interstitial. It uses the default OK
 * and cancel texts and no result key.
 */
package com.sysator.ui.common.fragments;

import android.os.Bundle;

import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.analytics.AnalyticsKeys;

public class StopNavigationWarningDialogFragment extends NDialogMessage {
    @Override protected final AnalyticsKeys.ViewName getScreen() {
        return AnalyticsKeys.ViewName.STOP_NAVIGATION_WARNING;
    }

    public static Bundle buildArgs(String title, String messageText, FragmentTransitions.Transition transaction){
        Bundle bundle = NDialogMessage.buildArgs(title, messageText, null, null, null);
        // Stored as a Parcelable, so the pending transition outlives the fragment being recreated.
        bundle.putParcelable("transition", transaction);
        return bundle;
    }

    @Override public void onConfirm() {
        // The warning is removed first, so the transition that follows does not run while this
        // dialog is still on the stack.
        nFragmentManager.popFragmentByTag(getTag(), false);
        FragmentTransitions.Transition transaction = getArguments().getParcelable("transition");
        if(transaction!=null){
            // Clearing the check lets the transition go ahead without raising this same warning
            // again.
            transaction.setNeedsCheck(false);
            nFragmentManager.performTransaction(transaction);
        }

        // Runs whether or not a transition was stored.
        isPhone.showInterstitial(AdvertisementService.InterstitialAdUnit.STOP_NAVIGATION);
    }
}
