/*
 * Binds DashboardPresenter's root, components, rtml and placeholder views by id, and wires a
 * debounced click on the rtml view to onRtmlClicked. findRequiredView fails at bind time when a
 * view is missing. unbind nulls every bound field and removes the click listener.
 */
package com.sysator.ui.main;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class DashboardPresenter_ViewBinding implements Unbinder {
    private DashboardPresenter target;

    private View rtmlView;

    public DashboardPresenter_ViewBinding(final DashboardPresenter target, View source) {
        this.target = target;

        View view;
        target.root = Utils.findRequiredView(source, R.id.dashboard, "field 'root'");
        target.dashboardComponents = Utils.findRequiredView(source, R.id.dashboard_components, "field 'dashboardComponents'");
        view = Utils.findRequiredView(source, R.id.dashboard_rtml, "field 'dashboardRtml' and method 'onRtmlClicked'");
        target.dashboardRtml = view;
        rtmlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onRtmlClicked();
            }
        });
        // The placeholders are looked up and cast to ViewGroup, matching the field types
        // DashboardPresenter declares for them.
        target.speedometerPlaceholder = Utils.findRequiredViewAsType(source, R.id.speedometer_place_holder, "field 'speedometerPlaceholder'", ViewGroup.class);
        target.radarsPlaceholder = Utils.findRequiredViewAsType(source, R.id.radars_place_holder, "field 'radarsPlaceholder'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        DashboardPresenter target = this.target;
        // A second unbind throws, since target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.dashboardComponents = null;
        target.dashboardRtml = null;
        target.speedometerPlaceholder = null;
        target.radarsPlaceholder = null;

        // The saved rtmlView is used here because target.dashboardRtml is already null.
        rtmlView.setOnClickListener(null);
        rtmlView = null;
    }
}
