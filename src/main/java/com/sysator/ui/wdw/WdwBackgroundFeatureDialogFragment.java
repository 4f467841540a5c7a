/*
 * Dialog that shows the wrong-way reminder image, title and message, with a dismiss button and a
 * settings button. Once the dialog is visible, it records the background-modal flag in preferences
 * and tracks the display. Confirming closes the dialog, opens WrongWaySettingsFragment and tracks
 * the confirmation. The image, title, button and navigation helpers all come from NDialogFragment.
 */
package com.sysator.ui.wdw;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.fragments.NDialogFragment;
import com.sysator.ui.settings.WrongWaySettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WdwBackgroundFeatureDialogFragment extends NDialogFragment {
    /**
     * Filled by WdwBackgroundFeatureDialogFragment_ViewBinding when the view is bound, and cleared
     * again on unbind.
     */
    @BindView(R.id.message)
    public TextView message;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        loadImage(R.drawable.inapp_wdw);
        setTitle(getString(R.string.wrong_way_feature_reminder_title));
        TextView textView = this.message;
        // If binding has not run, this throws instead of calling setText on a null view.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
        }
        textView.setText(getString(R.string.wrong_way_feature_reminder_msg));
        setCancelText(getString(R.string.dismiss_btn_uppercase));
        setConfirmText(getString(R.string.settings_android_btn));
    }

    @Override
    public final void onFragmentVisible() {
        super.onFragmentVisible();
        // The flag is set as soon as the dialog becomes visible, not when the user presses a
        // button, so showing it once is enough to mark it.
        preferenceGroups.wdw().wasBackgroundModalDismissed().set(Boolean.TRUE);
        trackingService.trackWdwBackgroundFeatureShown();
    }

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.WDW_BACKGROUND_FEATURE;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_message;
    }

    @Override
    public final void onConfirm() {
        // Dismissal is requested before the settings screen opens; tracking happens last, after
        // both calls have returned.
        requestDismiss();
        openFragment(WrongWaySettingsFragment.class);
        trackingService.trackWdwBackgroundFeatureConfirmed();
    }
}
