/*
 * Submits a support request with attachments and reports the outcome as a Boolean. Each file from
 * the support manager's information-file step is uploaded for a token, the tokens are collected
 * into one list, and a single create-request call sends them with the constructor's email,
 * description and subject. Failed uploads are dropped, while any other failure becomes false
 * rather than an error. Every outcome is tracked as sent, and then as succeeded or failed.
 */
package com.sysator.ui.support;

import android.os.Bundle;

import com.sysator.common.services.zendesk.HelpCenterService;
import com.sysator.common.services.zendesk.SupportManager;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.fragments.RxFragment;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.model.request.UploadResponse;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;

public final class AttachmentRequestFragment extends RxFragment<AttachmentRequestFragment.SubmitView> {

    @Inject
    SupportManager attachmentService;

    @Inject
    HelpCenterService requestService;

    private final String requesterEmail;
    private final String description;
    private final String subject;

    public AttachmentRequestFragment(String requesterEmail, String description, String subject) {
        this.requesterEmail = requesterEmail;
        this.subject = subject;
        this.description = description;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each Boolean the submission stream emits goes to the view's onSubmitResult.
        subscribeToView(this::submitWithAttachments, SubmitView::onSubmitResult);

        // A restored state skips start, so a recreated fragment does not send the request a second
        // time.
        if (savedInstanceState == null) {
            // execute only once
            start(0);
        }
    }

    private Observable submitWithAttachments() {
        // Suppose two files are prepared and one upload fails: that file yields nothing, toList
        // gives a one-token list, and the request is still created with one attachment. With no
        // files at all, the list is empty.
        return attachmentService.prepareInformationFile(true)
                        .flatMap(this::uploadAttachment)
                        .toList()
                        .toSingle()
                        .flatMap(this::submitRequest).toObservable()
                .map(AttachmentRequestFragment::mapToTrue)
                .onErrorReturn(AttachmentRequestFragment::reportError)
                .doOnNext(dataService::trackSupportRequestSent)
                .doOnNext(this::negate)
                .compose(scheduledTransformer());
    }

    /**
     * Uploads one file and yields its upload token. Errors go through RxUtils.emptyOnError().
     */
    private Observable<String> uploadAttachment(File file) {
        return requestService.uploadAttachment2(file)
                .map(UploadResponse::getToken).toObservable()
                .compose(RxUtils.emptyOnError())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private Single<CreateRequest> submitRequest(List<String> uploadTokens) {
        return requestService.createRequest2(requesterEmail, description, subject, uploadTokens)
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private static Boolean mapToTrue(CreateRequest request) {
        return Boolean.TRUE;
    }

    private static Boolean reportError(Throwable error) {
        return Boolean.FALSE;
    }

    /**
     * Runs after the sent event, so each result is tracked twice: once as sent, then as succeeded
     * or failed.
     */
    private void negate(Boolean success) {
        if (success) {
            dataService.trackSupportRequestSucceeded();
        } else {
            dataService.trackSupportRequestFailed();

        }
    }

    public interface SubmitView {
        void onSubmitResult(boolean success);
    }

}
