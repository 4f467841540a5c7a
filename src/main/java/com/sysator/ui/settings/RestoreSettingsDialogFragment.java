/*
 * Asks the user to confirm resetting the app settings; on confirm it calls appSettings.reset() and
 * dismisses. The message joins the title string and the body string with a space, and only the
 * body part is rendered in bold. The confirm button is wired to onConfirm by the matching binding
 * class.
 */
package com.sysator.ui.settings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.fragments.NDialogMessage;

public class RestoreSettingsDialogFragment extends NDialogMessage {

    @Override
    public final AnalyticsKeys.ViewName getScreen() {
        return AnalyticsKeys.ViewName.SETTINGS_RESTORE_SETTINGS_WARNING;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // setup dialog
        setTitle(null);
        setCancelTextRes(R.string.cancel_btn_uppercase);
        setConfirmTextRes(R.string.restore_btn_uppercase);

        // turn the message part (after the title) into bold
        String rawMessage = getString(R.string.settings_general_restore_settings_confirmation_title) + " " + getString(R.string.settings_general_restore_settings_confirmation_msg);
        SpannableStringBuilder span = new SpannableStringBuilder(rawMessage);
        // The bold span starts one past the title length, which skips the joining space. For
        // example, a 10-character title fills indices 0 to 9 and the space sits at 10, so bold
        // runs from index 11 to the end.
        span.setSpan(
                new StyleSpan(Typeface.BOLD),
                getString(R.string.settings_general_restore_settings_confirmation_title).length() + 1,
                rawMessage.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        setMessage(span);

        return rootView;
    }

    @OnClick
    @Override
    public void onConfirm() {
        // The reset happens before the dismiss, so the settings are already restored when the
        // dialog closes.
        appSettings.reset();
        requestDismiss();
    }
}
