/*
 * Full-screen dialog that submits a feedback email and then shows the outcome. createArguments
 * packs the address and body into a Bundle, and onCreate hands showResults a factory that builds
 * an AttachmentRequestFragment from them. onSubmitResult sets status from the outcome and network
 * state, then redraws. handleDone dismisses the dialog and returns whether sending succeeded.
 * Every icon, title and subtitle getter reads status, which starts at WORKING.
 */
package com.sysator.ui.support;

import android.os.Bundle;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.fragments.FullScreenDialogFragment;
import com.sysator.util.BundleArgs;

public class FeedbackProcessingFragment extends FullScreenDialogFragment<AttachmentRequestFragment> implements AttachmentRequestFragment.SubmitView {

    /**
     * The keys written here must match those read in createRequest, or the request receives null
     * for address and body.
     */
    public static Bundle createArguments(String emailAddress, String messageBody) {
        return new BundleArgs.BundleBuilder()
                .putString("emailAddress", emailAddress)
                .putString("emailBody", messageBody)
                .bundle;
    }

    enum Status {
        WORKING, SUCCESS, ERROR, NO_NETWORK
    }

    Status status = Status.WORKING;

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return null;
    }

    private AttachmentRequestFragment createRequest() {
        return new AttachmentRequestFragment(
                getArguments().getString("emailAddress"),
                getString(R.string.feedback_email_subject),
                getArguments().getString("emailBody")
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        showResults(() -> createRequest());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSubmitResult(boolean result) {
        if (result) {
            status = Status.SUCCESS;
        } else if (!networkMonitor.isConnected()) {
            status = Status.NO_NETWORK;
        } else {
            status = Status.ERROR;
        }
        showContentImmediately();
    }

    @Override
    public final void handleDone() {
        requestDismiss();
        // Callers get result=true only for SUCCESS; ERROR, NO_NETWORK and WORKING all yield false.
        deliverResult(new BundleArgs.BundleBuilder()
                .putBoolean("result", status == Status.SUCCESS)
                .bundle);
    }

    @Override
    public final int getResultIconRes() {
        // Any status other than SUCCESS, including WORKING, gets the error icon.
        return status == Status.SUCCESS ? R.drawable.ic_feedback_correct : R.drawable.ic_feedback_error;
    }

    @Override
    public final int getOkIconRes() {
        return status == Status.SUCCESS ? R.drawable.ic_full_screen_success_btn : R.drawable.ic_full_screen_error_btn;
    }

    @Override
    public final int getTitleRes() {
        switch (status) {
            case SUCCESS:
                return R.string.support_feedback_success_title;
            case ERROR:
            case NO_NETWORK:
                return R.string.support_feedback_error_title;
            default:
                return R.string.support_feedback_progress_title;
        }
    }

    @Override
    public final int getSubtitleRes() {
        switch (status) {
            case SUCCESS:
                return R.string.support_feedback_success_msg;
            case ERROR:
                return R.string.support_feedback_error_msg;
            case NO_NETWORK:
                return R.string.no_internet_connection_call_to_action;
            default:
                return R.string.support_feedback_progress_msg;
        }
    }

}
