/*
 * Dialog that introduces the wrong-way feature with an image, title and message, plus OK and
 * manage buttons. Once it is visible, it records the foreground-modal flag in preferences and
 * tracks the display. Confirming closes it, opens WrongWaySettingsFragment and tracks the
 * confirmation. It mirrors the background reminder dialog but uses different strings, flag and
 * analytics events.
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

public final class WdwNewFeatureDialogFragment extends NDialogFragment {
    /**
     * Filled by WdwNewFeatureDialogFragment_ViewBinding on bind, and cleared again on unbind.
     */
    @BindView(R.id.message)
    public TextView message;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        loadImage(R.drawable.inapp_wdw);
        setTitle(getString(R.string.wrong_way_feature_info_title));
        TextView textView = this.message;
        // If binding has not run, this throws instead of using a null view.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
        }
        textView.setText(getString(R.string.wrong_way_feature_info_msg));
        setCancelText(getString(R.string.ok_btn_uppercase));
        setConfirmText(getString(R.string.manage_btn_uppercase));
    }

    @Override
    public final void onFragmentVisible() {
        super.onFragmentVisible();
        // The flag is set once the dialog becomes visible, whatever the user then presses.
        preferenceGroups.wdw().wasForegroundModalDismissed().set(Boolean.TRUE);
        trackingService.trackWdwFeatureShown();
    }

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.WDW_FEATURE;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_message;
    }

    @Override
    public final void onConfirm() {
        // The dialog requests its own dismissal before opening settings, and tracks the
        // confirmation last.
        requestDismiss();
        openFragment(WrongWaySettingsFragment.class);
        trackingService.trackWdwFeatureConfirmed();
    }
}
