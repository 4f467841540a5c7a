/*
 * Assigns SendFeedbackFragment's two text fields and its toolbar by id, and wires a debounced
 * click on the email container to onEmailClick. A lookup fails at once if a view is missing or has
 * another type. unbind clears the fields and the listener, and throws if it runs a second time.
 */
package com.sysator.ui.support;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class SendFeedbackFragment_ViewBinding implements Unbinder {
    private SendFeedbackFragment target;

    /**
     * Kept only so unbind can remove the click listener from the container.
     */
    private View viewEmailContainer;

    public SendFeedbackFragment_ViewBinding(final SendFeedbackFragment target, View source) {
        this.target = target;

        View view;
        target.emailAddress = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailAddress'", EditText.class);
        target.emailBody = Utils.findRequiredViewAsType(source, R.id.email_body, "field 'emailBody'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.email_container, "method 'onEmailClick'");
        viewEmailContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onEmailClick();
            }
        });
    }

    @Override
    public void unbind() {
        SendFeedbackFragment target = this.target;
        // A second unbind throws rather than touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailAddress = null;
        target.emailBody = null;
        target.toolbar = null;

        // Detaching the listener stops the container view from holding the fragment.
        viewEmailContainer.setOnClickListener(null);
        viewEmailContainer = null;
    }
}
