/*
 * Binds the favourite dialog's option container field and routes clicks on the home, work and
 * custom buttons to onHomeClicked, onWorkClicked and onCustomClicked. The super constructor sets
 * up the base dialog's bindings first. Every listener is a DebouncingOnClickListener, so a quick
 * double tap does not run an action twice. unbind clears this class's field and listeners, then
 * releases the base bindings.
 */
package com.sysator.automotive.ui.details;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog_ViewBinding;

public class AutomotiveMakeFavoriteFragment_ViewBinding extends AutomotiveAbstractDialog_ViewBinding {

    private AutomotiveMakeFavoriteFragment target;

    private View homeView;
    private View workView;
    private View customView;

    public AutomotiveMakeFavoriteFragment_ViewBinding(final AutomotiveMakeFavoriteFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The field is filled before any listener is installed, so the fragment's
        // containerForOptions is set by the time onViewCreated reads it.
        target.containerForOptions = Utils.findRequiredViewAsType(source, R.id.dialog_container_for_buttons, "field 'containerForOptions'", LinearLayout.class);
        // Each button lookup is required, so a layout without home_btn, work_btn or custom_btn
        // fails here.
        view = Utils.findRequiredView(source, R.id.home_btn, "method 'onHomeClicked'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHomeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.work_btn, "method 'onWorkClicked'");
        workView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWorkClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.custom_btn, "method 'onCustomClicked'");
        customView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustomClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AutomotiveMakeFavoriteFragment target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerForOptions = null;

        homeView.setOnClickListener(null);
        homeView = null;
        workView.setOnClickListener(null);
        workView = null;
        customView.setOnClickListener(null);
        customView = null;

        // The base bindings are released last, after this class's own references.
        super.unbind();
    }
}
