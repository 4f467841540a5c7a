/*
 * Full-screen fragment that gets its WarningType through the bundle built by withArgs and inflates
 * wdw_dialog_fragment; dismissing it only asks the NFragment base to close it.
 */
package com.sysator.ui.wdw;

import android.os.Bundle;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.wdw.WarningType;
import com.sysator.ui.common.fragments.NFragment;

/**
 * Full-screen wrong-way warning, opened by WdwWarningManager for one WarningType. The dismiss
 * button closes it.
 */
public final class WdwDialogFragment extends NFragment {

    /**
     * Bundle key that withArgs stores the WarningType under; reading the argument back must use
     * this same key.
     */
    private static final String ARG_WARNING_TYPE = "WdwDialogFragment.warningType";

    public static Bundle withArgs(WarningType warningType) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_WARNING_TYPE, warningType);
        return args;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wdw_dialog_fragment;
    }

    void dismissClicked() {
        requestDismiss();
    }
}
