/*
 * Confirmation dialog shown before an APK update download. It fills the title, puts the stored
 * download size into the subtitle message, and adds two buttons, cancel and download.
 * onOptionSelected reacts only to the download button's "ok_pressed" id, by opening the progress
 * screen. The views are set by the _ViewBinding class, which must have run before onViewCreated.
 */
package com.sysator.automotive.ui.apk_update;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AutomotiveApkUpdatePopup extends AutomotiveAbstractDialog {

    /**
     * The companion has no members; the byte argument is ignored.
     */
    public static final PopupCompanion companion = new PopupCompanion((byte) 0);

    @BindView(R.id.dialog_title) public TextView txtTitle;

    @BindView(R.id.dialog_subtitle) public TextView txtSubTitle;

    @BindView(R.id.dialog_container_for_buttons) public LinearLayout containerForButtons;

    public AutomotiveApkUpdatePopup() {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView textView = txtTitle;
        // A null field means view binding has not run. Kotlin's uninitialized-property exception
        // is thrown instead of a NullPointerException.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtTitle");
        }
        textView.setText(getString(R.string.apk_update_download_warning_title));
        textView = txtSubTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtSubTitle");
        }
        // The size stored by the last update check (0 when none). The byte count becomes
        // a short localized size string for the message placeholder.
        String sizeString = Formatter.formatShortFileSize(getContext(),
                preferenceGroups.apkUpdate().apkUpdateSize().get().longValue());
        // The formatted size fills the placeholder in the warning message, for example "Download
        // 12 MB?" style text built from a 12 MB value.
        textView.setText(getString(R.string.apk_update_download_warning_msg, sizeString));
        LinearLayout buttonsContainer = containerForButtons;
        if (buttonsContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("containerForButtons");
        }

        // Only the download option carries an id. "ok_pressed" is the value onOptionSelected
        // compares against; the cancel option gets no handler of its own here.
        addOptionButtons(buttonsContainer, CollectionsKt.listOf(new AutomotiveAbstractDialog.Option[]{new AutomotiveAbstractDialog.Option(getString(R.string.cancel_btn_uppercase)), new AutomotiveAbstractDialog.Option(getString(R.string.download_btn_uppercase), "ok_pressed")}));
    }

    @Override
    public final void onOptionSelected(String id, int position) {
        // The base dialog handles the selection first. Intrinsics.areEqual tolerates a null id, so
        // an option without one simply does nothing more.
        super.onOptionSelected(id, position);
        if (Intrinsics.areEqual(id, "ok_pressed")) {
            // The progress screen opens with no arguments and the default back-stack policy.
            openFragment(AutomotiveApkUpdateProgressFragment.class, null);
        }

    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.automotive_n_dialog_message;
    }

    public static final class PopupCompanion {
        private PopupCompanion() {
        }

        public PopupCompanion(byte marker) {
            this();
        }
    }
}
