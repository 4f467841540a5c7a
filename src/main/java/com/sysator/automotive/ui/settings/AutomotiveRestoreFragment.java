package com.sysator.automotive.ui.settings;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog;

import java.util.Arrays;

public class AutomotiveRestoreFragment extends AutomotiveAbstractDialog {
    @BindView(R.id.dialog_text)
    TextView text;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The text is the title, one space, then the message. The span below starts at title
        // length + 1, so it covers only the message: a 7-character title puts the span start at
        // index 8.
        String message = this.getString(R.string.settings_general_restore_settings_confirmation_title) + " " + this.getString(R.string.settings_general_restore_settings_confirmation_msg);
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        builder.setSpan(new StyleSpan(1), this.getString(R.string.settings_general_restore_settings_confirmation_title).length() + 1, message.length(), 18);
        this.text.setText(builder);
        // Only the restore option carries an action string, "RESTORE", which onOptionSelected
        // compares against.
        this.addOptionButtons(this.containerForOptions, Arrays.asList(new AutomotiveAbstractDialog.Option(this.getString(R.string.cancel_btn_uppercase)), new AutomotiveAbstractDialog.Option(this.getString(R.string.restore_btn_uppercase), "RESTORE")));
    }

    @Override
    public final void onOptionSelected(String action, int position) {
        // Base handling runs first for every option. The reset follows only for "RESTORE", and
        // calling equals on the constant means a null action is simply ignored.
        super.onOptionSelected(action, position);
        if ("RESTORE".equals(action)) {
            appSettings.reset();
        }

    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.automotive_restore_message;
    }
}
