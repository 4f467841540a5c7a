/*
 * A confirmation dialog: when the user accepts, it closes itself and then carries out a fragment
 * transition stored in its arguments, with that transition's check turned off.
 */
package com.sysator.ui.support;

import android.os.Bundle;

import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.fragments.FragmentTransitions.Transition;
import com.sysator.ui.common.fragments.NDialogMessage;

public class DiscardChangesDialog extends NDialogMessage {

    @Override
    public final AnalyticsKeys.ViewName getScreen() {
        return AnalyticsKeys.ViewName.DISCARD_CHANGES_WARNING;
    }

    /**
     * Builds the base dialog arguments with no negative caption and adds the transition to perform
     * once the user confirms.
     */
    public static Bundle createArguments(Transition transitionToFollowAfter, String title, String message,
                                         String positiveCaption) {
        Bundle bundle = NDialogMessage.buildArgs(title, message, positiveCaption, null, null);
        bundle.putParcelable("transition", transitionToFollowAfter);
        return bundle;
    }

    @Override
    public void onConfirm() {
        nFragmentManager.popFragmentByTag(getTag(), false);
        // Reads back the value that createArguments stored under the same key. It is null when no
        // transition was given, and confirming then only closes the dialog.
        Transition transition = getArguments().getParcelable("transition");
        if (transition != null) {
            transition.setNeedsCheck(false);
            nFragmentManager.performTransaction(transition);
        }
    }
}
