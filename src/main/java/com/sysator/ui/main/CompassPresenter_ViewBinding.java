/*
 * Binds the calibration popup view into CompassPresenter and routes its debounced clicks to
 * onBackgroundClicked. unbind clears the field and the listener, and throws IllegalStateException
 * if it is called a second time.
 */
package com.sysator.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class CompassPresenter_ViewBinding implements Unbinder {
    private CompassPresenter target;

    private View popupView;

    public CompassPresenter_ViewBinding(final CompassPresenter target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.compass_calibration_popup, "field 'compassCalibrationPopup' and method 'onBackgroundClicked'");
        target.compassCalibrationPopup = view;
        // Kept here so unbind can still remove the listener after the presenter's field has been
        // nulled.
        popupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onBackgroundClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CompassPresenter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.compassCalibrationPopup = null;

        popupView.setOnClickListener(null);
        popupView = null;
    }
}
