/*
 * Connects RateMyAppDialogFragment's fields and click handlers to views in its inflated layout,
 * and undoes that later. The constructor finds each required view by id, stores it on the target,
 * and attaches a debouncing click listener that calls the matching fragment method. A lookup fails
 * at once if a view is missing or has the wrong type. The four clickable views are kept here so
 * unbind can detach their listeners, and unbind works only once per instance.
 */
package com.sysator.ui.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class RateMyAppDialogFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a second unbind detects this and fails.
     */
    private RateMyAppDialogFragment target;

    private View viewDialogRoot;

    private View viewRateAppPositive;

    private View viewRateAppNegative;

    private View viewRateAppMaybeLater;

    public RateMyAppDialogFragment_ViewBinding(final RateMyAppDialogFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message thrown when the id is not
        // found in the layout.
        view = Utils.findRequiredView(source, R.id.rate_app_positive, "field 'rateAppPositive' and method 'rateApp'");
        target.rateAppPositive = Utils.castView(view, R.id.rate_app_positive, "field 'rateAppPositive'", ViewGroup.class);
        viewRateAppPositive = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not open the
        // store twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.rateApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_app_negative, "field 'rateAppNegative' and method 'sendFeedback'");
        target.rateAppNegative = Utils.castView(view, R.id.rate_app_negative, "field 'rateAppNegative'", ViewGroup.class);
        viewRateAppNegative = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.sendFeedback();
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_app_maybe_later, "field 'rateAppMaybeLater' and method 'setMaybeLater'");
        target.rateAppMaybeLater = Utils.castView(view, R.id.rate_app_maybe_later, "field 'rateAppMaybeLater'", ViewGroup.class);
        viewRateAppMaybeLater = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.setMaybeLater();
            }
        });
        // image is only a field with no click handler, so no view reference is kept for unbind.
        target.image = Utils.findRequiredViewAsType(source, com.batch.android.R.id.image, "field 'image'", ImageView.class);
        // dialog_root has a click handler but no field on the target, so only the view is stored.
        view = Utils.findRequiredView(source, R.id.dialog_root, "method 'onDialogRootClick'");
        viewDialogRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onDialogRootClick();
            }
        });
    }

    @Override
    public void unbind() {
        RateMyAppDialogFragment target = this.target;
        // Calling unbind a second time throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rateAppPositive = null;
        target.rateAppNegative = null;
        target.rateAppMaybeLater = null;
        target.image = null;

        // Removing the listeners stops these views from holding the fragment through the anonymous
        // listener classes.
        viewRateAppPositive.setOnClickListener(null);
        viewRateAppPositive = null;
        viewRateAppNegative.setOnClickListener(null);
        viewRateAppNegative = null;
        viewRateAppMaybeLater.setOnClickListener(null);
        viewRateAppMaybeLater = null;
        viewDialogRoot.setOnClickListener(null);
        viewDialogRoot = null;
    }
}
