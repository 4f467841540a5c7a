/*
 * Shows a feedback form with an email field and a message field. Text changes in both fields go
 * into combineLatest, which decides whether sending is allowed and publishes the answer into
 * canSendSubject. Each value published there invalidates the options menu, and rebuilding the menu
 * reads the subject to enable or disable the send item. Sending falls back to the saved email
 * shown as the hint, checks the address format, stores it, and opens FeedbackProcessingFragment.
 * Leaving with unsent text asks for confirmation, and a pending result of true closes the screen.
 */
package com.sysator.ui.support;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.fragments.FragmentTransitions;
import com.sysator.ui.common.fragments.NDialogMessage;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.util.ViewUtils;
import com.sysator.rx.util.RxUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

@nucleus5.factory.RequiresPresenter(value = SupportInfoFragment.class)
public class SendFeedbackFragment extends PresenterFragment<SupportInfoFragment> {
    @BindView(R.id.email_address) EditText emailAddress;
    @BindView(R.id.email_body) EditText emailBody;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Set only from a pending result; once it is true, leaving no longer asks to discard the
     * input.
     */
    Boolean result = Boolean.FALSE;

    /**
     * Starts as false, so the send item stays disabled until the field streams have produced a
     * value.
     */
    BehaviorSubject<Boolean> canSendSubject = BehaviorSubject.create(Boolean.FALSE);

    @Override
    public final AnalyticsKeys.ViewName getStartupPolicy() {
        return AnalyticsKeys.ViewName.SUPPORT_SEND_FEEDBACK;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The saved email becomes the hint, not the text, so an empty address field can still
        // count as valid input.
        final String defaultEmail = getPresenter().preferences.support().userEmail().get();
        emailAddress.setHint(defaultEmail);

        toolbar.setNavigationOnClickListener(this::onNavigationClicked);

        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The toolbar must be installed as the action bar before getSupportActionBar can return
        // it.
        activity.setSupportActionBar(toolbar);

        final ActionBar actionBar = activity.getDelegate().getSupportActionBar();
        if (actionBar != null) {
            // The options menu is requested only when an action bar exists.
            setHasOptionsMenu(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
        }
        toolbar.setTitle(R.string.support_feedback_header);

        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);

        // make sure the actionbar button is disabled or enabled
        Observable.combineLatest(
                com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(emailAddress)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .map(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent::text)
                        .compose(RxUtils.filterNotNullOperator())
                        .map(CharSequence::toString)
                        .distinctUntilChanged(),
                com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(emailBody)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .map(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent::text)
                        .compose(RxUtils.filterNotNullOperator())
                        .map(CharSequence::toString)
                        .distinctUntilChanged(),

                (email, body) -> isFeedbackValid(defaultEmail, email, body)
        )
                .distinctUntilChanged()
                .compose(lifecycleTransformer())
                .subscribe(this::publishCanSend);

        // The subject replays its latest value to this subscriber, so the menu is invalidated once
        // at once and then again after each change.
        canSendSubject
                .asObservable()
                .compose(lifecycleTransformer())
                .subscribe(aBoolean -> updateActionBar(actionBar, aBoolean));
    }

    private void onNavigationClicked(View view) {
        requestDismiss();
    }

    private static Boolean isFeedbackValid(final String defaultEmail, final String email, final String body) {
        return (!TextUtils.isEmpty(email) || !TextUtils.isEmpty(defaultEmail)) && !TextUtils.isEmpty(body);
    }

    private void publishCanSend(final Boolean canSend) {
        canSendSubject.onNext(canSend);
    }

    private static void updateActionBar(final ActionBar actionBar, final Boolean canSend) {
        if (actionBar != null) {
            // Invalidating makes onCreateOptionsMenu run again, and that method reads the
            // subject's current value.
            actionBar.invalidateOptionsMenu();
        }
    }

    @OnClick(R.id.email_container)
    void onEmailClick() {
        showKeyboard(emailAddress, false);
    }

    @Override
    public final boolean shouldHandleNavigation(final FragmentTransitions.Transition transition) {
        // Asks for confirmation only while no result has arrived and at least one field has text.
        // For example, email empty and body "x" opens the dialog and returns false, which blocks
        // this navigation.
        if (!result && (!TextUtils.isEmpty(emailAddress.getText().toString()) || !TextUtils.isEmpty(emailBody.getText().toString()))) {
            // show dialog to discard the user input
            hideKeyboard();

            // The blocked transition is passed to the dialog together with its title, message and
            // button text.
            openFragment(DiscardChangesDialog.class,
                    DiscardChangesDialog.createArguments(transition, getString(R.string.support_feedback_discard_confirmation_title),
                            getString(R.string.support_feedback_discard_confirmation_msg), getString(R.string.discard_btn_uppercase)));

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final void onPendingResult(Bundle pendingResult) {
        super.onPendingResult(pendingResult);
        // A missing "result" key reads as false, which leaves the screen open.
        result = pendingResult.getBoolean("result", false);
        if (result) {
            requestDismiss();
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_send_feedback, menu);

        final MenuItem sendItem = menu.findItem(R.id.action_send);
        // Boolean.TRUE.equals treats a null value like false.
        sendItem.setEnabled(Boolean.TRUE.equals(canSendSubject.getValue()));

        ViewUtils.tintMenuIcons(menu, getContext(), R.attr.selector_app_bar_icon_color);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_send:
                hideKeyboard();

                final String email;
                // An empty field falls back to the hint, which holds the saved email.
                if (TextUtils.isEmpty(emailAddress.getText().toString())) {
                    email = emailAddress.getHint().toString();
                } else {
                    email = emailAddress.getText().toString();
                }

                final String body = emailBody.getText().toString();
                final boolean isEmailValid = !TextUtils.isEmpty(email) && androidx.core.util.PatternsCompat.EMAIL_ADDRESS.matcher(email).matches();
                if (isEmailValid) {
                    // The address is stored only when it is valid, so the next visit shows it as
                    // the hint.
                    getPresenter().preferences.support().userEmail().set(email);
                    openFragment(FeedbackProcessingFragment.class, FeedbackProcessingFragment.createArguments(email, body));
                } else {
                    openFragment(NDialogMessage.class, NDialogMessage.buildArgs(null, getString(R.string.support_feedback_invalid_email), null, "", null, AnalyticsKeys.ViewName.INVALID_EMAIL_WARNING));
                }
                // The send action counts as handled whether the email was valid or not.
                return true;
            default:
                return false;
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.send_feedback_fragment;
    }
}
