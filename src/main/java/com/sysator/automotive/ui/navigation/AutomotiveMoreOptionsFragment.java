/*
 * Dialog offering route overview and stop navigation, plus a cancel button built through the base
 * class. Each action dismisses the dialog and then delivers a Bundle holding one boolean key set
 * to true, which tells the receiver which action was chosen.
 */
package com.sysator.automotive.ui.navigation;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog;

import java.util.Collections;

public class AutomotiveMoreOptionsFragment extends AutomotiveAbstractDialog {

    @BindView(R.id.dialog_container_for_buttons)
    LinearLayout containerForOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.automotive_more_options_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the cancel option is built dynamically; the two action buttons come from the
        // layout.
        addOptionButtons(containerForOptions, Collections.singletonList(new Option(getString(R.string.cancel_btn_uppercase))));
    }

    /**
     * The annotation names no id; the binding class attaches this method to route_overview_btn.
     */
    @OnClick
    void onRouteOverviewClick() {
        // Dismissal is requested before the result is delivered; the same order is used for stop
        // navigation.
        requestDismiss();
        Bundle resultBundle = new Bundle();
        resultBundle.putBoolean("route_overview", true);
        deliverResult(resultBundle);
    }

    @OnClick
    void onStopNavigationClick() {
        requestDismiss();
        Bundle resultBundle = new Bundle();
        resultBundle.putBoolean("stop_navigation", true);
        deliverResult(resultBundle);
    }
}
