/*
 * Asks for confirmation before leaving a screen while a download is running, and carries the
 * interrupted navigation. newInstance builds the message arguments and adds the Transition under
 * "transition". onConfirm pops this dialog by its tag, then replays that transition with its check
 * flag cleared. StoreProductsFragment opens it from shouldHandleNavigation.
 */
package com.sysator.ui.store;

import android.os.Bundle;

import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.fragments.FragmentTransitions;
import com.sysator.ui.common.fragments.NDialogMessage;

public class StopDownloadDialog extends NDialogMessage {
    public static Bundle newInstance(FragmentTransitions.Transition transition, String message, String yesBtn) {
        final Bundle args = buildArgs(null, message, yesBtn, null, null);
        args.putParcelable("transition", transition);
        return args;
    }


    @Override
    public final AnalyticsKeys.ViewName getScreen() {
        return AnalyticsKeys.ViewName.DOWNLOADS_STOP_WARNING;
    }

    @Override
    public void onConfirm() {
        nFragmentManager.popFragmentByTag(getTag(), false);
        final FragmentTransitions.Transition transition = getArguments().getParcelable("transition");
        if (transition != null) {
            transition.setNeedsCheck(false);
            nFragmentManager.performTransaction(transition);
        }
    }
}
