/*
 * Shows the route planner options as a dialog with one cancel button. Each of its three actions
 * dismisses the dialog and returns a Bundle holding one true flag, under change_origin,
 * reverse_direction or start_demo, through deliverResult(). The debug options view appears only
 * when the debug text preference is set.
 */
package com.sysator.automotive.ui.route_planner;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog;

import java.util.Collections;

public class AutomotiveRoutePlannerOptionsDialog extends AutomotiveAbstractDialog {

    @BindView(R.id.debug_options) protected View debugOptions;

    @Override
    public final int getContentLayoutId() {
        return R.layout.automotive_route_planner_options_dialog;
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        debugOptions.setVisibility(preferenceGroups.debug().debugText().get() ? View.VISIBLE : View.GONE);

        addOptionButtons(Collections.singletonList(new Option(getString(R.string.cancel_btn_uppercase))));
    }

    /**
     * No ids are given here; the view binding class attaches the listener for edit_start_point to
     * this method.
     */
    @OnClick
    void editStartPointClick() {
        // Dismissal is requested before the result is delivered; the receiver can tell the actions
        // apart only by which key is in the bundle.
        requestDismiss();

        Bundle b = new Bundle();
        b.putBoolean("change_origin", true);
        deliverResult(b);
    }

    @OnClick
    void reverseDirectionClick() {
        requestDismiss();

        Bundle b = new Bundle();
        b.putBoolean("reverse_direction", true);
        deliverResult(b);
    }

    @OnClick
    void startDemoClick() {
        requestDismiss();

        Bundle b = new Bundle();
        b.putBoolean("start_demo", true);
        deliverResult(b);
    }
}
